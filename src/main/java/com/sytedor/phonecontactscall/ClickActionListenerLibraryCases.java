package com.sytedor.phonecontactscall;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

/**
 * The library case of the merged ClickActionListener: MaterialDatePicker's header-toggle click,
 * which calls the picker's private lambda; it stays out of the build. The app's cases are in
 * ClickActionListener.java.
 */
public final class ClickActionListenerLibraryCases implements View.OnClickListener {
    public final View.OnCreateContextMenuListener target;

    public ClickActionListenerLibraryCases(View.OnCreateContextMenuListener onCreateContextMenuListener) {
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.target;
        MaterialDatePicker.OooO0oO((MaterialDatePicker) onCreateContextMenuListener, view);
    }
}
