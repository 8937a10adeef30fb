/*
 * Delivers a background or dialog result back to the dialer screen, with the work picked by the
 * mode fixed at construction. It reads and rewrites DialerFragment's static numberBuilder and
 * contactList rather than any per-instance copy, so its result reflects whatever is typed at
 * delivery time. Every branch first checks that the binding, activity or adapter still exists,
 * because the fragment may be gone by then.
 */
package com.sytedor.phonecontactscall;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * One result callback for three jobs, picked by mode: 0 fills the field with a found number, 1
 * opens the add-contact dialog, and any other value shows a filtered contact list. It always
 * returns Unit.INSTANCE.
 */
public final class DialerCallback implements AddDataResultCallback {
    /**
     * DialerClickListener builds mode 0 for the latest-call lookup and mode 1 for the
     * contact-account list.
     */
    public final int mode;
    public final DialerFragment fragment;

    public DialerCallback(DialerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        DialerFragment dialerFragment = fragment;
        switch (mode) {
            case 0: {
                // A non-String here throws ClassCastException; an empty string leaves the typed
                // number unchanged.
                String number = (String) p1;
                if (number.length() > 0) {
                    ActivityMainBinding binding = dialerFragment.binding;
                    if (binding != null) {
                        // Clearing first makes appendDigits replace the number instead of
                        // extending it, and a focused field's insert index is then capped at the
                        // new length 0.
                        StringsKt.clear(DialerFragment.numberBuilder);
                        dialerFragment.appendDigits(binding, number);
                    }
                }
                return unit;
            }
            case 1: {
                ArrayList list = (ArrayList) p1;
                // getActivity is null once the fragment is detached, so a late result is dropped.
                FragmentActivity activity = dialerFragment.getActivity();
                if (activity != null) {
                    String dialedNum = DialerFragment.numberBuilder.toString();
                    EdgeToEdgeHelper.showAddContactDialog(activity, list, dialedNum, new AddContactLauncher(dialerFragment, 3));
                }
                return unit;
            }
            default: {
                ArrayList filterList = (ArrayList) p1;
                // When nothing is typed, the filtered list is ignored and the full cached
                // contactList is restored.
                String searchNum = DialerFragment.numberBuilder.toString();
                if (searchNum.length() == 0) {
                    ContactAdapter contactAdapter = dialerFragment.adapter;
                    ArrayList list2 = DialerFragment.contactList;
                    if (contactAdapter != null) {
                        contactAdapter.updateList(list2);
                    }
                    // This runs even without an adapter so the empty-state view still follows the
                    // list.
                    dialerFragment.updateContactList(list2);
                } else {
                    ContactAdapter contactAdapter2 = dialerFragment.adapter;
                    if (contactAdapter2 != null) {
                        contactAdapter2.updateList(filterList);
                    }
                    dialerFragment.updateContactList(filterList);
                }
                return unit;
            }
        }
    }
}
