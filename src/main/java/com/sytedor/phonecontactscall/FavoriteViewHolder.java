/*
 * Holds the views of one favorites row; the constructor only passes the row view up, so each field
 * stays null until it is assigned.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout nameBG ;
    public CircleImageView circleImageView ;
    public ImageView favoriteIcon ;
    public TextView nameText ;
    public TextView phnNumberText ;
    public TextView timeText ;
    public ImageView favoriteImage ;

    public FavoriteViewHolder ( View view ){
        super(view);
    }

}
