/*
 * Handles a tap on a contact, with the behaviour chosen by which constructor built the listener. A
 * listener built from (fragment, contacts) always opens the contact's details. A listener built
 * from (contacts, fragment) tries to place a call instead. If the contact has no numbers it also
 * opens details; with several numbers it shows a picker dialog whose choice NumberPickerListener
 * dials; with one number it calls through PhoneCallUtils.startCall. When the fragment has no
 * activity, the call branch does nothing.
 */
package com.sytedor.phonecontactscall;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sytedor.phonecontactscall.models.Contacts;
import com.sytedor.phonecontactscall.models.PhoneNumber;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class ContactCallClickListener implements View.OnClickListener {
    /**
     * 0 opens details and any other value calls; the constructor that runs fixes the value.
     */
    public final int type;
    public final Contacts contacts;
    public final ContactsFragment fragment;

    public ContactCallClickListener(ContactsFragment contactsFragment, Contacts contacts2) {
        this.type = 0;
        this.fragment = contactsFragment;
        this.contacts = contacts2;
    }

    @Override
    public final void onClick(View view) {
        Contacts contacts2 = this.contacts;
        ContactsFragment contactsFragment = this.fragment;
        switch (this.type) {
            case 0:
                contactsFragment.openContactDetails(contacts2);
                return;
            default:
                // An empty number list falls back to the details screen instead of dialling.
                boolean z = !contacts2.getContactNumList().isEmpty();
                if (z) {
                    FragmentActivity activity = contactsFragment.getActivity();
                    if (activity != null) {
                        if (contacts2.getContactNumList().size() > 1) {
                            CharSequence[] numbers;
                            try {
                                Iterable<PhoneNumber> contactNumList = contacts2.getContactNumList();
                                // Presized to the list size; collectionSizeOrDefault falls back to
                                // 10 only for iterables that are not Collections.
                                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(contactNumList, 10));
                                for (PhoneNumber phoneNumber : contactNumList) {
                                    arrayList.add(phoneNumber.getNumber());
                                }
                                numbers = (CharSequence[]) arrayList.toArray(new CharSequence[0]);
                            } catch (Exception unused) {
                                numbers = new CharSequence[0];
                            }
                            // Checked again on the converted array. Two numbers give a two-item
                            // picker, while an empty array dials the first number.
                            if (numbers.length > 1) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle(activity.getString(R.string.select_any_item));
                                builder.setItems(numbers, new NumberPickerListener(contactsFragment, activity, numbers, 0));
                                builder.show();
                            } else {
                                String firstNumber = PhoneCallUtils.getFirstNumber2(contacts2);
                                PhoneCallUtils.startCall(activity, new DialerActionRunnable(contactsFragment, firstNumber, activity, 2), firstNumber, true);
                            }
                        } else {
                            String firstNumber2 = PhoneCallUtils.getFirstNumber2(contacts2);
                            PhoneCallUtils.startCall(activity, new DialerActionRunnable(contactsFragment, firstNumber2, activity, 2), firstNumber2, true);
                        }
                    }
                } else {
                    contactsFragment.openContactDetails(contacts2);
                }
                return;
        }
    }

    /**
     * Stores the same fields as the other constructor; only the argument order differs, and that
     * order selects type 1.
     */
    public ContactCallClickListener(Contacts contacts2, ContactsFragment contactsFragment) {
        this.type = 1;
        this.contacts = contacts2;
        this.fragment = contactsFragment;
    }
}
