package com.sytedor.phonecontactscall;

import android.content.Context;
import android.content.SharedPreferences;

import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;

/**
 * Kind 1: the app's settings in the "DialerPref" preferences file, and the theme saved there.
 * Kind 2: the edits of the add-contact screen's number rows, kept in the activity's numberList.
 */
public final class NumberListCallback implements StatusCallback {
    // Guards the creation of the shared instance.
    public static final Object DEFAULT_SETTINGS = new Object();
    public static NumberListCallback instance;

    public final int kind;
    public final SharedPreferences preferences;
    public final ThemeSetting themeSetting;
    public final AddContactActivity activity;
    public final ContactListBinding binding;

    public NumberListCallback(Context context, int kind) {
        this.kind = kind;
        this.preferences = context.getSharedPreferences("DialerPref", Context.MODE_PRIVATE);
        this.themeSetting = new ThemeSetting(this.preferences.getString("selectedTheme", "SYSTEM"));
        this.activity = null;
        this.binding = null;
    }

    public NumberListCallback(int kind, AddContactActivity activity, ContactListBinding binding) {
        this.kind = kind;
        this.preferences = null;
        this.themeSetting = null;
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * The typed text of the number row at position.
     */
    @Override
    public void notifyMessage(int position, String text) {
        this.activity.numberList.get(position).setNumber(text);
    }

    /**
     * Removes the number row at position.
     */
    @Override
    public void notifyStateChanged(int position) {
        this.activity.numberList.remove(position);
        this.activity.numberAdapter.notifyItemRemoved(position);
    }

    /**
     * Next on the row at position: the last row gets a new empty row after it, any other row
     * hands the focus to the row below.
     */
    @Override
    public void onItemClicked(int position) {
        if (position == this.activity.numberList.size() - 1) {
            this.activity.addNumberRow(this.binding);
            return;
        }
        NumberViewHolder next = (NumberViewHolder) this.binding.recentList.findViewHolderForAdapterPosition(position + 1);
        if (next != null) {
            next.numberField.requestFocus();
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        this.preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }
}
