/*
 * Holds the email field and remove button of one mail row, and ContactFieldAdapter assigns both
 * right after inflating add_mail_item.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class MailViewHolder extends RecyclerView.ViewHolder {
    public EditText mailField;
    public ImageView removeButton;

    public MailViewHolder(View itemView) {
        super(itemView);
    }
}
