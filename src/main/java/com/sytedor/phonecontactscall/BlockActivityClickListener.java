/*
 * Click handler for a BlockActivity whose action is fixed by the type given at construction. Type
 * 0 dismisses the activity's dialog field if it is set, and every other value finishes the
 * activity.
 */
package com.sytedor.phonecontactscall;

import android.app.Dialog;
import android.view.View;

import com.sytedor.phonecontactscall.ui.activity.BlockActivity;

public final class BlockActivityClickListener implements View.OnClickListener {
    public final int type;
    public final BlockActivity activity;

    public BlockActivityClickListener(BlockActivity blockActivity, int type) {
        this.type = type;
        this.activity = blockActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BlockActivity blockActivity = this.activity;
        // type 0 dismisses the open dialog, any other type closes the screen
        switch (this.type) {
            case 0:
                Dialog dialog = blockActivity.dialog;
                // With no dialog set, the click does nothing, so dismissDialog never receives
                // null.
                if (dialog != null) {
                    ActivityUtils.dismissDialog(dialog);
                    return;
                }

                return;
            default:
                blockActivity.finish();
                return;
        }
    }
}
