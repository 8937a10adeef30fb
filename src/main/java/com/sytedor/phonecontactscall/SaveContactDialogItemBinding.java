/*
 * A view binding for one row of the save-contact dialog. inflate builds the row with no parent and
 * looks up the account text, the account value text and the radio button by ID, throwing if any is
 * missing. The root LinearLayout fills both rootView and contentLayout.
 */
package com.sytedor.phonecontactscall;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SaveContactDialogItemBinding implements ViewBinding {

    public final TextView accountText;

    public final TextView accountValueText;
    /**
     * When built by inflate, this is the same object as rootView.
     */
    public final LinearLayout contentLayout;
    public final RadioButton radioButton;
    public final LinearLayout rootView;

    public SaveContactDialogItemBinding(LinearLayout linearLayout, TextView textView, TextView textView2, LinearLayout linearLayout2, RadioButton radioButton) {
        this.rootView = linearLayout;
        this.accountText = textView;
        this.accountValueText = textView2;
        this.contentLayout = linearLayout2;
        this.radioButton = radioButton;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static SaveContactDialogItemBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller has to add getRoot() to a
        // container.
        View inflate = layoutInflater.inflate(R.layout.save_contact_dialog_item, null, false);
        // i holds the ID currently being looked up. If a layout lacks radioButton, for example,
        // the exception names that ID's resource.
        int i = R.id.accountText;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.accountText);
        if (textView != null) {
            i = R.id.accountValueText;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.accountValueText);
            if (textView2 != null) {
                // The layout root doubles as the content layout, and this cast throws if the root
                // is not a LinearLayout.
                LinearLayout linearLayout = (LinearLayout) inflate;
                i = R.id.radioButton;
                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.radioButton);
                if (radioButton != null) {
                    return new SaveContactDialogItemBinding(linearLayout, textView, textView2, linearLayout, radioButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
