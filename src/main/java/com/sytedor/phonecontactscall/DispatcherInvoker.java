/*
 * Zero-argument action bound to one OnBackPressedDispatcher. Variant 1 calls its OooO0OO() method,
 * while 0 and every other value call OooO0Oo(); each returns Unit.
 */
package com.sytedor.phonecontactscall;

public final class DispatcherInvoker extends Lambda implements ActionCallback {
    public final int variant;

    public final androidx.activity.OnBackPressedDispatcher dispatcher;

    public DispatcherInvoker(androidx.activity.OnBackPressedDispatcher dispatcher, int variant) {

        super(0);
        this.variant = variant;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        // The default case repeats case 0, so an unknown variant acts like 0.
        switch (this.variant) {
            case 0:
                this.dispatcher.OooO0Oo();
                return Unit.INSTANCE;
            case 1:
                this.dispatcher.OooO0OO();
                return Unit.INSTANCE;
            default:
                this.dispatcher.OooO0Oo();
                return Unit.INSTANCE;
        }
    }
}
