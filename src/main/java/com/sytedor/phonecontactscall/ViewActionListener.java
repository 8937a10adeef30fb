/*
 * Single-method callback that acts on a View using accessibility command arguments and returns a
 * boolean result.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public interface ViewActionListener {
    boolean perform(View view, CommandArguments baseFlags);
}
