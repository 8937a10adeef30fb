package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Row of the dialer's matching-contacts list (contact_item). ContactAdapter fills the fields after
 * construction.
 */
public final class ContactCardHolder extends RecyclerView.ViewHolder {
    public LinearLayout nameBG;
    public TextView nameText;
    public TextView phnNumberText;
    public TextView nameLetter;
    public CircleImageView circleImageView;

    public ContactCardHolder(View view) {
        super(view);
    }
}
