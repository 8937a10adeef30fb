/*
 * Runs one of three updates on ContactsFragment's view binding, chosen by type: 0 hides the
 * piLoading progress indicator, 1 shows it, and any other value calls setupRecyclerView with the
 * binding. Every branch does nothing when the fragment's binding is null.
 */
package com.sytedor.phonecontactscall;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressIndicatorRunnable implements Runnable {
    public final int type;
    public final ContactsFragment owner;

    public ProgressIndicatorRunnable(ContactsFragment contactsFragment, int i) {
        this.type = i;
        this.owner = contactsFragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ContactBinding contactBinding = this.owner.binding;
                if (contactBinding != null) {
                    // piLoading is cast to LinearProgressIndicator; a view of another class would
                    // throw ClassCastException.
                    LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) contactBinding.piLoading;
                    AppUtils.checkNotNullWithMessage(linearProgressIndicator, "piLoading");
                    ActivityUtils.hideIndicator(linearProgressIndicator);
                    return;
                }
                return;
            case 1:
                ContactBinding contactBinding2 = this.owner.binding;
                if (contactBinding2 != null) {
                    LinearProgressIndicator linearProgressIndicator2 = (LinearProgressIndicator) contactBinding2.piLoading;
                    AppUtils.checkNotNullWithMessage(linearProgressIndicator2, "piLoading");
                    ActivityUtils.showIndicator(linearProgressIndicator2);
                    return;
                }
                return;
            default:
                // The binding is read once into a local and checked, so setupRecyclerView receives
                // that non-null value.
                ContactsFragment contactsFragment = this.owner;
                ContactBinding contactBinding3 = contactsFragment.binding;
                if (contactBinding3 != null) {
                    contactsFragment.setupRecyclerView(contactBinding3);
                    return;
                }
                return;
        }
    }
}
