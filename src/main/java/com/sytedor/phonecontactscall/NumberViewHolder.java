/*
 * Holds the number field and remove button of one phone row, and ContactFieldAdapter assigns both
 * right after inflating add_number_item.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class NumberViewHolder extends RecyclerView.ViewHolder {
    public EditText numberField;
    public ImageView removeButton;

    public NumberViewHolder(View itemView) {
        super(itemView);
    }
}
