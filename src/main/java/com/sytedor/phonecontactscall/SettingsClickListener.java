/*
 * One listener class serves six settings rows, and the action number given at construction picks
 * what onClick does. Screens inside the app open through ActivityUtils.startActivity with no
 * extras. Intents meant for other apps go through startActivitySafely.
 */
package com.sytedor.phonecontactscall;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sytedor.phonecontactscall.adsData.DialerGlobConstants;
import com.sytedor.phonecontactscall.ui.activity.BlockActivity;
import com.sytedor.phonecontactscall.ui.activity.DeclineActivity;
import com.sytedor.phonecontactscall.ui.activity.LanguageActivity;

/**
 * Settings rows that open something, picked by action: 0 blocked numbers, 1 rate the app, 2 share
 * the app, 3 privacy policy, 4 language, any other value the quick replies.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final FragmentActivity activity;
    public final int action;

    public SettingsClickListener(FragmentActivity fragmentActivity, int i) {
        this.activity = fragmentActivity;
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity fragmentActivity = this.activity;
        switch (this.action) {
            case 0:
                ActivityUtils.startActivity(fragmentActivity, BlockActivity.class, null);
                return;
            case 1:
                // The whole rating flow is left to EdgeToEdgeHelper.handleRating.
                EdgeToEdgeHelper.handleRating(fragmentActivity);
                return;
            case 2: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, fragmentActivity.getString(R.string.app_name));
                // The shared text is the store link prefix with the app's package name appended.
                intent.putExtra(Intent.EXTRA_TEXT, DialerGlobConstants.playStoreLink + fragmentActivity.getPackageName());
                // The chooser titled share_app lets the user pick which app sends the text.
                ActivityUtils.startActivitySafely(fragmentActivity, Intent.createChooser(intent, fragmentActivity.getString(R.string.share_app)));
                return;
            }
            case 3:
                // The same policy page SetDefaultActivity links to.
                ActivityUtils.startActivitySafely(fragmentActivity, new Intent(Intent.ACTION_VIEW, Uri.parse("https://dialer-policy.example/home")));
                return;
            case 4:
                ActivityUtils.startActivity(fragmentActivity, LanguageActivity.class, null);
                return;
            // Any action above 4, or below 0, opens DeclineActivity.
            default:
                ActivityUtils.startActivity(fragmentActivity, DeclineActivity.class, null);
                return;
        }
    }
}
