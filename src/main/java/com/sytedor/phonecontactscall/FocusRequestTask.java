/*
 * Moves focus to the search input of the held ContactListBinding when run. The type value is
 * stored, but both switch branches call requestFocus() the same way, so every value gives the same
 * result.
 */
package com.sytedor.phonecontactscall;

import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;

public final class FocusRequestTask implements Runnable {
    public final ContactListBinding holder;
    public final int type;

    public FocusRequestTask(ContactListBinding binding, int i) {
        this.type = i;
        this.holder = binding;
    }

    @Override
    public final void run() {
        ContactListBinding contactListBinding = this.holder;
        switch (this.type) {
            case 0: {
                contactListBinding.searchInput.requestFocus();
                return;
            }
            default: {
                contactListBinding.searchInput.requestFocus();
                return;
            }
        }
    }
}
