package com.sytedor.phonecontactscall;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

/**
 * Callback for insets applied to a view; returns the insets to pass on.
 */
public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
