package com.sytedor.phonecontactscall;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

/**
 * Handles a pick in the favourites' number chooser: calls the picked number. numbers must be the
 * array the dialog shows.
 */
public final class NumberSelectListener implements DialogInterface.OnClickListener {
    public final FavoriteFragment fragment;
    public final CharSequence[] numbers;

    public NumberSelectListener(FavoriteFragment fragment, CharSequence[] numbers) {
        this.fragment = fragment;
        this.numbers = numbers;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FragmentActivity activity = this.fragment.getActivity();
        // A fragment no longer attached to an activity places no call.
        if (activity != null) {
            PhoneCallUtils.startCall(activity, new ActivityInitializer(3), this.numbers[which].toString(), false);
        }
    }
}
