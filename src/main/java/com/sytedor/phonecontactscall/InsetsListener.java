package com.sytedor.phonecontactscall;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * The screens' insets listener: index tells the screens apart, and every one pads its view by the
 * system bars so the content clears them.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int index;

    public InsetsListener(int index) {
        this.index = index;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return padBySystemBars(view, insets);
    }

    static WindowInsetsCompat padBySystemBars(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }
}
