/*
 * Handles the two dialer taps wired in DialerFragment: mode 0 for the call button and any other
 * mode for the add-number text. With a typed number, mode 0 places a call. With nothing typed, it
 * starts a background lookup whose result goes to DialerCallback mode 0, which fills the field.
 * The other mode loads contact accounts and passes them to DialerCallback mode 1, which opens the
 * add-contact dialog. Both paths read the static numberBuilder shared with DialerFragment and do
 * nothing without an attached activity.
 */
package com.sytedor.phonecontactscall;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sytedor.phonecontactscall.ui.activity.MainActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class DialerClickListener implements View.OnClickListener {
    public final int mode;
    public final DialerFragment fragment;

    public DialerClickListener(DialerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        DialerFragment dialerFragment = fragment;
        switch (mode) {
            case 0: {
                StringBuilder sb = DialerFragment.numberBuilder;
                String currentNumber = sb.toString();
                if (currentNumber.length() > 0) {
                    String currentNumber2 = sb.toString();
                    // numberToCall is set before the call starts. isReviewTriggered makes
                    // DialerFragment.onResume clear the typed number when the screen comes back.
                    dialerFragment.numberToCall = currentNumber2;
                    MainActivity.isReviewTriggered = true;
                    FragmentActivity callActivity = dialerFragment.getActivity();
                    if (callActivity != null) {
                        // The call uses the value just stored, so numberToCall and the dialed
                        // number match.
                        String requiredNum = dialerFragment.numberToCall;
                        PhoneCallUtils.startCall(callActivity, new DefaultDialerRoleAction(dialerFragment, 2), requiredNum, true);
                    }
                } else {
                    // Nothing typed yet: look up the most recent call number in the background.
                    FragmentActivity lookupActivity = dialerFragment.getActivity();
                    if (lookupActivity != null) {
                        DialerCallback onFound = new DialerCallback(dialerFragment, 0);
                        // GlobalScope on the IO dispatcher keeps the lookup off the main thread
                        // and outlives the fragment, which is why DialerCallback checks the
                        // binding before touching views.
                        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LatestCallNumberLoader(lookupActivity, onFound, null));
                    }
                }
                return;
            }
            default: {
                FragmentActivity activity = dialerFragment.getActivity();
                if (activity != null) {
                    // A tap after the fragment detaches does nothing.
                    PhoneCallUtils.loadContactAccounts(activity, new DialerCallback(dialerFragment, 1));
                }
                return;
            }
        }
    }
}
