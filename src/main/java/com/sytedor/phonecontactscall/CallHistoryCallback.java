package com.sytedor.phonecontactscall;

import android.util.Log;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytedor.phonecontactscall.ui.activity.CallHistoryActivity;

import java.util.ArrayList;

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
        UnitResult unit = UnitResult.INSTANCE;
        CallHistoryActivity callHistoryActivity = this.activity;
        ResourceHolder resourceHolder = this.binding;
        switch (this.type) {
            case 0: {
                // Result of deleting the selected history entries
                boolean deleted = (Boolean) obj;
                int i = CallHistoryActivity.sharedState;
                if (deleted) {
                    ActivityUtils.showToast(callHistoryActivity, R.string.history_deleted);
                    // If every entry was selected, the list would end up empty, so the screen
                    // closes with RESULT_OK (-1) instead. This relies on selectedHistory holding
                    // only distinct entries from historyList.
                    if (callHistoryActivity.selectedHistory.size() == callHistoryActivity.historyList.size()) {
                        callHistoryActivity.setResult(-1);
                        callHistoryActivity.finish();
                    } else {
                        ArrayList historyList = callHistoryActivity.historyList;
                        ActivityFunction isSelected = new ActivityFunction(callHistoryActivity, 1);
                        // Removes the selected entries from the activity's list in place.
                        historyList.removeIf(new FunctionPredicate(isSelected, 2));
                        ImageView selectAllIcon = (ImageView) resourceHolder.quinary;
                        ActivityUtils.hide(selectAllIcon);
                        // Selection mode ends before the adapter refreshes, so rows rebind without
                        // their selection state.
                        callHistoryActivity.isSelectionMode = false;
                        callHistoryActivity.selectedHistory = new ArrayList<>();
                        CallHistoryAdapter adapter = callHistoryActivity.historyAdapter;
                        if (adapter != null) {
                            ArrayList newList = callHistoryActivity.historyList;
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
                BackPressedCallback callback = (BackPressedCallback) obj;
                int i = CallHistoryActivity.sharedState;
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
                    callHistoryActivity.selectedHistory = new ArrayList<>();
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
                int i = CallHistoryActivity.sharedState;
                AppUtils.checkParameterIsNotNull(arrayList, "resultList");
                new ArrayList();
                // The activity and the new adapter share this list instance until a delete gives
                // the adapter its own copy.
                callHistoryActivity.historyList = arrayList;
                callHistoryActivity.historyAdapter = new CallHistoryAdapter(callHistoryActivity, arrayList, new RecyclerItemBinder(callHistoryActivity, resourceHolder, 0));
                RecyclerView recyclerView = (RecyclerView) resourceHolder.quaternary;
                recyclerView.setAdapter(callHistoryActivity.historyAdapter);
                recyclerView.setLayoutManager(new LinearLayoutManager());
                return unit;
            }
        }
    }
}
