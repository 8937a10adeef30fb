/*
 * Runs one of several UI follow-ups for AddContactActivity, chosen by the type fixed at
 * construction. The contact-save coroutine posts it with runOnUiThread. Types 0 and 1 load
 * photoUri into the avatar and reveal the remove-photo text. Types 2 to 4 show a result toast, and
 * any other type shows the can't-update toast.
 */
package com.sytedor.phonecontactscall;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.TextView;

import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class ContactUiRunnable implements Runnable {
    public final int type;
    public final AddContactActivity activity;

    public ContactUiRunnable(AddContactActivity addContactActivity, int i) {
        this.type = i;
        this.activity = addContactActivity;
    }

    @Override
    public final void run() {
        TextView textView;
        switch (this.type) {
            case 0: 
            case 1: 
                AddContactActivity addContactActivity = this.activity;
                ContactListBinding binding = addContactActivity.binding;
                // The binding may be null before the layout is set up, in which case nothing is
                // shown.
                if (binding != null) {
                    RequestManager requestManager = Glide.with(addContactActivity);
                    Uri uri = addContactActivity.photoUri;
                    RequestBuilder requestBuilder = requestManager.as(Drawable.class);
                    // load(Uri) also applies the resource theme and signature to resource URIs
                    RequestBuilder loadBuilder = requestBuilder.load(uri);
                    loadBuilder.into(binding.avatarImage);
                    textView = binding.emptyText;
                    AppUtils.checkNotNullWithMessage(textView, "removeProfile");
                    // emptyText, checked under the name removeProfile, becomes visible once a
                    // photo is set.
                    ActivityUtils.showView(textView);
                }
                return;
            case 2: 
                ActivityUtils.showToast(this.activity, R.string.something_wrong);
                return;
            case 3: 
                ActivityUtils.showToast(this.activity, R.string.contact_updated);
                return;
            case 4: 
                ActivityUtils.showToast(this.activity, R.string.cant_update_contact);
                return;
        }
        // Types beyond 4, such as the 5 used when the batch apply fails, reach this same toast as
        // type 4.
        ActivityUtils.showToast(this.activity, R.string.cant_update_contact);
    }
}
