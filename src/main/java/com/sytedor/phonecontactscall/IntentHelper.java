package com.sytedor.phonecontactscall;

import android.content.Intent;

import java.io.Serializable;

/**
 * Typed reads of the screens' Serializable extras, for Android 13 and later: "contactModel" holds
 * a Contacts (or, from the call log details, a CallLogs) and "callLogModel" a CallLogs. Each
 * returns null when the extra is missing.
 */
public final class IntentHelper {

    private IntentHelper() {
    }

    public static Serializable getContactModel(Intent intent) {
        return intent.getSerializableExtra("contactModel", Serializable.class);
    }

    public static Serializable getContactExtra(Intent intent) {
        return getContactModel(intent);
    }

    public static Serializable getCallLogExtra(Intent intent) {
        return intent.getSerializableExtra("callLogModel", Serializable.class);
    }
}
