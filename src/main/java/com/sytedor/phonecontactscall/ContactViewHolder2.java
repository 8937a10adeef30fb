package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Row of the contacts and search lists (contact_item). ContactAdapter fills the fields after
 * construction.
 */
public final class ContactViewHolder2 extends RecyclerView.ViewHolder {
    public LinearLayout nameBG;
    public TextView nameText;
    public TextView phnNumberText;
    public TextView initialsText;
    public CircleImageView circleImageView;
    public ImageView ivCall;

    public ContactViewHolder2(View view) {
        super(view);
    }
}
