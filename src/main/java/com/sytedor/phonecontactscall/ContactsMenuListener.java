/*
 * Serves ContactsFragment as both an activity-result callback and a toolbar menu listener. A
 * returned activity result starts a call to the fragment's searchQuery. The menu either adds a
 * contact through an account chooser or opens SearchActivity. Each action is skipped when the
 * fragment has no activity.
 */
package com.sytedor.phonecontactscall;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.sytedor.phonecontactscall.ui.activity.SearchActivity;
import androidx.activity.result.ActivityResult;

public final class ContactsMenuListener implements ActivityResultCallback, Toolbar.OnMenuItemClickListener {
    public final ContactsFragment fragment;

    public ContactsMenuListener(ContactsFragment contactsFragment) {
        this.fragment = contactsFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        // The result is only checked for null; its code and data are not read before the call
        // starts.
        AppUtils.checkParameterIsNotNull(activityResult, "result");
        ContactsFragment contactsFragment = this.fragment;
        FragmentActivity activity = contactsFragment.getActivity();
        if (activity != null) {
            PhoneCallUtils.startCall(activity, new ActivityInitializer(3), contactsFragment.searchQuery, false);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        ContactsFragment contactsFragment = this.fragment;
        // Returning true marks the add-contact and search items as handled; any other id returns
        // false so other handlers may process it.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.addContact) {
            FragmentActivity activity2 = contactsFragment.getActivity();
            if (activity2 != null) {
                PhoneCallUtils.collectAccounts(activity2, new ActivityBackPressHandler(contactsFragment, 4));
            }
            return true;
        } else if (itemId == R.id.search) {
            FragmentActivity activity = contactsFragment.getActivity();
            if (activity != null) {
                ActivityUtils.openActivity(activity, SearchActivity.class, null);
            }
            return true;
        } else {
            return false;
        }
    }
}
