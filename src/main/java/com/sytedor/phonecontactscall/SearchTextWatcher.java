/*
 * Attached to the search field as a TextWatcher. Only afterTextChanged acts: it passes the field's
 * full current text to SearchActivity.filterContacts.
 */
package com.sytedor.phonecontactscall;

import android.text.Editable;
import android.text.TextWatcher;

import com.sytedor.phonecontactscall.ui.activity.SearchActivity;

/**
 * Filters the search screen's contacts on every change of the search field.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // String.valueOf gives the text "null" for a null Editable instead of throwing.
        this.activity.filterContacts(String.valueOf(editable));
    }
}
