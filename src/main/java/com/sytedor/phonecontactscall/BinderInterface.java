/*
 * Marker interface for binder-backed objects; it adds nothing beyond IInterface's asBinder.
 */
package com.sytedor.phonecontactscall;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}
