package com.sytedor.phonecontactscall;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.sytedor.phonecontactscall.ui.activity.SearchActivity;

/**
 * The keyboard's search action on the search field: filters by the field's text and closes the
 * keyboard. Other actions are left to the field.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final ContactFormViews binding;
    public final SearchActivity activity;

    public EditorActionListener(ContactFormViews binding, SearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        EditText searchText = (EditText) this.binding.searchText;
        this.activity.filterContacts(searchText.getText().toString());
        ActivityUtils.hideKeyboard(this.activity, searchText);
        return true;
    }
}
