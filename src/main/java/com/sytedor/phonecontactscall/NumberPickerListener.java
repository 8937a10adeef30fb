/*
 * Dials the number picked in a list dialog, using the tapped index to read the shown text. Type 0
 * serves ContactsFragment. Any other type serves DialerFragment: it stores the chosen number on
 * the fragment and sets MainActivity.isReviewPending before starting the call.
 */
package com.sytedor.phonecontactscall;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sytedor.phonecontactscall.ui.activity.MainActivity;

public final class NumberPickerListener implements DialogInterface.OnClickListener {
    public final int type;
    public final FragmentActivity activity;
    public final Fragment fragment;
    public final CharSequence[] items;

    public NumberPickerListener(Fragment fragment2, FragmentActivity fragmentActivity, CharSequence[] charSequenceArr, int i) {
        this.type = i;
        this.fragment = fragment2;
        this.activity = fragmentActivity;
        this.items = charSequenceArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FragmentActivity fragmentActivity = this.activity;
        Fragment fragment2 = this.fragment;
        CharSequence[] charSequenceArr = this.items;
        switch (this.type) {
            case 0:
                // i is the tapped position, so items must be the same array given to the dialog; a
                // different array dials the wrong number or throws.
                String charSequence = charSequenceArr[i].toString();
                // Type 0 requires a ContactsFragment here; any other fragment class throws
                // ClassCastException.
                ContactsFragment contactsFragment = (ContactsFragment) fragment2;
                // getClass() dereferences the fragment, so a null fragment fails here before any
                // call starts.
                contactsFragment.getClass();
                PhoneCallUtils.startCall(fragmentActivity, new DialerActionRunnable(contactsFragment, charSequence, fragmentActivity, 2), charSequence, true);
                return;
            default:
                String charSequence2 = charSequenceArr[i].toString();
                // Any non-zero type requires a DialerFragment, or the cast throws
                // ClassCastException.
                DialerFragment dialerFragment = (DialerFragment) fragment2;
                dialerFragment.numberToCall = charSequence2;
                MainActivity.isReviewPending = true;
                PhoneCallUtils.startCall(fragmentActivity, new DialerActionRunnable(dialerFragment, charSequence2, fragmentActivity, 4), charSequence2, true);
                return;
        }
    }
}
