/*
 * Callback pair for add and remove events, each given the LifecycleOwner involved.
 */
package com.sytedor.phonecontactscall;

import androidx.lifecycle.LifecycleOwner;

public interface ItemChangeListener {
    void onItemAdded(LifecycleOwner owner);

    void onItemRemoved(LifecycleOwner owner);
}
