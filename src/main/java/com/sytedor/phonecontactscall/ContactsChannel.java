package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of two dialogs: the call log's filter_dialog (cancel, ok and the call-type radio
 * group) and the conference dialog (its list of calls in contacts_grid). The fields of the other
 * dialog stay null.
 */
public final class ContactsChannel implements ViewBinding {
    public final LinearLayout root;
    public Object cancelText;
    public Object okText;
    public Object radioGroup;
    public Object contacts_grid;

    public ContactsChannel(LinearLayout root, TextView cancelText, TextView okText, RadioGroup radioGroup) {
        this.root = root;
        this.cancelText = cancelText;
        this.okText = okText;
        this.radioGroup = radioGroup;
    }

    public ContactsChannel(LinearLayout root, RecyclerView contactsGrid) {
        this.root = root;
        this.contacts_grid = contactsGrid;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
