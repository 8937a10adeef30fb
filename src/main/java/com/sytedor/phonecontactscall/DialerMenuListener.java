package com.sytedor.phonecontactscall;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.sytedor.phonecontactscall.ui.activity.SearchActivity;

/**
 * Acts both as the dialer toolbar's menu handler and as the result callback of the dialer's
 * default-dialer request.
 */
public final class DialerMenuListener implements ActivityResultCallback, Toolbar.OnMenuItemClickListener {
    public final DialerFragment fragment;

    public DialerMenuListener(DialerFragment dialerFragment) {
        this.fragment = dialerFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        AppUtils.checkParameterIsNotNull(activityResult, "result");
        DialerFragment dialerFragment = this.fragment;
        FragmentActivity activity = dialerFragment.getActivity();
        if (activity != null) {
            // The role request has returned; the number chosen before it is called now.
            PhoneCallUtils.startCall(activity, new ActivityInitializer(3), dialerFragment.numberToCall, false);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.search) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                ActivityUtils.openActivity(activity, SearchActivity.class, null);
            }
            return true;
        }
        return false;
    }
}
