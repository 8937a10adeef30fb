/*
 * Builds one list row binding per call and picks the layout from kind: 7 inflates
 * quick_reply_item, which needs three children, and any other value inflates contact_number_item,
 * which needs six. Each branch checks its children one by one and returns a typed holder once all
 * are found. Otherwise it throws a NullPointerException that names the first absent id, so a
 * layout edit that drops or renames a view fails as soon as a row is created.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Row factory of two ContactNumberAdapter lists, chosen by kind: 10 the contact details screen's
 * numbers (contact_number_item), 7 the in-call screen's quick replies (quick_reply_item).
 */
public final class ContactNumberClickListener implements BindingFactory {
    public final Activity activity;
    public final int kind;

    public ContactNumberClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final ViewBinding onCreateViewHolder(ViewGroup parent) {
        // Only 7 is tested, so kind 10 and any unexpected value both take the contact number
        // layout below.
        if (this.kind == 7) {
            // The parent is passed for layout parameters, but attachToRoot is false because
            // RecyclerView attaches the row itself.
            View view = this.activity.getLayoutInflater().inflate(R.layout.quick_reply_item, parent, false);
            int id = R.id.actionLayout;
            LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (actionLayout != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    id = R.id.titleView;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleView != null) {
                        // Lookup order is action, divider, title, but the holder takes title
                        // first; the root must be a LinearLayout or the cast throws.
                        return new LayoutViewHolder((LinearLayout) view, titleView, actionLayout, divider);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        View view = this.activity.getLayoutInflater().inflate(R.layout.contact_number_item, parent, false);
        // id tracks the view looked up last, so the exception names the first one missing.
        int id = R.id.callBtn;
        LinearLayout callBtn = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (callBtn != null) {
            id = R.id.labelText;
            TextView labelText = (TextView) ViewBindings.findChildViewById(view, id);
            if (labelText != null) {
                id = R.id.numberContainer;
                LinearLayout numberContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (numberContainer != null) {
                    id = R.id.numberText;
                    TextView numberText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (numberText != null) {
                        id = R.id.smsBtn;
                        LinearLayout smsBtn = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (smsBtn != null) {
                            id = R.id.vcBtn;
                            LinearLayout vcBtn = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (vcBtn != null) {
                                // Unlike the quick reply row, this layout's root is cast to
                                // RelativeLayout, and the six children are passed in lookup order.
                                return new ContactDetailViewHolder((RelativeLayout) view, callBtn, labelText, numberContainer, numberText, smsBtn, vcBtn);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
