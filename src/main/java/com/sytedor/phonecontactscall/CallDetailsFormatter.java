package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;
import android.telecom.Call;

import com.sytedor.phonecontactscall.models.MailID;
import com.sytedor.phonecontactscall.models.Names;
import com.sytedor.phonecontactscall.models.PhoneNumber;

import java.util.ArrayList;

/**
 * Call helpers (state, conference, description) and the contact-data readers that pair each row
 * of the contacts Data table with its contact id.
 */
public final class CallDetailsFormatter {
    /**
     * The part of formatCall's text that marks a call Telecom is dialing.
     */
    public static final String defaultLabel = "state: DIALING";

    private CallDetailsFormatter() {
    }

    /**
     * From Android 12 the state is read from the call's details, before that from the call.
     */
    public static int getCallState(Call call) {
        if (Build.VERSION.SDK_INT >= 31) {
            return call.getDetails().getState();
        }
        return call.getState();
    }

    /**
     * A null call is not a conference.
     */
    public static boolean isConferenceParent(Call call) {
        return call != null && call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE);
    }

    /**
     * The platform's description of the call: its id, state and details.
     */
    public static String formatCall(Call call) {
        return String.valueOf(call);
    }

    /**
     * Given and family names by contact id; a missing part becomes "".
     */
    public static ArrayList<ObjectPair<Integer, Names>> getNames(Activity activity) {
        ArrayList<ObjectPair<Integer, Names>> result = new ArrayList<>();
        String[] projection = {"contact_id", "data2", "data3"};
        String[] selectionArgs = {ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE};
        Cursor cursor = activity.getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection, "mimetype = ?", selectionArgs, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String firstName = cursor.getString(1);
                    String lastName = cursor.getString(2);
                    result.add(new ObjectPair<>(cursor.getInt(0), new Names(firstName == null ? "" : firstName, lastName == null ? "" : lastName)));
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Phone numbers by contact id, with their type and custom label ("" when none).
     */
    public static ArrayList<ObjectPair<Integer, PhoneNumber>> getPhoneNumbers(Activity activity) {
        ArrayList<ObjectPair<Integer, PhoneNumber>> result = new ArrayList<>();
        String[] projection = {"contact_id", "data1", "data2", "data3"};
        Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String number = cursor.getString(1);
                    String label = cursor.getString(3);
                    result.add(new ObjectPair<>(cursor.getInt(0), new PhoneNumber(number == null ? "" : number, cursor.getInt(2), label == null ? "" : label)));
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * E-mail addresses by contact id, with their type and custom label ("" when none).
     */
    public static ArrayList<ObjectPair<Integer, MailID>> getMailIds(Activity activity) {
        ArrayList<ObjectPair<Integer, MailID>> result = new ArrayList<>();
        String[] projection = {"contact_id", "data1", "data2", "data3"};
        Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, projection, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String mailId = cursor.getString(1);
                    String label = cursor.getString(3);
                    result.add(new ObjectPair<>(cursor.getInt(0), new MailID(mailId == null ? "" : mailId, cursor.getInt(2), label == null ? "" : label)));
                }
            } finally {
                cursor.close();
            }
        }
        return result;
    }
}
