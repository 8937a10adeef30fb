package com.sytedor.phonecontactscall;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import com.sytedor.phonecontactscall.models.ContactDetails;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * Back-press registration for the screens, the contact lookup by number used by the list rows,
 * and the call-time text of the call log.
 */
public final class BackPressHelper {

    private BackPressHelper() {
    }

    /**
     * Adds an enabled back callback to dispatcher; each back press hands the callback to
     * onBackPressed.
     */
    public static void addCallback(OnBackPressedDispatcher dispatcher, AddDataResultCallback onBackPressed) {
        add(dispatcher, onBackPressed::invoke);
    }

    public static void addCallback(OnBackPressedDispatcher dispatcher, ResultCallback onBackPressed) {
        add(dispatcher, onBackPressed::invoke);
    }

    public static void register(OnBackPressedDispatcher dispatcher, AddDataResultCallback onBackPressed) {
        add(dispatcher, onBackPressed::invoke);
    }

    public static void register(OnBackPressedDispatcher dispatcher, ResultCallback onBackPressed) {
        add(dispatcher, onBackPressed::invoke);
    }

    public static void addBackCallback(OnBackPressedDispatcher dispatcher, AddDataResultCallback onBackPressed) {
        add(dispatcher, onBackPressed::invoke);
    }

    public static void addBackPressCallback(OnBackPressedDispatcher dispatcher, ResultCallback onBackPressed) {
        add(dispatcher, onBackPressed::invoke);
    }

    private static void add(OnBackPressedDispatcher dispatcher, Consumer<OnBackPressedCallback> onBackPressed) {
        dispatcher.addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed.accept(this);
            }
        });
    }

    /**
     * The saved contact's name and photo URI for number. Both stay empty when the number is not
     * saved or the contacts cannot be read.
     */
    public static ContactDetails getContactDetails(Context context, String number) {
        ContactDetails contactDetails = new ContactDetails("", "");
        if (number.isEmpty() || !ActivityUtils.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
            return contactDetails;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] projection = {ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String name = cursor.getString(0);
                String photo = cursor.getString(1);
                contactDetails.setName(name == null ? "" : name);
                contactDetails.setPhoto(photo == null ? "" : photo);
            }
        }
        return contactDetails;
    }

    /**
     * "hh:mm a" for today, "Yesterday, hh:mm a" for yesterday and "dd MMMM, hh:mm a" before that,
     * as the call history rows show it.
     */
    public static String formatCallTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Calendar now = Calendar.getInstance();
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        boolean sameYear = calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR);
        if (sameYear && calendar.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            return timeFormat.format(date);
        }
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (calendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "Yesterday, " + timeFormat.format(date);
        }
        return new SimpleDateFormat("dd MMMM", Locale.ENGLISH).format(date) + ", " + timeFormat.format(date);
    }
}
