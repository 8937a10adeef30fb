/*
 * Finds the keypad's fourteen views in one pass and stores each key in two fields through chained
 * assignment. bind looks up the ids in a fixed array order and stops at the first one missing. It
 * then passes the found views to the constructor by matching index.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for dial_pad, the keypad included as dialPadLayout. DialerFragment reads the keys as
 * keyButton0 to keyButton10 and keyButton12, SearchActivity as dialKey3 to dialKey9 and dialKey11
 * to dialKey15; both run in keypad order 1 to 9, 0, *, #.
 */
public final class DialPadViews implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView callBtn;
    public final ImageView clearBtn;

    public final TextView keyButton0;
    public final TextView keyButton1;
    public final TextView keyButton2;
    public final TextView keyButton3;
    public final TextView keyButton4;
    public final TextView keyButton5;
    public final TextView keyButton6;
    public final TextView keyButton7;
    public final TextView keyButton8;
    public final TextView keyButton9;
    public final TextView keyButton10;
    public final TextView keyButton12;

    public final TextView dialKey3;
    public final TextView dialKey4;
    public final TextView dialKey5;
    public final TextView dialKey6;
    public final TextView dialKey7;
    public final TextView dialKey8;
    public final TextView dialKey9;
    public final TextView dialKey11;
    public final TextView dialKey12;
    public final TextView dialKey13;
    public final TextView dialKey14;
    public final TextView dialKey15;

    public DialPadViews(LinearLayout rootView, ImageView callBtn, ImageView clearBtn, TextView key1, TextView key2, TextView key3, TextView key4, TextView key5, TextView key6, TextView key7, TextView key8, TextView key9, TextView key0, TextView keyStar, TextView keyHash) {
        this.rootView = rootView;
        this.callBtn = callBtn;
        this.clearBtn = clearBtn;
        // The right-hand assignment runs first, so both fields hold the same view. For example,
        // the 0 key lands in keyButton9 and dialKey13, and star lands in keyButton10 and
        // dialKey14.
        this.keyButton0 = this.dialKey3 = key1;
        this.keyButton1 = this.dialKey4 = key2;
        this.keyButton2 = this.dialKey5 = key3;
        this.keyButton3 = this.dialKey6 = key4;
        this.keyButton4 = this.dialKey7 = key5;
        this.keyButton5 = this.dialKey8 = key6;
        this.keyButton6 = this.dialKey9 = key7;
        this.keyButton7 = this.dialKey11 = key8;
        this.keyButton8 = this.dialKey12 = key9;
        this.keyButton9 = this.dialKey13 = key0;
        this.keyButton10 = this.dialKey14 = keyStar;
        this.keyButton12 = this.dialKey15 = keyHash;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static DialPadViews bind(View view) {
        // This order must match the constructor's parameters: indices 0 and 1 are the two image
        // buttons, 2 to 10 are keys 1 to 9, 11 is key 0, 12 is star and 13 is hash.
        int[] ids = {R.id.callBtn, R.id.clearBtn, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9, R.id.key0, R.id.keyStar, R.id.keyHash};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // Throws on the first absent id in array order, so any later missing ids go unreported
            // until this one is fixed.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root and each found view are cast by position, so a view of another type at one of
        // these ids throws a ClassCastException here.
        return new DialPadViews((LinearLayout) view, (ImageView) views[0], (ImageView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11], (TextView) views[12], (TextView) views[13]);
    }
}
