/*
 * Callback pair, told when an owner is attached and later detached.
 */
package com.sytedor.phonecontactscall;

import androidx.lifecycle.LifecycleOwner;

public interface AttachmentListener {
    void onAttached(LifecycleOwner owner);

    void onDetached(LifecycleOwner owner);
}
