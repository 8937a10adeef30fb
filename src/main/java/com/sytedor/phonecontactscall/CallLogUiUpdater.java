/*
 * Runnable that applies one of three UI steps to a CallDetailsFragment, chosen by kind: 0 hides
 * the loading indicator, 1 shows it, and any other value puts the fragment's callLogs into the
 * list. Every branch does nothing when the fragment's binding is null. When the list branch
 * finishes, it posts kind 0 to the UI thread, so a load ends with the indicator hidden.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;

public final class CallLogUiUpdater implements Runnable {
    /**
     * Selects the branch in run; every value other than 0 and 1 takes the list branch.
     */
    public final int kind;

    public final CallDetailsFragment owner;

    public CallLogUiUpdater(CallDetailsFragment callDetailsFragment, int i) {
        this.kind = i;
        this.owner = callDetailsFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ResourceHolder resourceHolder = this.owner.binding;
                if (resourceHolder != null) {
                    LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) resourceHolder.quinary;
                    AppUtils.checkNotNullWithMessage(linearProgressIndicator, "piLoading");
                    ActivityUtils.hideView(linearProgressIndicator);
                    return;
                }
                return;
            case 1:
                ResourceHolder resourceHolder2 = this.owner.binding;
                if (resourceHolder2 != null) {
                    LinearProgressIndicator linearProgressIndicator2 = (LinearProgressIndicator) resourceHolder2.quinary;
                    AppUtils.checkNotNullWithMessage(linearProgressIndicator2, "piLoading");
                    ActivityUtils.showView(linearProgressIndicator2);
                    return;
                }
                return;
            default:
                CallDetailsFragment callDetailsFragment = this.owner;
                ResourceHolder resourceHolder3 = callDetailsFragment.binding;
                if (resourceHolder3 != null) {
                    CallLogAdapter callLogAdapter = callDetailsFragment.adapter;
                    ArrayList list = callDetailsFragment.callLogs;
                    // First list update: a new CallLogAdapter is created and attached to the
                    // RecyclerView with a LinearLayoutManager. It is also stored on the fragment,
                    // so later calls take the update path below.
                    if (callLogAdapter == null) {
                        FragmentActivity activity = callDetailsFragment.getActivity();
                        if (activity != null) {
                            final RecyclerItemBinder binder = new RecyclerItemBinder(activity, callDetailsFragment, 2);
                            AppUtils.checkParameterIsNotNull(list, "callLogList");
                            CallLogAdapter callLogAdapter2 = new CallLogAdapter();
                            // On this first path the adapter holds the fragment's own callLogs
                            // list, not a copy.
                            callLogAdapter2.callLogList = list;
                            callLogAdapter2.binder = binder;
                            callDetailsFragment.adapter = callLogAdapter2;
                            RecyclerView recyclerView = (RecyclerView) resourceHolder3.quaternary;
                            recyclerView.setAdapter(callLogAdapter2);
                            recyclerView.setLayoutManager(new LinearLayoutManager(callDetailsFragment.requireActivity()));
                            // Both follow-ups are posted to the UI thread rather than run inline,
                            // and the second one hides the indicator.
                            activity.runOnUiThread(new TaskRunnable(10, callDetailsFragment, list));
                            activity.runOnUiThread(new CallLogUiUpdater(callDetailsFragment, 0));
                            return;
                        }
                        return;
                    }
                    // Update path: the adapter gets a fresh ArrayList filled from callLogs. Unlike
                    // the first path, later changes to the fragment's list do not reach the
                    // adapter until the next run. notifyDataSetChanged then rebinds every row.
                    AppUtils.checkParameterIsNotNull(list, "newList");
                    (callLogAdapter.callLogList = new ArrayList<>()).addAll(list);
                    callLogAdapter.notifyDataSetChanged();
                    Activity activity2 = callDetailsFragment.getActivity();
                    if (activity2 != null) {
                        activity2.runOnUiThread(new TaskRunnable(10, callDetailsFragment, list));
                        activity2.runOnUiThread(new CallLogUiUpdater(callDetailsFragment, 0));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
