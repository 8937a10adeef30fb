/*
 * Toggles a contact's starred flag when a favorites row is clicked. The contact is read from the
 * list at the index captured at construction, a toast reports the change, and
 * AppUtils.setContactStarred writes the new value. Only when a starred contact is unstarred does
 * it also drop that contact from the fragment's shared contacts list and post a BackgroundTask,
 * built from the fragment, binding and activity, to the UI thread.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.view.View;

import com.sytedor.phonecontactscall.models.Contacts;

import java.util.ArrayList;

public final class FavoriteClickListener implements View.OnClickListener {
       public final ArrayList contactsList;
       public final int position;
       public final Activity activity;
       public final FavoriteFragment fragment;
       public final FragmentView binding;

    public FavoriteClickListener (ArrayList contacts, int position, Activity activity, FavoriteFragment fragment, FragmentView binding){
        super();
        this.contactsList = contacts;
        this.position = position;
        this.activity = activity;
        this.fragment = fragment;
        this.binding = binding;
    }

    // ui on click
    @Override
    public final void onClick(View view) {
        FavoriteFragment favoriteFragment = fragment;
        FragmentView fragmentView = binding;
        // position must still be a valid index when the click happens, otherwise get throws
        // IndexOutOfBoundsException.
        Object item = contactsList.get(position);
        AppUtils.checkNotNullWithMessage(item, "get(...)");
        Contacts m = (Contacts) item;
        // Any nonzero value counts as starred; for example 1 leads to starred 0 (remove), and 0
        // leads to starred 1 (add).
        boolean isStarred = m.isStarred() != 0;
        int starred;

        if(isStarred){
            ActivityUtils.showToast(activity, R.string.remove_from_favorites);
            starred = 0;
        }else{
            ActivityUtils.showToast(activity, R.string.add_to_favorites);
            starred = 1;
        }

        AppUtils.setContactStarred(activity, m, starred, null);
        // Adding a favorite stops here, leaving the list unchanged.
        if(!isStarred) return;
        try{
            favoriteFragment.contacts.remove(m);
            activity.runOnUiThread((new BackgroundTask(favoriteFragment, fragmentView, activity, 5)));
        } catch (Exception e){
        }
    }

}
