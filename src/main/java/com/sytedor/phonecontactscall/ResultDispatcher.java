/*
 * One callback class covers many unrelated result handlers and picks one by the type given at
 * construction. target and extra are cast to whatever the chosen case needs, so if type and the
 * captured objects do not match, a ClassCastException is thrown only when invoke runs. Several
 * cases replace a collection owned by an activity or fragment with the incoming results and then
 * refresh views through runOnUiThread, so view changes happen on the main thread whichever thread
 * calls invoke. Other cases resolve call details, update block state, write a quick response to a
 * Room database or place a call. Every case returns Unit.INSTANCE except cases 1 and 2, which
 * return whatever their helper returns.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.telecom.Call;
import android.telecom.PhoneAccountHandle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sytedor.phonecontactscall.helpers.CallDetailsKt;
import com.sytedor.phonecontactscall.helpers.CallManager;
import com.sytedor.phonecontactscall.helpers.services.CallService;
import com.sytedor.phonecontactscall.models.CallLogs;
import com.sytedor.phonecontactscall.models.CurrentCallDetails;
import com.sytedor.phonecontactscall.models.ResponseModel;
import com.sytedor.phonecontactscall.ui.activity.BlockActivity;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;
import com.sytedor.phonecontactscall.ui.activity.DeclineActivity;
import com.sytedor.phonecontactscall.ui.activity.QRActivity;
import com.sytedor.phonecontactscall.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Shared callback whose behaviour is selected by {@code type}; {@code target} and {@code extra}
 * carry the values captured for that behaviour.
 */
public final class ResultDispatcher implements ResultCallback {
    /**
     * The object the chosen case mainly acts on, such as an activity, fragment, call, context or
     * map; its expected class depends on type.
     */
    public final Object target;
    public final Object extra;
    /**
     * Values 0 to 14 have their own branches in invoke, and any other value falls through to the
     * search-results default.
     */
    public final int type;

    public ResultDispatcher(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object target = this.target;
        switch (this.type) {
            case 0:
                final ArrayList arrayList = (ArrayList) value;
                Intrinsics.checkNotNullParameter(arrayList, "resultList");
                final BlockActivity blockActivity = (BlockActivity) target;
                blockActivity.nativeAds.clear();
                // The reverse is done in place, so the caller's list is also left reversed; for
                // example, [a, b, c] is stored in nativeAds as [c, b, a].
                Collections.reverse(arrayList);
                blockActivity.nativeAds.addAll(arrayList);
                final ActivityBlockBinding activityBlockBinding = (ActivityBlockBinding) extra;
                blockActivity.runOnUiThread(new TaskRunnable(6, blockActivity, activityBlockBinding));
                return unit;
            case 1:
                final CurrentCallDetails currentCallDetails = (CurrentCallDetails) target;
                final AddDataResultCallback resultCallback = (AddDataResultCallback) extra;
                final Cursor cursor = (Cursor) value;
                // The helper does the contact lookup from the cursor, and its return value becomes
                // this callback's result.
                return CallDetailsKt.resolveContactFromCursor(currentCallDetails, resultCallback, cursor);
            case 2:
                final Context context = (Context) target;
                return CallService.handleCallDetails(context, (CallService) extra, (CurrentCallDetails) value);
            case 3:
                CurrentCallDetails callDetails = (CurrentCallDetails) value;
                Intrinsics.checkNotNullParameter(callDetails, "details");
                // Details are applied only while this call is still CallManager's primary call, so
                // a result for any other call is ignored.
                if (Intrinsics.areEqual((Call) target, CallManager.Companion.getPrimaryCall())) {
                    final CallingActivity callingActivity = (CallingActivity) extra;
                    callingActivity.currentCallDetails = callDetails;
                    if (AppUtils.hasBlockedNumber(callingActivity, callDetails.getNumber())) {
                        callingActivity.isNumberBlocked = true;
                    }
                    // A conference parent call gets an empty photo URI instead of the contact's
                    // photo.
                    String photoUri = !CallDetailsFormatter.isConferenceParent((Call) target) ? callDetails.getPhotoUri() : "";
                    callingActivity.runOnUiThread(new TaskRunnable(8, callingActivity, photoUri));
                }

                return unit;
            case 4:
                Boolean bool = (Boolean) value;
                final CallingActivity blockingActivity = (CallingActivity) target;
                // The boolean is the new blocked state. It sets or clears isNumberBlocked, picks
                // the matching toast, and is then used to redraw the block button.
                if (bool.booleanValue()) {
                    blockingActivity.isNumberBlocked = true;
                    ActivityUtils.showToast(blockingActivity, R.string.number_blocked);
                } else {
                    blockingActivity.isNumberBlocked = false;
                    ActivityUtils.showToast(blockingActivity, R.string.number_unblocked);
                }
                final AddContactBinding addContactBinding = (AddContactBinding) extra;
                ImageView imageView = addContactBinding.ivBlockBtn;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivBlockBtn");
                TextView textView = addContactBinding.tvBlock;
                Intrinsics.checkNotNullExpressionValue(textView, "tvBlock");
                blockingActivity.updateBlockButton(textView, imageView, bool.booleanValue());
                return unit;
            case 5:
                Cursor callCursor = (Cursor) value;
                Map map = (Map) target;
                List<CallLogs> list = (List) extra;
                Intrinsics.checkNotNullParameter(callCursor, "cursor");
                String number = callCursor.getString(callCursor.getColumnIndex("number"));
                // A null number becomes an empty string, so the map lookup and the CallLogs
                // constructor always get a non-null value.
                if (number == null) {
                    number = "";
                }
                String normalizedNumber = callCursor.getString(callCursor.getColumnIndex("normalized_number"));
                if (normalizedNumber == null) {
                    // Without a normalized value the raw number is used, so a row with number
                    // "123" groups under "123".
                    normalizedNumber = number;
                }
                int callType = callCursor.getInt(callCursor.getColumnIndex("type"));
                String dateString = callCursor.getString(callCursor.getColumnIndex("date"));
                Intrinsics.checkNotNullExpressionValue(dateString, "getString(...)");
                // new Date takes milliseconds since the epoch. A non-numeric text throws
                // NumberFormatException, and a null value fails the check above.
                long timestamp = Long.parseLong(dateString);
                String formattedDate = BackPressHelper.formatCallTime(new Date(timestamp));
                // The name is looked up by the raw number, not the normalized one. An unknown
                // number gets an empty name, which also makes the last constructor argument false.
                String contactName = (String) map.get(number);
                if (contactName == null) {
                    contactName = "";
                }
                // consecutive entries for the same number are merged into one log with a call count
                if ((!list.isEmpty()) && Intrinsics.areEqual(((CallLogs) CollectionsKt.last(list)).getNormalizedNumber(), normalizedNumber)) {
                    CallLogs lastLog = (CallLogs) CollectionsKt.last(list);
                    // A merged row keeps the name, number, type and date of the first row in its
                    // group; only the count grows.
                    lastLog.setCallCount(lastLog.getCallCount() + 1);
                } else {
                    list.add(new CallLogs(contactName, number, "", normalizedNumber, callType, formattedDate, 1, contactName.length() > 0));
                }
                return unit;
            case 6:
                final ArrayList numberList = (ArrayList) value;
                Intrinsics.checkNotNullParameter(numberList, "list");
                CallDetailsFragment callDetailsFragment = (CallDetailsFragment) target;
                FragmentActivity activity = callDetailsFragment.getActivity();
                // getActivity returns null when the fragment is not attached to an activity, and
                // then no dialog is shown.
                if (activity != null) {
                    CallLogs callLogs = (CallLogs) extra;
                    EdgeToEdgeHelper.showNumberDialog(activity, numberList, callLogs.getPhoneNumber(), new ContactAddLauncher(callDetailsFragment, callLogs));
                }

                return unit;
            case 7:
                Object detailsHost = this.extra;
                final ArrayList detailsResults = (ArrayList) value;
                Intrinsics.checkNotNullParameter(detailsResults, "resultList");
                final CallDetailsFragment detailsFragment = (CallDetailsFragment) target;
                // The list is refilled before the runnable is posted, so the refresh sees the new
                // contents.
                detailsFragment.callLogs.clear();
                detailsFragment.callLogs.addAll(detailsResults);
                CallLogUiUpdater callLogUiUpdater = new CallLogUiUpdater(detailsFragment, 2);
                ((FragmentActivity) detailsHost).runOnUiThread(callLogUiUpdater);
                return unit;
            case 8:
                Object contactsHost = this.extra;
                ArrayList contactResults = (ArrayList) value;
                Intrinsics.checkNotNullParameter(contactResults, "resultList");
                ContactsFragment contactsFragment = (ContactsFragment) target;
                contactsFragment.contactList.clear();
                contactsFragment.contactList.addAll(contactResults);
                ProgressIndicatorRunnable progressIndicatorRunnable = new ProgressIndicatorRunnable(contactsFragment, 2);
                ((FragmentActivity) contactsHost).runOnUiThread(progressIndicatorRunnable);
                return unit;
            case 9:
                String newData = (String) value;
                Intrinsics.checkNotNullParameter(newData, "newData");
                final ResponseModel responseModel = (ResponseModel) extra;
                final DeclineActivity declineActivity = (DeclineActivity) target;
                ActivityUtils.showToast(declineActivity, R.string.message_updated);
                // When quickResponseSource is null the database write is skipped, but the toast is
                // still shown and updateQuickResponses still runs.
                DeclinePresenter declinePresenter = declineActivity.quickResponseSource;
                if (declinePresenter != null) {
                    int id = responseModel.getId();
                    RoomDatabase database = (RoomDatabase) declinePresenter.database;
                    database.assertNotSuspendingTransaction();
                    SharedSQLiteStatement updateStatement = (UpdateResponseStatement) declinePresenter.updateStatement;
                    // Parameter 1 is bound to the new text and parameter 2 to the response id. The
                    // statement is released in the outer finally even if the update throws.
                    SupportSQLiteStatement statement = updateStatement.acquire();
                    statement.bindString(1, newData);
                    statement.bindLong(2, id);
                    try {
                        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, so
                        // endTransaction rolls the update back.
                        database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    } finally {
                        updateStatement.release(statement);
                    }
                }

                declineActivity.updateQuickResponses();
                return unit;
            case 10:
                final PhoneAccountHandle phoneAccountHandle = (PhoneAccountHandle) value;
                // The number carried in extra is dialled from the context in target, using the
                // phone account passed in as the result.
                PhoneCallUtils.placeCall((Context) target, (String) extra, phoneAccountHandle);
                return unit;
            case 11:
                ArrayList dialerResults = (ArrayList) value;
                Intrinsics.checkNotNullParameter(dialerResults, "resultList");
                // contactList is static, so this replaces the list shared by every DialerFragment.
                // The fragment to refresh comes from extra and the activity from target, the
                // opposite of the fragment cases above.
                ArrayList dialerContacts = DialerFragment.contactList;
                dialerContacts.clear();
                dialerContacts.addAll(dialerResults);
                DialerUiRunnable dialerUiRunnable = new DialerUiRunnable((DialerFragment) extra, 2);
                ((FragmentActivity) target).runOnUiThread(dialerUiRunnable);
                return unit;
            case 12:
                Object favoriteHost = this.extra;
                final ArrayList favoriteResults = (ArrayList) value;
                Intrinsics.checkNotNullParameter(favoriteResults, "resultList");
                final FavoriteFragment favoriteFragment = (FavoriteFragment) target;
                // Results that arrive while the fragment is not visible are dropped, and contacts
                // keeps its old value.
                if (favoriteFragment.isVisible()) {
                    (favoriteFragment.contacts = new ArrayList<>()).addAll(favoriteResults);
                    Activity hostActivity = (FragmentActivity) favoriteHost;
                    hostActivity.runOnUiThread(new TaskRunnable(21, favoriteFragment, hostActivity));
                }

                return unit;
            case 13:
                Object qrHolder = this.extra;
                Bitmap bitmap = (Bitmap) value;
                final QRActivity qrActivity = (QRActivity) target;
                // The loading dialog is dismissed whether or not a bitmap was produced. A null
                // bitmap leaves qrBitmap unchanged and posts no refresh.
                ActivityUtils.dismissDialog(qrActivity.loadingDialog);
                if (bitmap != null) {
                    qrActivity.qrBitmap = bitmap;
                    ImageHolder imageHolder = (ImageHolder) qrHolder;
                    qrActivity.runOnUiThread(new TaskRunnable(27, imageHolder, bitmap));
                }

                return unit;
            case 14:
                ArrayList filterList = (ArrayList) value;
                Intrinsics.checkNotNullParameter(filterList, "filterList");
                // The query is trimmed before it is stored, so "  ann " is saved as "ann".
                String query = StringsKt.trim((String) extra).toString();
                SearchActivity searchActivity = (SearchActivity) target;
                searchActivity.lastQuery = query;
                ContactAdapter contactAdapter = searchActivity.resultAdapter;
                if (contactAdapter != null) {
                    contactAdapter.updateList(filterList);
                }

                try {
                    ContactFormViews contactFormViews = searchActivity.binding;
                    if (contactFormViews != null) {
                        LayoutBinding layoutBinding = (LayoutBinding) contactFormViews.adapterHolder;
                        // An empty result shows the root of the binding's adapterHolder layout,
                        // and a non-empty result hides it. Any exception here is swallowed, so the
                        // adapter update above still stands.
                        if (filterList.isEmpty()) {
                            LinearLayout root = (LinearLayout) layoutBinding.rootView;
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            ActivityUtils.show(root);
                        } else {
                            LinearLayout root = (LinearLayout) layoutBinding.rootView;
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            ActivityUtils.hide(root);
                        }
                    }
                } catch (Exception ignored) {
                }

                return unit;
            default:
                final ArrayList searchResults = (ArrayList) value;
                Intrinsics.checkNotNullParameter(searchResults, "resultList");
                final SearchActivity pendingSearchActivity = (SearchActivity) target;
                // Sets the pending-change flag and replaces the static allContacts shared by all
                // SearchActivity instances. The refresh is then posted with the binding taken from
                // extra.
                pendingSearchActivity.hasPendingChange = true;
                SearchActivity.allContacts.clear();
                SearchActivity.allContacts.addAll(searchResults);
                final ContactFormViews searchBinding = (ContactFormViews) extra;
                pendingSearchActivity.runOnUiThread(new SearchResultRunnable(0, searchBinding, pendingSearchActivity));
                return unit;
        }
    }
}
