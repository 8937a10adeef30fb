package com.sytedor.phonecontactscall;

import android.view.View;

/**
 * Implementations return a boolean result for the given view and flags.
 */
public interface ViewActionListener {
    boolean perform(View view, BaseFlags baseFlags);
}
