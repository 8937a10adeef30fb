/*
 * Client-side binder handle whose asBinder simply returns the IBinder stored in the public remote
 * field.
 */
package com.sytedor.phonecontactscall;

import android.os.IBinder;

public final class BinderProxy implements BinderInterface {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        // Returns null until a caller assigns remote.
        return this.remote;
    }
}
