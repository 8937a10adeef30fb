/*
 * Binder callback contract that receives the names of invalidated tables; DESCRIPTOR is built at
 * class load by replacing each $ with a dot.
 */
package com.sytedor.phonecontactscall;

import android.os.IInterface;
import android.os.RemoteException;

public interface MultiInstanceCallback extends IInterface {
    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void invalidateTables(String[] tables) throws RemoteException;
}
