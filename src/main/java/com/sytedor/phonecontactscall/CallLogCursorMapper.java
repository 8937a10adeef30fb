/*
 * Turns the current row of a call-log cursor into a model object and adds it to a list the caller
 * supplies. Each invoke reads only the row the cursor is on, so the caller must move the cursor
 * and invoke once per row. Mode 0 builds a grouped list of CallLogs, folding consecutive rows with
 * the same normalized number into one entry and counting missed calls. Any other mode adds one
 * CallHistory per row, with a readable date label and the duration. Every call returns
 * Unit.INSTANCE.
 */
package com.sytedor.phonecontactscall;

import android.database.Cursor;

import android.provider.CallLog;
import com.sytedor.phonecontactscall.models.CallHistory;
import com.sytedor.phonecontactscall.models.CallLogs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class CallLogCursorMapper implements ResultCallback {
    public final int mode;
    /**
     * This list is changed in place on every invoke, so it must be mutable and is read by the
     * caller once iteration is done.
     */
    public final List callLogs;
    public CallLogCursorMapper(ArrayList callLogs, int mode) {
        this.mode = mode;
        this.callLogs = callLogs;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (mode) {
            case 0: {
                Cursor cursor = (Cursor)arg;
                List logsList = callLogs;
// number
                String rawNumber = cursor.getString(cursor.getColumnIndex("number"));
                // A null number becomes the empty string, so the models never hold null and the
                // normalized-number fallback has a value.
                String number = rawNumber == null ? "" : rawNumber;
// normalized_number
                String normalizedNumber = cursor.getString(cursor.getColumnIndex("normalized_number"));
                // When no normalized number is stored, the raw number becomes the grouping key, so
                // such rows group only on exactly matching text.
                if (normalizedNumber == null) {
                    normalizedNumber = number;
                }

// type
                int type = cursor.getInt(cursor.getColumnIndex("type"));
// date
                String dateString = cursor.getString(cursor.getColumnIndex("date"));
                AppUtils.checkNotNullWithMessage(dateString, "getString(...)");
                // The date column holds epoch milliseconds as text, and parseLong throws
                // NumberFormatException if that text is not a whole number.
                long dateMillis = Long.parseLong(dateString);
                String callTime = BackPressHelper.formatCallTime(new Date(dateMillis));
                Collection logsCollection = (Collection)logsList;
                // Consecutive entries for the same number are merged into the last one
                if (!logsCollection.isEmpty() && AppUtils.objectsEqual(((CallLogs)CollectionsKt.last(logsList)).getNormalizedNumber(), normalizedNumber)) {
                    CallLogs lastLog = (CallLogs)CollectionsKt.last(logsList);
                    // Repeated missed calls are counted
                    if (type == CallLog.Calls.MISSED_TYPE) {
                        lastLog.setCallCount(lastLog.getCallCount() + 1);
                    } else {
                        lastLog.setCallCount(0);
                    }

                    lastLog.setCallType(type);
                    lastLog.setCallTime(callTime);
                } else {
                    // A new group counts its first call when it is a missed one.
                    logsList.add(new CallLogs("", number, "", normalizedNumber, type, callTime, type == 3 ? 1 : 0, true));
                }
                break;
            }
            default: {
                Cursor cursor1 = (Cursor)arg;
                List historyList = callLogs;

// id
                long id = cursor1.getLong(cursor1.getColumnIndex("_id"));
// number
                String rawNumber = cursor1.getString(cursor1.getColumnIndex("number"));
                String number = rawNumber == null ? "" : rawNumber;
// normalized_number
                String normalizedNumber = cursor1.getString(cursor1.getColumnIndex("normalized_number"));
                if (normalizedNumber == null) {
                    normalizedNumber = number;
                }

// type
                int type = cursor1.getInt(cursor1.getColumnIndex("type"));
// date
                String dateString = cursor1.getString(cursor1.getColumnIndex("date"));
                AppUtils.checkNotNullWithMessage(dateString, "getString(...)");
                long date = Long.parseLong(dateString);

                Date callDate = new Date(date);
                Calendar cal = Calendar.getInstance();
                cal.setTime(callDate);
                String formatDate;

                // Get Calendar instance to check current date
                Calendar now = Calendar.getInstance();
                Calendar yesterdayCal = Calendar.getInstance();
                // Calendar.add rolls over year boundaries: on 1 January this becomes 31 December
                // of the previous year, which is why the year is compared together with the day of
                // year.
                yesterdayCal.add(Calendar.DAY_OF_YEAR, -1);

                // Create a formatter for time
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);

                // Check if the call is today, yesterday, or an older date
                if (cal.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                		cal.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                    // Call is today, show time only
                    formatDate = timeFormat.format(callDate);
                } else if (cal.get(Calendar.YEAR) == yesterdayCal.get(Calendar.YEAR) &&
                		cal.get(Calendar.DAY_OF_YEAR) == yesterdayCal.get(Calendar.DAY_OF_YEAR)) {
                    // Call is yesterday, show "Yesterday" with time
                    String yesterday = "Yesterday";
                    formatDate = yesterday + ", " + timeFormat.format(callDate);
                } else {
                    // Call is older, show date and time
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM", Locale.ENGLISH);
                    // Older calls read like "07 March, 09:30 AM", and the year is not part of the
                    // label.
                    formatDate = dateFormat.format(callDate) + ", " + timeFormat.format(callDate);
                }

// duration
                long duration = cursor1.getLong(cursor1.getColumnIndex("duration"));
                CallHistory callLog = new CallHistory(id, number, normalizedNumber, type, formatDate, duration);
                historyList.add(callLog);
            }
        }
        return Unit.INSTANCE;
    }
}
