package com.sytedor.phonecontactscall;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.Collections;
import kotlin.Unit;

/**
 * The Calls page: the call log grouped by number, newest first, filtered by call type. Each
 * resume reloads it on a background thread; the rows are bound by RecyclerItemBinder.
 */
public final class CallDetailsFragment extends Fragment {
    public ResourceHolder binding;
    public CallLogAdapter adapter;
    /**
     * The adapter holds this same list after its first bind.
     */
    public final ArrayList callLogs = new ArrayList();
    // The expanded row and the one expanded before it; null when none.
    public Integer selectedPosition;
    public Integer previousPosition;
    // The number to call once the default-dialer request returns.
    public String pendingCallNumber = "";
    // The filter dialog, and the radio id checked in it (0 before the first choice).
    public Dialog dialog;
    public int selectedId;
    public String filterName;
    public String filterNumber;
    /**
     * The CallLog type shown ("1" incoming, "2" outgoing, "3" missed), or null for all calls.
     */
    public String callType;
    public final ActivityResultLauncher<Intent> launcher;

    public CallDetailsFragment() {
        // Registered before the fragment is created, as the result API requires.
        this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainMenuClickListener(this));
    }

    /**
     * Shows the calls of the given type and reloads the list.
     */
    public final void applyFilter(String type) {
        this.callType = type;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new CallLogUiUpdater(this, 1));
            ActivityUtils.runInBackground(new DefaultDialerRequester(this, 1));
        }
    }

    /**
     * Reads the call log for callType and hands the grouped list to ResultDispatcher 7. Rows are
     * read oldest first so that each group ends with its newest call, then the groups are reversed.
     * Without READ_CALL_LOG the list is empty.
     */
    public final Object refresh(Object unused) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return Unit.INSTANCE;
        }
        ArrayList list = new ArrayList();
        if (ActivityUtils.hasPermission(activity, "android.permission.READ_CALL_LOG")) {
            String type = this.callType;
            String selection = type != null ? "type = ?" : null;
            String[] selectionArgs = type != null ? new String[]{type} : null;
            CallLogCursorMapper mapper = new CallLogCursorMapper(list, 0);
            try (Cursor cursor = activity.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{"number", "normalized_number", "type", "date"}, selection, selectionArgs, "date ASC")) {
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        mapper.invoke(cursor);
                    }
                }
            } catch (Exception e) {
                // A failed query shows the rows read so far.
            }
        }
        Collections.reverse(list);
        new ResultDispatcher(7, this, activity).invoke(list);
        return Unit.INSTANCE;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_call_log, container, false);
        // Tracks the id being looked up, so the exception names the first missing view.
        int missingId = R.id.materialToolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.materialToolbar);
        if (toolbar != null) {
            missingId = R.id.noDataLayout;
            View noDataView = ViewBindings.findChildViewById(view, R.id.noDataLayout);
            if (noDataView != null) {
                LayoutBinding noDataBinding = LayoutBinding.bind(noDataView);
                missingId = R.id.piLoading;
                LinearProgressIndicator loadingIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.piLoading);
                if (loadingIndicator != null) {
                    missingId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                    if (recyclerView != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        this.binding = new ResourceHolder(root, toolbar, noDataBinding, loadingIndicator, recyclerView);
                        toolbar.inflateMenu(R.menu.call_log_menu);
                        toolbar.setOnMenuItemClickListener(new MainMenuClickListener(this));
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Every resume reloads the log, so calls made meanwhile show up.
        applyFilter(this.callType);
    }
}
