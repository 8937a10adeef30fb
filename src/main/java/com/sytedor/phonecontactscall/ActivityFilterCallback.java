package com.sytedor.phonecontactscall;

import com.sytedor.phonecontactscall.ui.activity.SearchActivity;

/**
 * Result of filtering the search screen's contacts by the number typed on its dial pad: shows
 * the matches as a search result for the current query.
 */
public final class ActivityFilterCallback implements AddDataResultCallback {
    public final SearchActivity activity;

    public ActivityFilterCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object matches) {
        return new ResultDispatcher(14, this.activity, this.activity.lastQuery).invoke(matches);
    }
}
