/*
 * View binding that holds a LinearLayout and a RadioButton handed in by its caller, with the
 * layout serving as the root view.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

public final class RadioItemHolder implements ViewBinding {
    public final RadioButton button;
    public final LinearLayout rootView_;

    public RadioItemHolder(LinearLayout linearLayout, RadioButton radioButton) {
        this.rootView_ = linearLayout;
        this.button = radioButton;
    }

    /**
     * Returns the layout passed to the constructor, not the button.
     */
    @Override
    public final View getRoot() {
        return this.rootView_;
    }
}
