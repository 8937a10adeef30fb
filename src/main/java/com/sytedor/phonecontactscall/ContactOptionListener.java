package com.sytedor.phonecontactscall;

import android.view.View;

import com.sytedor.phonecontactscall.models.Contacts;
import com.sytedor.phonecontactscall.ui.activity.ContactDetailsActivity;

/**
 * Options of the contact details screen: 0 blocks or unblocks all the contact's numbers, which
 * only the default dialer may do; any other option adds the contact to the favourites or removes
 * it, and shows the details again.
 */
public final class ContactOptionListener implements View.OnClickListener {
    public final ContactDetailsActivity activity;
    public final ContactDetailsAdData binding;
    public final int option;

    public ContactOptionListener(ContactDetailsActivity activity, ContactDetailsAdData binding, int option) {
        this.activity = activity;
        this.binding = binding;
        this.option = option;
    }

    @Override
    public final void onClick(View view) {
        ContactDetailsActivity activity = this.activity;
        Contacts contact = activity.contact;
        if (this.option == 0) {
            if (!ActivityUtils.isDefaultDialer(activity)) {
                ActivityUtils.showToast(activity, R.string.set_app_as_default);
                return;
            }
            // isBlocked is the current state; the callback gets the new one and updates the label.
            AppUtils.blockNumbers(activity, null, contact.getContactNumList(), activity.isBlocked, new ContactDetailsCallback(activity, this.binding, 1));
            return;
        }
        int starred = contact.isStarred() == 0 ? 1 : 0;
        ActivityUtils.showToast(activity, starred == 1 ? R.string.add_to_favorites : R.string.remove_from_favorites);
        AppUtils.setContactStarred(activity, contact, starred, null);
        contact.setStarred(starred);
        activity.bindContactDetails(this.binding, true);
    }
}
