/*
 * Long-click listener whose mode fixes what firstArg and secondArg hold and what happens. Modes 0,
 * 2 and the default delete digits from a dial field in CallingActivity, DialerFragment or
 * SearchActivity, with secondArg being that screen's binding. Mode 1 shows a toast, copies a
 * contact number to the clipboard and vibrates. Only mode 1 returns true and consumes the long
 * press; the others return false, so a click can still follow.
 */
package com.sytedor.phonecontactscall;

import android.view.View;

import com.sytedor.phonecontactscall.models.PhoneNumber;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;
import com.sytedor.phonecontactscall.ui.activity.ContactDetailsActivity;
import com.sytedor.phonecontactscall.ui.activity.SearchActivity;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int mode;
    public final Object secondArg;

    public final Object firstArg;

    public LongClickHandler(int mode, Object firstArg, Object secondArg) {
        this.mode = mode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0:
                CallingActivity callingActivity = (CallingActivity) this.firstArg;
                // An empty entry does nothing, so deleteDigit is only called when there is a digit
                // to remove.
                if (callingActivity.enteredNumber.length() > 0)
                    callingActivity.deleteDigit((AddContactBinding) this.secondArg, true);
                return false;
            case 1:
                ContactDetailsActivity contactDetailsActivity = (ContactDetailsActivity) this.firstArg;
                ActivityUtils.showToast(contactDetailsActivity, R.string.number_copied);
                AppUtils.copyToClipboard(contactDetailsActivity, ((PhoneNumber) this.secondArg).getNumber());
                AppUtils.vibrateDevice(contactDetailsActivity);
                return true;
            case 2:
                // This reads the static numberBuilder, which all DialerFragment instances share,
                // rather than a field of this fragment.
                if (DialerFragment.numberBuilder.length() > 0)
                    ((DialerFragment) this.firstArg).deleteDigit((ActivityMainBinding) this.secondArg, true);
                return false;
            default:
                SearchActivity searchActivity = (SearchActivity) this.firstArg;
                if (searchActivity.enteredNumber.length() > 0)
                	searchActivity.deleteDigit((ContactFormViews) this.secondArg, true);
                return false;
        }
    }
}
