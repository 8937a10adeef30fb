package com.sytedor.phonecontactscall;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Creates the binding of one row of a ContactNumberAdapter.
 */
public interface BindingFactory {
    ViewBinding onCreateViewHolder(ViewGroup parent);
}
