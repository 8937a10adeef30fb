/*
 * Callback for SearchActivity whose kind selects one of two behaviours. Kind 0 handles a back
 * press: it logs, records an analytics event, resets the search state when the binding exists,
 * then finishes the activity. Any other kind receives a number string and, when it is non-empty
 * and the binding exists, replaces the entered digits with it through appendDigit.
 */
package com.sytedor.phonecontactscall;

import android.util.Log;

import androidx.activity.OnBackPressedCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytedor.phonecontactscall.ui.activity.SearchActivity;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class SearchCallback implements ResultCallback {
    public final int kind;
    public final SearchActivity activity;

    public SearchCallback(SearchActivity searchActivity, int i) {
        this.kind = i;
        this.activity = searchActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches return Unit, because the invocation has no result value.
        Unit unit = Unit.INSTANCE;
        SearchActivity searchActivity = this.activity;
        switch (this.kind) {
            case 0:
                OnBackPressedCallback addOnBackPressedCallback = (OnBackPressedCallback) obj;
                AppUtils.checkParameterIsNotNull(addOnBackPressedCallback, "$this$addCallback");
                Log.e("PhoneDialer----", "SearchActOnBck");
                FirebaseAnalytics firebaseAnalytics = DialerApplication.analytics;
                // The analytics event is skipped while the shared FirebaseAnalytics instance is
                // null.
                if (firebaseAnalytics != null) {
                    StringUtils2.logEvent(firebaseAnalytics, "SearchActOnBck");
                }
                // Search state is cleared only while the binding is set, but finish runs either
                // way.
                if (searchActivity.binding != null) {
                    searchActivity.enteredNumber = new StringBuilder();
                    searchActivity.searchFocused = false;
                    searchActivity.lastQuery = "";
                }
                searchActivity.finish();
                break;
            default:
                String str = (String) obj;
                AppUtils.checkParameterIsNotNull(str, "number");
                // An empty number returns without touching the entered digits.
                if (str.length() > 0) {
                    ContactFormViews contactFormViews = searchActivity.binding;
                    if (contactFormViews != null) {
                        StringBuilder sb2 = searchActivity.enteredNumber;
                        // Clearing the buffer before appendDigit makes the new number replace what
                        // was typed instead of extending it.
                        StringsKt.clear(sb2);
                        searchActivity.appendDigit(contactFormViews, str);
                        break;
                    }
                }
                break;
        }
        return unit;
    }
}
