/*
 * Supplies a new language row binding each time the list asks for one. It uses the activity's own
 * inflater, so each row takes that activity's theme, and the stored kind value does not change the
 * row.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Row factory of the language list (LanguageActivity, kind 21): each row is a language_item.
 */
public final class CodedOutput implements BindingFactory {
    public final int kind;
    public final Activity activity;

    public CodedOutput(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final ViewBinding onCreateViewHolder(ViewGroup parent) {
        AppUtils.checkParameterIsNotNull(parent, "parent");
        return LanguageViewHolder.inflate(this.activity.getLayoutInflater(), parent);
    }
}
