/*
 * Empty marker interface for binder objects that adds nothing to IInterface.
 */
package com.sytedor.phonecontactscall;

import android.os.IInterface;

public interface InvalidationInterface extends IInterface {

}
