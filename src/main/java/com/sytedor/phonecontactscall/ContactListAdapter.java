/*
 * Adapts a list for a RecyclerView in one of two row modes, fixed at construction. The type field
 * picks the mode, not the view type that RecyclerView passes in. onCreateViewHolder inflates the
 * contact_item layout in both modes and stores its child views in a ContactViewHolder or a
 * FavoriteViewHolder. onBindViewHolder then hands that holder, both positions and both lists to
 * bindHelper, which does all the data binding. The constructor leaves items, secondaryItems and
 * bindHelper unset, so callers must assign them before the RecyclerView asks for a count or binds
 * a row.
 */
package com.sytedor.phonecontactscall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class ContactListAdapter extends RecyclerView.Adapter {
    // 0 binds plain contact rows, any other value binds favorite rows.
    public final int type;
    /**
     * Gives the row count in both modes; if it is still null, getItemCount throws a
     * NullPointerException.
     */
    public ArrayList items;
    /**
     * The adapter never reads this list; it only passes it to bindHelper on each bind.
     */
    public ArrayList secondaryItems;
    /**
     * Receives every bind call; the adapter itself sets no text or images on the rows.
     */
    public BindCallback bindHelper;

    public ContactListAdapter(int type) {
        this.type = type;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the size of items, so the mode never changes the count.
        switch (this.type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.type) {
            case 0:
                ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolder;
                AppUtils.checkParameterIsNotNull(contactViewHolder, "holder");
                // Passes both the position RecyclerView supplied and the holder's current adapter
                // position, which can differ while updates are pending.
                this.bindHelper.bind(contactViewHolder, Integer.valueOf(position), Integer.valueOf(contactViewHolder.getAdapterPosition()), this.items, this.secondaryItems);
                return;
            default:
                FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) viewHolder;
                AppUtils.checkParameterIsNotNull(favoriteViewHolder, "holder");
                this.bindHelper.bind(favoriteViewHolder, Integer.valueOf(position), Integer.valueOf(favoriteViewHolder.getAdapterPosition()), this.items, this.secondaryItems);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.type) {
            case 0:
                AppUtils.checkParameterIsNotNull(viewGroup, "parent");
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contact_item, viewGroup, false);
                AppUtils.checkNotNullWithMessage(itemView, "inflate(...)");
                ContactViewHolder contactViewHolder = new ContactViewHolder(itemView);
                contactViewHolder.nameBackground = (LinearLayout) itemView.findViewById(R.id.nameBG);
                contactViewHolder.nameText = (TextView) itemView.findViewById(R.id.nameText);
                contactViewHolder.phoneNumberText = (TextView) itemView.findViewById(R.id.phnNumberText);
                contactViewHolder.nameLetter = (TextView) itemView.findViewById(R.id.nameLetter);
                contactViewHolder.contactImage = (CircleImageView) itemView.findViewById(R.id.circleImageView);
                // Only this mode applies the ripple to the ivCall view; favorite rows keep the
                // same view as favoriteIcon instead.
                View callButton = itemView.findViewById(R.id.ivCall);
                AppUtils.checkNotNullWithMessage(callButton, "findViewById(...)");
                ActivityUtils.applyRipple(callButton);
                return contactViewHolder;
            default:
                AppUtils.checkParameterIsNotNull(viewGroup, "parent");
                View favoriteItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contact_item, viewGroup, false);
                AppUtils.checkNotNullWithMessage(favoriteItemView, "inflate(...)");
                FavoriteViewHolder favoriteViewHolder = new FavoriteViewHolder(favoriteItemView);
                favoriteViewHolder.nameBG = (LinearLayout) favoriteItemView.findViewById(R.id.nameBG);
                favoriteViewHolder.nameText = (TextView) favoriteItemView.findViewById(R.id.nameText);
                favoriteViewHolder.phnNumberText = (TextView) favoriteItemView.findViewById(R.id.phnNumberText);
                // Favorite rows reuse the contact_item layout, so the nameLetter view serves as
                // timeText here.
                favoriteViewHolder.timeText = (TextView) favoriteItemView.findViewById(R.id.nameLetter);
                favoriteViewHolder.circleImageView = (CircleImageView) favoriteItemView.findViewById(R.id.circleImageView);
                favoriteViewHolder.favoriteImage = (ImageView) favoriteItemView.findViewById(R.id.favoriteImage);
                favoriteViewHolder.favoriteIcon = (ImageView) favoriteItemView.findViewById(R.id.ivCall);
                return favoriteViewHolder;
        }
    }
}
