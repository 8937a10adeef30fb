/*
 * Binds one row of the current-call list shown in a dialog. bind unboxes the position, reads the
 * CurrentCallDetails at that position from the binder's own list and fills the name and number
 * views. It then attaches a HistoryClickListener that carries the adapter list, the position, the
 * activity and the dialog. Every call returns Unit.INSTANCE.
 */
package com.sytedor.phonecontactscall;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.sytedor.phonecontactscall.models.CurrentCallDetails;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;

import java.util.ArrayList;
import kotlin.Unit;

public final class CallDetailsBinder implements RowBinder {
    public final CallingActivity activity;
    public final Dialog dialog;

    public final ArrayList list;

    public CallDetailsBinder(ArrayList bindingList, CallingActivity activity, Dialog dialog) {
        this.list = bindingList;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final Object bind(Object holder, Object positionObj, Object extraData, Object adapterList) {
        CallDetailsViewHolder viewHolder = (CallDetailsViewHolder)holder;
        int position = ((Integer)positionObj).intValue();
        ArrayList adapterList2 = (ArrayList)adapterList;
        Unit result = Unit.INSTANCE;
        AppUtils.checkParameterIsNotNull(viewHolder, "holder");
        AppUtils.checkParameterIsNotNull(adapterList2, "adapterList");
        // The item comes from this binder's list, not from adapterList, so the position must be in
        // range for this list or get throws IndexOutOfBoundsException.
        Object item = list.get(position);
        AppUtils.checkNotNullWithMessage(item, "get(...)");
        CurrentCallDetails item1 = (CurrentCallDetails)item;
        TextView numberView = viewHolder.numberText;
        numberView.setText(item1.getNumber());
        String name = item1.getName();
        Object displayName;
        // With an empty name the number view is hidden and the number moves into the name slot, so
        // it is not shown twice. For example, name "" and number "555" show "555" once.
        if (name.length() == 0) {
            ActivityUtils.hideView(numberView);
            displayName = item1.getNumber();
        } else {
            // Visibility is set back explicitly because a holder reused from a nameless row would
            // still have its number view hidden.
            numberView.setVisibility(View.VISIBLE);
            displayName = name;
        }

        viewHolder.nameText.setText((CharSequence)displayName);
        HistoryClickListener clickListener = new HistoryClickListener(adapterList2, position, this.activity, dialog);
        viewHolder.itemLayout.setOnClickListener((View.OnClickListener)clickListener);
        return result;
    }
}
