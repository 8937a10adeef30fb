/*
 * Feeds a RecyclerView of editable rows that hold either mail addresses or phone numbers, chosen
 * once through kind. onCreateViewHolder inflates the matching row layout and stores its EditText
 * and remove button in a MailViewHolder or NumberViewHolder. onBindViewHolder fills the field from
 * items and attaches key, editor-action, text and click listeners. Each listener is built with
 * this adapter and the holder so it can reach editListener, items and activity. Callers assign
 * those three public fields, and items must be non-null before the RecyclerView asks for the item
 * count.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytedor.phonecontactscall.models.MailID;
import com.sytedor.phonecontactscall.models.PhoneNumber;

import java.util.ArrayList;

public final class ContactFieldAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public StatusCallback editListener;
    /**
     * Holds MailID objects when kind is 0 and PhoneNumber objects otherwise. onBindViewHolder
     * casts each item by kind, so an item of the other type throws ClassCastException.
     */
    public ArrayList items;
    // 0 lists mail addresses, any other value lists phone numbers.
    public final int kind;

    public ContactFieldAdapter(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // kind, not viewType, chooses the layout, so all rows in one adapter share a layout.
        switch (kind) {
            default: {
                final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_number_item, parent, false);
                final NumberViewHolder numberViewHolder = new NumberViewHolder(inflate);
                final View viewById = inflate.findViewById(R.id.numberEdt);
                numberViewHolder.numberField = (EditText) viewById;
                final View viewById2 = inflate.findViewById(R.id.removeButton);
                numberViewHolder.removeButton = (ImageView) viewById2;
                return numberViewHolder;
            }
            case 0: {
                final View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_mail_item, parent, false);
                final MailViewHolder mailViewHolder = new MailViewHolder(inflate2);
                final View viewById3 = inflate2.findViewById(R.id.emailEdt);
                mailViewHolder.mailField = (EditText) viewById3;
                final View viewById4 = inflate2.findViewById(R.id.removeButton);
                mailViewHolder.removeButton = (ImageView) viewById4;
                return mailViewHolder;
            }
        }
    }

    @Override
    public int getItemCount() {
        switch (kind) {
            default: {
                return items.size();
            }
            case 0: {
                return items.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mailViewHolder, int n) {
        switch (kind) {
            default: {
                final NumberViewHolder numberViewHolder = (NumberViewHolder) mailViewHolder;
                // The item is read at the holder's adapter position rather than at the n argument.
                final Object value = items.get(numberViewHolder.getAdapterPosition());
                final String number = ((PhoneNumber) value).getNumber();

                final EditText numberField = numberViewHolder.numberField;
                // Holders are reused, so the watcher from an earlier bind is kept in the field's
                // tag and removed here. Without this, the setText below would fire the old
                // watcher, and watchers would pile up on one EditText.
                final Object oldNumberWatcher = numberField.getTag();
                if (oldNumberWatcher instanceof FieldTextWatcher) {
                    numberField.removeTextChangedListener((FieldTextWatcher) oldNumberWatcher);
                }
                // The text is set before the new watcher is added, so binding a row does not
                // itself report an edit to editListener.
                numberField.setText(number);
                // One CallActionTask is shared by the key listener and the editor-action listener.
                final CallActionTask numberAction = new CallActionTask(1, this, numberViewHolder);
                numberField.setOnKeyListener(new EnterKeyListener(numberAction));
                numberField.setOnEditorActionListener(new EditorDoneListener(numberAction));
                final FieldTextWatcher numberWatcher = new FieldTextWatcher(1, this, numberViewHolder);
                numberField.addTextChangedListener(numberWatcher);
                numberField.setTag(numberWatcher);
                // Case 1 of ClickHandler2 shows a toast while one row or none remains and
                // otherwise reports this row's position.
                numberViewHolder.removeButton.setOnClickListener(new ClickHandler2(1, this, numberViewHolder));
                return;
            }
            case 0: {
                final MailViewHolder mailViewHolder2 = (MailViewHolder) mailViewHolder;
                final Object value2 = items.get(mailViewHolder2.getAdapterPosition());
                final String mailId = ((MailID) value2).getMailId();

                final EditText mailField = mailViewHolder2.mailField;
                // Mail rows use the same watcher swap through the tag as the number branch.
                final Object oldMailWatcher = mailField.getTag();
                if (oldMailWatcher instanceof FieldTextWatcher) {
                    mailField.removeTextChangedListener((FieldTextWatcher) oldMailWatcher);
                }
                mailField.setText(mailId);
                final CallActionTask mailAction = new CallActionTask(0, this, mailViewHolder2);
                mailField.setOnKeyListener(new EnterKeyListener(mailAction));
                mailField.setOnEditorActionListener(new EditorDoneListener(mailAction));
                final FieldTextWatcher mailWatcher = new FieldTextWatcher(0, this, mailViewHolder2);
                mailField.addTextChangedListener(mailWatcher);
                mailField.setTag(mailWatcher);
                mailViewHolder2.removeButton.setOnClickListener(new ClickHandler2(0, this, mailViewHolder2));
            }
        }
    }
}
