/*
 * A LifecycleOwner that also exposes its androidx OnBackPressedDispatcher to callers.
 */
package com.sytedor.phonecontactscall;

import androidx.lifecycle.LifecycleOwner;

public interface BackPressedOwner extends LifecycleOwner {
    androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher();
}
