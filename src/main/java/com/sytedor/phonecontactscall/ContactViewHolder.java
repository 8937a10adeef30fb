/*
 * Holds the views of one plain contact row; ContactListAdapter sets these public fields right
 * after inflating contact_item, and they stay null until then.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout nameBackground;
    public TextView nameText;
    public TextView phoneNumberText;
    public TextView nameLetter;
    public CircleImageView contactImage;

    public ContactViewHolder(View view) {
        super(view);
    }
}
