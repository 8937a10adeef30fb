/*
 * Runs one of three UI updates chosen by taskId, using first, second and third as its inputs. Id 0
 * either labels the call screen as a conference or looks up the contact for a single Call. Id 2
 * puts each contact's photo, or a default oval, into a profile image and records the photo URI. Id
 * 5 asks a favorites fragment to show its contacts, and any other id does nothing.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.telecom.Call;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.sytedor.phonecontactscall.helpers.CallDetailsKt;
import com.sytedor.phonecontactscall.models.Contacts;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;
import com.sytedor.phonecontactscall.ui.activity.ContactDetailsActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable whose three fields are interpreted per taskId. Each branch casts them to fixed types,
 * so the constructor arguments must match the chosen branch.
 * The merged class's library cases are in BackgroundTaskLibraryCases.java.
 */
public final class BackgroundTask implements Runnable {
    public final int taskId;
    public final Object first;
    public final Object second;
    public final Object third;

    public BackgroundTask(Object obj, Object obj2, Object obj3, int i) {
        this.taskId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        TextView textView;
        int i = this.taskId;
        Object obj = this.second;
        switch (i) {
            case 0:
                CallingActivity callingActivity = (CallingActivity) obj;
                ArrayList arrayList = (ArrayList) this.first;
                // The label changes only when the list has two or more entries. With zero or one
                // entry, the contact for the Call in third is fetched and handed to a
                // CallingActivityCallback.
                if (!arrayList.isEmpty() && arrayList.size() > 1) {
                    AddContactBinding addContactBinding = callingActivity.binding;
                    // Skips the update silently if the binding or its text view is not set yet.
                    if (!(addContactBinding == null || (textView = addContactBinding.addPhoneText) == null)) {
                        textView.setText(callingActivity.getString(R.string.conference_call));
                    }
                } else {
                    CallingActivityCallback contactCallback = new CallingActivityCallback(callingActivity, 0);
                    CallDetailsKt.getCallContact((Call) this.third, contactCallback);
                }
                return;
            case 2:
                // Every contact writes to the same profile image and the same stored URI, so with
                // several entries the last one decides what is shown.
                for (Contacts contacts : (ArrayList<Contacts>) this.first) {
                    int length = contacts.getPhotoUri().length();
                    ContactDetailsActivity detailsActivity = (ContactDetailsActivity) obj;
                    ContactDetailsAdData adData = (ContactDetailsAdData) this.third;
                    // A non-empty URI is stored and loaded directly, while an empty one clears the
                    // stored URI and shows the bundled oval drawable.
                    if (length > 0) {
                        detailsActivity.contact.setPhotoUri(contacts.getPhotoUri());
                        Glide.with(detailsActivity)
                                .load(contacts.getPhotoUri()).into((CircleImageView) adData.profileImage);
                        continue;
                    }
                    detailsActivity.contact.setPhotoUri("");
                    RequestManager requestManager = Glide.with(detailsActivity);
                    Integer num = R.drawable.bg_oval_profile;
                    // as(Drawable.class) makes the request decode the resource id into a Drawable
                    // before it goes into the image view.
                    RequestBuilder requestBuilder = requestManager.as(Drawable.class);
                    requestBuilder.load(num).into((CircleImageView) adData.profileImage);
                }
                return;
            case 5:
                ((FavoriteFragment) this.first).showContacts((FragmentView) obj, (Activity) this.third);
                return;
        }
    }
}
