/*
 * Adapts an AddDataResultCallback into a Play services task OnSuccessListener, handing the task's
 * result straight to the delegate.
 */
package com.sytedor.phonecontactscall;


import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessDelegate implements OnSuccessListener {
    public final int mode;
    public final AddDataResultCallback delegate;

    public SuccessDelegate(int i, AddDataResultCallback addDataResultCallback) {
        this.mode = i;
        this.delegate = addDataResultCallback;
    }

    @Override
    public final void onSuccess(Object receiver) {
        AddDataResultCallback callback = delegate;
        // The delegate's return value is discarded, and its own cast of receiver decides whether
        // the task result fits.
        switch (this.mode) {
            case 0: {
                callback.invoke(receiver);
                return;
            }
            default: {
                callback.invoke(receiver);
                return;
            }
        }
    }
}
