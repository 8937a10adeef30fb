/*
 * Runs one of several deferred jobs, chosen by type, on an untyped receiver and argument that are
 * cast inside the matching branch. Types 0 and 1 pass an email or number row's adapter position to
 * the adapter's edit listener. Type 2 reads the blocked-numbers provider and hands the list to a
 * callback. Type 3 resolves the contact for a call. Type 4 deletes selected call log rows and
 * reports whether every delete succeeded. Any other type looks up contacts for a list of calls.
 */
package com.sytedor.phonecontactscall;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BlockedNumberContract;
import android.provider.CallLog;
import android.telecom.Call;

import com.sytedor.phonecontactscall.helpers.CallDetailsKt;
import com.sytedor.phonecontactscall.models.BlockedContacts;
import com.sytedor.phonecontactscall.ui.activity.CallHistoryActivity;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.io.CloseableKt;

public final class CallActionTask implements ActionCallback {
    public final int type;

    public final Object receiver;

    public final Object argument;

    /**
     * What obj and obj2 must be depends entirely on i; a wrong pairing fails with a
     * ClassCastException inside invoke.
     */
    public CallActionTask(int i, Object obj, Object obj2) {
        this.type = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (type) {
            // getAdapterPosition returns -1 (NO_POSITION) for a detached holder, and the listener
            // receives that value unchanged.
            case 0:
                ((ContactFieldAdapter) receiver).editListener.onItemClicked(((MailViewHolder) argument).getAdapterPosition());
                return unit;
            case 1:
                ((ContactFieldAdapter) receiver).editListener.onItemClicked(((NumberViewHolder) argument).getAdapterPosition());
                return unit;
            case 2: {
                // Each blocked row becomes a BlockedContacts with an empty name, because the query
                // only reads the id and the two number forms.
                ArrayList arrayList = new ArrayList<>();
                Uri uri = BlockedNumberContract.BlockedNumbers.CONTENT_URI;
                String[] strArr = new String[]{"_id", "original_number", "e164_number"};
                Context context = (Context) receiver;
                try {
                    // A null cursor leaves the list empty. A provider exception, such as the one
                    // thrown when the app may not read blocked numbers, is swallowed, and the
                    // callback still runs.
                    Cursor query = context.getContentResolver().query(uri, strArr, null, null, null);
                    if (query != null) {
                        try {
                            if (query.moveToFirst()) {
                                do {
                                    long j = query.getLong(query.getColumnIndex("_id"));
                                    String string = query.getString(query.getColumnIndex("original_number"));
                                    String string2 = query.getString(query.getColumnIndex("e164_number"));
                                    arrayList.add(new BlockedContacts(j, "", string, string2));
                                } while (query.moveToNext());
                            }
                        } catch (Throwable throwable) {
                            // Closes the cursor and rethrows, so the outer catch still passes the
                            // rows read before the failure.
                            CloseableKt.closeFinally(query, throwable);
                            throw throwable;
                        }
                        CloseableKt.closeFinally(query, null);
                    }
                } catch (Exception exception) {
                    // a failed lookup still reports the numbers read so far
                }
                ((AddDataResultCallback) argument).invoke(arrayList);
                return unit;
            }
            case 3:
                // Unlike the other branches, this one returns whatever resolveCallContact returns
                // instead of Unit.
                return CallDetailsKt.resolveCallContact((Call) receiver, (AddDataResultCallback) argument);
            case 4: {
                CallHistoryActivity callHistoryActivity = (CallHistoryActivity) receiver;
                Iterable list = callHistoryActivity.allItems;
                ResourceHolder resourceHolder = (ResourceHolder) argument;
                CallHistoryCallback callback = new CallHistoryCallback(callHistoryActivity, resourceHolder, 0);
                Uri callsUri = CallLog.Calls.CONTENT_URI;
                // Each id is deleted with its own "_id = ?" query, and a miss does not stop the
                // loop. For ids [5, 7] where 7 is already gone, 5 is deleted and the callback gets
                // false. An empty list reports true.
                Iterator it = list.iterator();
                boolean allDeleted = true;
                while (it.hasNext()) {
                    String[] strArr2 = {String.valueOf(((Number) it.next()).longValue())};
                    if (callHistoryActivity.getContentResolver().delete(callsUri, "_id = ?", strArr2) <= 0) {
                        allDeleted = false;
                    }
                }
                callback.invoke(allDeleted);
                return unit;
            }
            default: {
                // Starts one contact lookup for each Call in the receiver list, each with a
                // handler built around the argument list.
                Iterator it2 = ((ArrayList) receiver).iterator();
                while (it2.hasNext()) {
                    CallDetailsKt.getCallContact((Call) it2.next(), new ActivityBackPressHandler((ArrayList) argument, 2));
                }
                return unit;
            }
        }
    }
}
