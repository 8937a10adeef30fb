/*
 * Handles a click on an account row. It records the row's position as the shared selectedIndex,
 * then asks the adapter held in the reference to redraw, so the binder re-checks radio buttons
 * against the new index. Both cases do the same.
 */
package com.sytedor.phonecontactscall;

import android.view.View;
import kotlin.jvm.internal.Ref;

public final class AccountSelectListener implements View.OnClickListener {
    public final int variant;

    public final RatingState selection;

    public final int position;

    public final Ref.ObjectRef holder;

    public AccountSelectListener(RatingState selection, int position, Ref.ObjectRef holder, int variant) {
        this.variant = variant;
        this.selection = selection;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                selection.selectedIndex = position;
                ContactNumberAdapter adapter = (ContactNumberAdapter) holder.element;
                // A null element skips the refresh, leaving the index changed but the radio
                // buttons as they were until the next bind.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            default: {
                selection.selectedIndex = position;
                ContactNumberAdapter adapter = (ContactNumberAdapter) holder.element;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
