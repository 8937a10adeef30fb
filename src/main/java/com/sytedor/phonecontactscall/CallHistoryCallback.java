package com.sytedor.phonecontactscall;

import android.util.Log;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytedor.phonecontactscall.ui.activity.CallHistoryActivity;

import java.util.ArrayList;
import kotlin.Unit;

/**
 * Behaviour is chosen by type: 0 handles the delete result, 1 handles a back press, and any other
 * value installs the loaded history list.
 */
public final class CallHistoryCallback implements AddDataResultCallback {
    public final int type;
    public final CallHistoryActivity activity;
    public final ResourceHolder binding;

    public CallHistoryCallback(CallHistoryActivity callHistoryActivity, ResourceHolder resourceHolder, int i) {
        this.type = i;
        this.activity = callHistoryActivity;
        this.binding = resourceHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CallHistoryActivity callHistoryActivity = this.activity;
        ResourceHolder resourceHolder = this.binding;
        switch (this.type) {
            case 0: {
                // Result of deleting the selected history entries
                boolean deleted = (Boolean) obj;
                if (deleted) {
                    ActivityUtils.showToast(callHistoryActivity, R.string.history_deleted);
                    // If every entry was selected, the list would end up empty, so the screen
                    // closes with RESULT_OK (-1) instead. This relies on allItems holding only
                    // distinct ids of entries in selectedItems.
                    if (callHistoryActivity.allItems.size() == callHistoryActivity.selectedItems.size()) {
                        callHistoryActivity.setResult(-1);
                        callHistoryActivity.finish();
                    } else {
                        ArrayList historyList = callHistoryActivity.selectedItems;
                        ActivityBackPressHandler isSelected = new ActivityBackPressHandler(callHistoryActivity, 1);
                        // Removes the selected entries from the activity's list in place.
                        historyList.removeIf(item -> (Boolean) isSelected.invoke(item));
                        ImageView selectAllIcon = (ImageView) resourceHolder.quinary;
                        ActivityUtils.hide(selectAllIcon);
                        // Selection mode ends before the adapter refreshes, so rows rebind without
                        // their selection state.
                        callHistoryActivity.isSelectionMode = false;
                        callHistoryActivity.allItems = new ArrayList<>();
                        CallHistoryAdapter adapter = callHistoryActivity.historyAdapter;
                        if (adapter != null) {
                            ArrayList newList = callHistoryActivity.selectedItems;
                            AppUtils.checkParameterIsNotNull(newList, "newList");
                            (adapter.callHistoryList = new ArrayList<>()).addAll(newList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ActivityUtils.showToast(callHistoryActivity, R.string.cant_delete_history);
                }
                return unit;
            }
            case 1: {
                // Back press: leave selection mode first, otherwise close the screen
                OnBackPressedCallback callback = (OnBackPressedCallback) obj;
                AppUtils.checkParameterIsNotNull(callback, "$this$addCallback");
                Log.e("PhoneDialer----", "CallHistoryActOnBck");
                FirebaseAnalytics analytics = DialerApplication.analytics;
                if (analytics != null) {
                    StringUtils2.logEvent(analytics, "CallHistoryActOnBck");
                }
                // A back press while selecting only clears the selection and keeps the screen
                // open.
                if (callHistoryActivity.isSelectionMode) {
                    callHistoryActivity.isSelectionMode = false;
                    ImageView selectAllIcon = (ImageView) resourceHolder.quinary;
                    ActivityUtils.hide(selectAllIcon);
                    callHistoryActivity.allItems = new ArrayList<>();
                    RecyclerView.Adapter adapter = callHistoryActivity.historyAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Leaving without a change reports RESULT_CANCELED (0).
                    callHistoryActivity.setResult(0);
                    callHistoryActivity.finish();
                }
                return unit;
            }
            default: {
                ArrayList arrayList = (ArrayList) obj;
                AppUtils.checkParameterIsNotNull(arrayList, "resultList");
                new ArrayList();
                // The activity and the new adapter share this list instance until a delete gives
                // the adapter its own copy.
                callHistoryActivity.selectedItems = arrayList;
                callHistoryActivity.historyAdapter = new CallHistoryAdapter(callHistoryActivity, arrayList, new RecyclerItemBinder(callHistoryActivity, resourceHolder, 0));
                // The loader calls back on its IO thread, so the list is set on the main thread.
                callHistoryActivity.runOnUiThread(() -> {
                    RecyclerView recyclerView = (RecyclerView) resourceHolder.quaternary;
                    recyclerView.setAdapter(callHistoryActivity.historyAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(callHistoryActivity));
                });
                return unit;
            }
        }
    }
}
