package com.sytedor.phonecontactscall;

/**
 * Gives access to the owner's OnBackPressedDispatcher.
 */
public interface BackPressedOwner extends ComponentOwner {
    androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher();
}
