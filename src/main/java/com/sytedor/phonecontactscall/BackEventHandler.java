/*
 * Handles a BackEvent for an androidx OnBackPressedDispatcher, with the behaviour set by the
 * variant given at construction. Case 0 walks the dispatcher's list OooO0O0 from the end and takes
 * the first enabled OnBackPressedCallback, or null. If the field OooO0OO is already set, it calls
 * dispatcher.OooO0OO() first, then stores the found callback in that field. The default case
 * checks the backEvent argument and returns Unit without changing the field.
 */
package com.sytedor.phonecontactscall;

import java.util.ListIterator;

public final class BackEventHandler extends Lambda implements AddDataResultCallback {
    public final int variant;

    /**
     * The same dispatcher is shared with whoever built this handler, so changes to its field
     * OooO0OO are seen there too.
     */
    public final androidx.activity.OnBackPressedDispatcher dispatcher;

    public BackEventHandler(androidx.activity.OnBackPressedDispatcher back, int variant) {

        super(1);
        this.variant = variant;
        this.dispatcher = back;
    }

    @Override
    public final Object invoke(Object back) {
        switch (this.variant) {
            case 0: {
                AppUtils.checkParameterIsNotNull((BackEvent) back, "backEvent");
                androidx.activity.OnBackPressedDispatcher dispatcher = this.dispatcher;
                // Find the most recently added enabled callback
                ListIterator iterator = dispatcher.OooO0O0.listIterator(dispatcher.OooO0O0.size());
                Object obj;
                while (true) {
                    if (iterator.hasPrevious()) {
                        obj = iterator.previous();
                        if (((OnBackPressedCallback) obj).enabled) {
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }

                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                // The method OooO0OO() runs while the field still holds the callback from the
                // earlier event, because the assignment below comes after it.
                if (dispatcher.OooO0OO != null) {
                    dispatcher.OooO0OO();
                }

                dispatcher.OooO0OO = callback;
                return Unit.INSTANCE;
            }
            default: {
                AppUtils.checkParameterIsNotNull((BackEvent) back, "backEvent");
                if (this.dispatcher.OooO0OO == null) {
                    androidx.activity.OnBackPressedDispatcher dispatcher = this.dispatcher;
                    ListIterator iterator = dispatcher.OooO0O0.listIterator(dispatcher.OooO0O0.size());

                    Object obj;
                    while (true) {
                        if (iterator.hasPrevious()) {
                            obj = iterator.previous();
                            if (!((OnBackPressedCallback) obj).enabled) {
                                continue;
                            }
                        } else {
                            obj = null;
                        }

                        OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                        break;
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }
}
