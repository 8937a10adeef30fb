package com.sytedor.phonecontactscall;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytedor.phonecontactscall.ui.activity.SearchActivity;

import java.util.ArrayList;

/**
 * Shows the search screen's loaded contacts: hides the progress bar, puts a new result list on
 * the screen and filters it by the query typed so far. Kind 0 is the only kind callers build.
 */
public final class SearchResultRunnable implements Runnable {
    public final int kind;
    public final ContactFormViews binding;
    public final SearchActivity activity;

    public SearchResultRunnable(int kind, ContactFormViews binding, SearchActivity activity) {
        this.kind = kind;
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityUtils.hide((ProgressBar) this.binding.progressView);
        ContactAdapter adapter = new ContactAdapter(new ArrayList(SearchActivity.allContacts), new ContactBinder(1, this.activity));
        this.activity.resultAdapter = adapter;
        RecyclerView recyclerView = (RecyclerView) this.binding.listView;
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        this.activity.filterContacts(this.activity.lastQuery);
    }
}
