/*
 * Runs small dialer UI updates posted through runOnUiThread, with the action chosen by mode. Mode
 * 0 hides the loading bar after updateContactList, mode 1 shows it when onResume starts a load,
 * and any other mode calls setupContactList. Every branch does nothing once the fragment's binding
 * is null.
 */
package com.sytedor.phonecontactscall;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class DialerUiRunnable implements Runnable {
    public final int mode;
    public final DialerFragment fragment;

    public DialerUiRunnable(DialerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ActivityMainBinding it = fragment.binding;
                if (it != null) {
                    LinearProgressIndicator piLoading = (LinearProgressIndicator) it.piLoading;
                    // piLoading is optional in the layout, so it can be null even with a binding.
                    if (piLoading != null) {
                        ActivityUtils.hide(piLoading);
                    }
                }
                return;
            }
            case 1: {
                ActivityMainBinding it = fragment.binding;
                if (it != null) {
                    LinearProgressIndicator piLoading = (LinearProgressIndicator) it.piLoading;
                    if (piLoading != null) {
                        ActivityUtils.show(piLoading);
                    }
                }
                return;
            }
            default: {
                DialerFragment dialerFragment = fragment;
                ActivityMainBinding it = dialerFragment.binding;
                if (it != null) {
                    dialerFragment.setupContactList(it);
                }
                return;
            }
        }
    }
}
