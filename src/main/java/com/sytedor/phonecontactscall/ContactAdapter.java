/*
 * Feeds contact rows into a RecyclerView, inflating contact_item for each row and leaving the
 * filling of its views to a BindCallback, which gets the contact list and a color palette. kind
 * picks one of two holder types: the two-argument constructor sets 0 and uses ContactViewHolder2,
 * and the no-argument one sets 1 and uses ContactCardHolder. Each bind records the holder, so
 * getNameInitial can report the initial of the last row bound. The no-argument form starts with no
 * contact list, so updateList has to run before getItemCount is asked.
 */
package com.sytedor.phonecontactscall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ContactAdapter extends RecyclerView.Adapter implements SectionProvider {


    /**
     * Color resource IDs handed to the bind callback on every bind; only the two-argument
     * constructor fills it.
     */
    public ArrayList<Integer> colors;
    public BindCallback bindCallback;
    /**
     * Last holder passed to onBindViewHolder, overwritten on each bind; getNameInitial reads it.
     */
    public RecyclerView.ViewHolder currentHolder;
    // 0 when built with a contact list and bind callback, 1 for the no-argument form
    public final int kind;
    public ArrayList contacts;

    @Override
    public final String getNameInitial() {
        // Takes the first character of the last bound row's name text, so "Alice" gives "A". With
        // no holder, no text or empty text, the boxed Character stays null and
        // String.valueOf(Object) returns "null".
        switch (kind) {
            case 0 -> {
                ContactViewHolder2 holder = (ContactViewHolder2) currentHolder;
                TextView nameText;
                CharSequence text;
                Character initial = null;
                if (holder != null && (nameText = holder.nameText) != null && (text = nameText.getText()) != null) {
                    initial = StringsKt.firstOrNull(text);
                }
                return String.valueOf(initial);
            }
            default -> {
                ContactCardHolder holder = (ContactCardHolder) currentHolder;
                TextView nameText;
                CharSequence text;
                Character initial = null;
                if (holder != null && (nameText = holder.nameText) != null && (text = nameText.getText()) != null) {
                    initial = StringsKt.firstOrNull(text);
                }
                return String.valueOf(initial);
            }
        }
    }

    public ContactAdapter() {
        kind = 1;
    }

    public final void updateList(ArrayList newList) {
        switch (kind) {
            case 0 -> {
                AppUtils.checkParameterIsNotNull(newList, "newList");
                // Copies into a new list, so the adapter no longer holds the caller's list object,
                // then redraws every row.
                this.contacts = new ArrayList<>();
                this.contacts.addAll(newList);
                this.notifyDataSetChanged();

            }
            default -> {
                AppUtils.checkParameterIsNotNull(newList, "newList");
                this.contacts = new ArrayList<>();
                this.contacts.addAll(newList);
                this.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        switch (kind) {
            case 0 -> {
                return this.contacts.size();
            }
            default -> {
                return this.contacts.size();
            }
        }
    }

    public ContactAdapter(ArrayList contactList, BindCallback bindCallback) {
        super();
        kind = 0;
        AppUtils.checkParameterIsNotNull(contactList, "contactList");
        // Unlike updateList, this keeps the caller's list object itself rather than a copy.
        this.contacts = contactList;
        this.bindCallback = bindCallback;
        this.colors = CollectionsKt.arrayListOf(new Integer[]{R.color.lightGreen, R.color.peach, R.color.sky, R.color.lightPurple,
                R.color.yellow, R.color.teal});
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (kind) {
            case 0 -> {
                AppUtils.checkParameterIsNotNull(holder, "holder");
                // Stored before the callback runs, so getNameInitial reflects the row being bound.
                this.currentHolder = holder;
                // The callback gets both the position RecyclerView asked for and the holder's own
                // adapter position, plus the shared list and palette.
                this.bindCallback.bind(holder, position, ((ContactViewHolder2) holder).getAdapterPosition(), this.contacts, this.colors);

            }
            default -> {
                AppUtils.checkParameterIsNotNull(holder, "holder");
                this.currentHolder = holder;
                this.bindCallback.bind(holder, position, ((ContactCardHolder) holder).getAdapterPosition(), this.contacts, this.colors);

            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0 -> {
                AppUtils.checkParameterIsNotNull(parent, "parent");
                // attachToRoot is false because RecyclerView adds row views to the parent itself.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_item, parent, false);
                AppUtils.checkNotNullWithMessage(view, "inflate(...)");
                ContactViewHolder2 holder = new ContactViewHolder2(view);
                holder.nameBG = view.findViewById(R.id.nameBG);
                holder.nameText = view.findViewById(R.id.nameText);
                holder.phnNumberText = view.findViewById(R.id.phnNumberText);
                // The same nameLetter view is stored as initialsText here and as nameLetter in the
                // kind 1 holder.
                holder.initialsText = view.findViewById(R.id.nameLetter);
                holder.circleImageView = view.findViewById(R.id.circleImageView);
                holder.ivCall = view.findViewById(R.id.ivCall);
                return holder;
            }
            default -> {
                AppUtils.checkParameterIsNotNull(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_item, parent, false);
                AppUtils.checkNotNullWithMessage(view, "inflate(...)");
                ContactCardHolder contactViewHolder = new ContactCardHolder(view);
                contactViewHolder.nameBG = view.findViewById(R.id.nameBG);
                contactViewHolder.nameText = view.findViewById(R.id.nameText);
                contactViewHolder.phnNumberText = view.findViewById(R.id.phnNumberText);
                contactViewHolder.nameLetter = view.findViewById(R.id.nameLetter);
                contactViewHolder.circleImageView = view.findViewById(R.id.circleImageView);
                // Kind 1 keeps no reference to the call icon; it only gets a ripple applied.
                View viewById = view.findViewById(R.id.ivCall);
                AppUtils.checkNotNullWithMessage(viewById, "findViewById(...)");
                ActivityUtils.applyRipple(viewById);
                return contactViewHolder;
            }
        }
    }


}
