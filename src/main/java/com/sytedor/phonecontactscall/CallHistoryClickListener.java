/*
 * Handles three buttons of the call history screen, chosen by type, all working on the activity's
 * selection state: isSelectionMode, the list allItems holding the selected history IDs, and
 * selectedItems holding the history entries. Type 0 leaves selection mode or the screen, type 1
 * toggles select-all, and any other type either asks to delete the selection or enters selection
 * mode. After changing the selection, each branch refreshes historyAdapter so rows redraw their
 * checked state.
 */
package com.sytedor.phonecontactscall;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytedor.phonecontactscall.models.CallHistory;
import com.sytedor.phonecontactscall.ui.activity.CallHistoryActivity;

import java.util.ArrayList;
import java.util.Iterator;
import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;

public final class CallHistoryClickListener implements View.OnClickListener {
    public final int type;
    public final CallHistoryActivity activity;
    /**
     * Its quinary view is used here as the select-all icon, which is shown only while selection
     * mode is on.
     */
    public final ResourceHolder holder;

    public CallHistoryClickListener(CallHistoryActivity callHistoryActivity, ResourceHolder resourceHolder, int type) {
        this.type = type;
        this.activity = callHistoryActivity;
        this.holder = resourceHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    CallHistoryActivity callHistoryActivity = this.activity;
                    // In selection mode the button cancels selection instead of closing the
                    // screen: the icon is hidden and the selection emptied.
                    if (callHistoryActivity.isSelectionMode) {
                        callHistoryActivity.isSelectionMode = false;
                        ImageView selectAllIcon = (ImageView) holder.quinary;
                        AppUtils.checkNotNullWithMessage(selectAllIcon, "selectAllIcon");
                        ActivityUtils.hideView(selectAllIcon);
                        callHistoryActivity.allItems = new ArrayList<>();
                        RecyclerView.Adapter<?> adapter = callHistoryActivity.historyAdapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Result code 0 is Activity.RESULT_CANCELED, so the caller sees no change.
                        callHistoryActivity.setResult(0);
                        callHistoryActivity.finish();
                    }
                    return;
                }
            case 1:
                {
                    CallHistoryActivity callHistoryActivity = this.activity;
                    // Despite the variable names, selectedCount is the number of selected IDs and
                    // totalCount the number of entries.
                    int selectedCount = callHistoryActivity.allItems.size();
                    int totalCount = callHistoryActivity.selectedItems.size();
                    ResourceHolder resourceHolder = this.holder;
                    // When every entry is selected, the tap clears the selection and tints the
                    // icon black; for example, 5 of 5 selected gives 5 == 5 and an empty list.
                    // With no entries at all, 0 == 0 takes this branch too.
                    if (selectedCount == totalCount) {
                        callHistoryActivity.allItems = new ArrayList<>();
                        ((ImageView) resourceHolder.quinary).setColorFilter(ContextCompat.getColor(callHistoryActivity, R.color.black));
                    } else {
                        // Otherwise the selection is rebuilt from every entry's ID, so 2 of 5
                        // selected becomes all 5, and the icon turns green.
                        callHistoryActivity.allItems = new ArrayList<>();
                        Iterator iterator = callHistoryActivity.selectedItems.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            // index only grows, so it turns negative only after int overflow past
                            // Integer.MAX_VALUE entries, which throws; it is not otherwise used.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            CallHistory history = (CallHistory) item;
                            callHistoryActivity.allItems.add(Long.valueOf(history.getHistoryID()));
                            index = nextIndex;
                        }
                        ((ImageView) resourceHolder.quinary).setColorFilter(ContextCompat.getColor(callHistoryActivity, R.color.green));
                    }
                    RecyclerView.Adapter<?> adapter = callHistoryActivity.historyAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    return;
                }
            default:
                {
                    CallHistoryActivity callHistoryActivity = this.activity;
                    boolean selectionMode = callHistoryActivity.isSelectionMode;
                    ResourceHolder resourceHolder = this.holder;
                    if (selectionMode) {
                        // Delete needs at least one selected ID; with none, the user gets the
                        // select_any_item toast and no dialog.
                        if (!callHistoryActivity.allItems.isEmpty()) {
                            CallActionTask callActionTask = new CallActionTask(4, callHistoryActivity, resourceHolder);
                            // A separate holder is inflated for the dialog: primary is its root,
                            // quinary the title, quaternary the message, secondary cancel and
                            // tertiary confirm.
                            ResourceHolder inflate = ResourceHolder.inflate(callHistoryActivity.getLayoutInflater());
                            Dialog dialog = new Dialog(callHistoryActivity, R.style.DialogTheme);
                            callHistoryActivity.dialog = dialog;
                            Window window = dialog.getWindow();
                            if (window != null) {
                                WindowHelper.setBackgroundColor(0, window);
                            }
                            dialog.setContentView((LinearLayout) inflate.primary);
                            ActivityUtils.showDialog(dialog);
                            String string = callHistoryActivity.getString(R.string.delete_history);
                            ((TextView) inflate.quinary).setText(string);
                            String string2 = callHistoryActivity.getString(R.string.delete_history_content);
                            ((TextView) inflate.quaternary).setText(string2);
                            ClickActionListener cancelListener = new ClickActionListener(callHistoryActivity, 0);
                            ((TextView) inflate.secondary).setOnClickListener(cancelListener);
                            // Confirm hands the prepared CallActionTask, built with the screen's
                            // holder, to ClickHandler2; cancel uses ClickActionListener.
                            ClickHandler2 confirmListener = new ClickHandler2(3, callHistoryActivity, callActionTask);
                            ((TextView) inflate.tertiary).setOnClickListener(confirmListener);
                        } else {
                            ActivityUtils.showToast(callHistoryActivity, R.string.select_any_item);
                        }
                    } else {
                        // Outside selection mode the same button starts it with an empty selection
                        // and shows the select-all icon.
                        callHistoryActivity.isSelectionMode = true;
                        ImageView selectAllIcon = (ImageView) resourceHolder.quinary;
                        AppUtils.checkNotNullWithMessage(selectAllIcon, "selectAllIcon");
                        ActivityUtils.showView(selectAllIcon);
                        callHistoryActivity.allItems = new ArrayList<>();
                        RecyclerView.Adapter<?> adapter = callHistoryActivity.historyAdapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    return;
                }
        }
    }
}
