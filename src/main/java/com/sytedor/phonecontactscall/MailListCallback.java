package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;

/**
 * Kind 0: view binding of theme_dialog, the theme sheet (root, done button, radio group).
 * Kind 1: the edits of the add-contact screen's e-mail rows, kept in the activity's mailList.
 */
public final class MailListCallback implements ViewBinding, StatusCallback {
    public final int kind;
    public final LinearLayout root;
    public final LinearLayout doneBtn;
    public final RadioGroup radioGroup;
    public final AddContactActivity activity;
    public final ContactListBinding binding;

    public MailListCallback(LinearLayout root, LinearLayout doneBtn, RadioGroup radioGroup) {
        this.kind = 0;
        this.root = root;
        this.doneBtn = doneBtn;
        this.radioGroup = radioGroup;
        this.activity = null;
        this.binding = null;
    }

    public MailListCallback(int kind, AddContactActivity activity, ContactListBinding binding) {
        this.kind = kind;
        this.root = null;
        this.doneBtn = null;
        this.radioGroup = null;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * The typed text of the e-mail row at position.
     */
    @Override
    public void notifyMessage(int position, String text) {
        this.activity.mailList.get(position).setMailId(text);
    }

    /**
     * Removes the e-mail row at position.
     */
    @Override
    public void notifyStateChanged(int position) {
        this.activity.mailList.remove(position);
        this.activity.mailAdapter.notifyItemRemoved(position);
    }

    /**
     * Next on the row at position: the last row gets a new empty row after it, any other row
     * hands the focus to the row below.
     */
    @Override
    public void onItemClicked(int position) {
        if (position == this.activity.mailList.size() - 1) {
            this.activity.addMailRow(this.binding);
            return;
        }
        MailViewHolder next = (MailViewHolder) this.binding.contactList.findViewHolderForAdapterPosition(position + 1);
        if (next != null) {
            next.mailField.requestFocus();
        }
    }
}
