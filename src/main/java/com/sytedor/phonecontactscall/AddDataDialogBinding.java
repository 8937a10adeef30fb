/*
 * Keeps the views of one inflated dialog layout so callers reach them through fields instead of
 * view lookups; the constructor only stores them.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of add_data_dialog, the quick-response text dialog; input is the text field.
 */
public final class AddDataDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView cancelText;
    public final EditText input;
    public final TextView okText;
    public final View vDivider;

    public AddDataDialogBinding(LinearLayout root, TextView cancelText, EditText input, TextView okText, View vDivider) {
        this.root = root;
        this.cancelText = cancelText;
        this.input = input;
        this.okText = okText;
        this.vDivider = vDivider;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
