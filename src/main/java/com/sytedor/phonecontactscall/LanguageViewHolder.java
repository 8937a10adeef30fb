/*
 * Inflates one row of the language list and finds its flag, name and selection views, so they can
 * be kept together for the row. inflate checks each child in turn and fails at the first one
 * missing, naming that view's resource id.
 */
package com.sytedor.phonecontactscall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for language_item, one row of the language list: flag, name and the selected mark.
 */
public final class LanguageViewHolder implements ViewBinding {
    public final LinearLayout container;
    public final ImageView flagImage;
    public final TextView nameText;
    public final ImageView selectIcon;

    public LanguageViewHolder(LinearLayout container, ImageView flagImage, TextView nameText, ImageView selectIcon) {
        this.container = container;
        this.flagImage = flagImage;
        this.nameText = nameText;
        this.selectIcon = selectIcon;
    }

    @Override
    public final View getRoot() {
        return this.container;
    }

    public static LanguageViewHolder inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        // Because attachToRoot is false, parent only supplies layout params, and the caller adds
        // the row itself, as a list adapter must.
        View inflate = layoutInflater.inflate(R.layout.language_item, parent, false);
        // id always holds the view being sought, so the exception names exactly the missing one.
        // For example, a layout lacking selectIcon fails with that id's resource name.
        int id = R.id.flagImage;
        ImageView flagImage = (ImageView) ViewBindings.findChildViewById(inflate, id);
        if (flagImage != null) {
            id = R.id.nameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(inflate, id);
            if (nameText != null) {
                id = R.id.selectIcon;
                ImageView selectIcon = (ImageView) ViewBindings.findChildViewById(inflate, id);
                if (selectIcon != null) {
                    // The root is cast to LinearLayout, so language_item must have one as its top
                    // view.
                    return new LanguageViewHolder((LinearLayout) inflate, flagImage, nameText, selectIcon);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
