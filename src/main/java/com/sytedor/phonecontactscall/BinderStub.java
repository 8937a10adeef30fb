/*
 * Abstract Binder base implementing BinderInterface that exposes a transaction code constant set
 * to zero in a static block.
 */
package com.sytedor.phonecontactscall;

import android.os.Binder;

public abstract class BinderStub extends Binder implements BinderInterface {
    public static final int FIRST_TRANSACTION;

    static {
        FIRST_TRANSACTION = 0;
    }
}
