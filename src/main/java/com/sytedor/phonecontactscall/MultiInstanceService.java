/*
 * Binder service contract declaring only a descriptor, formed at class load by replacing each $
 * with a dot.
 */
package com.sytedor.phonecontactscall;

import android.os.IInterface;

public interface MultiInstanceService extends IInterface  {
    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
