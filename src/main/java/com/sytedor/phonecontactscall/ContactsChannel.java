/*
 * Keeps the call-type filter dialog's root and its three controls in one object, so its users
 * reach the controls without repeated id lookups. The views are passed in; nothing is inflated
 * here.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the call log's filter_dialog: cancel, ok and the call-type radio group.
 */
public final class ContactsChannel implements ViewBinding {
    public final LinearLayout root;
    public final TextView cancelText;
    public final TextView okText;
    public final RadioGroup radioGroup;

    /**
     * All four views arrive already found, and none is checked for null.
     */
    public ContactsChannel(LinearLayout root, TextView cancelText, TextView okText, RadioGroup radioGroup) {
        this.root = root;
        this.cancelText = cancelText;
        this.okText = okText;
        this.radioGroup = radioGroup;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
