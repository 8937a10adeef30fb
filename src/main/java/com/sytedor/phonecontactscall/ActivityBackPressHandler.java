/*
 * Serves as one ResultCallback for several unrelated callbacks. caseIndex, fixed at construction,
 * picks the branch that invoke runs, and receiver is the object that branch casts and acts on: an
 * activity, a fragment, a list or a Ref holder. Five branches handle back presses for
 * BlockActivity, LanguageActivity, QRActivity, SetDefaultActivity and StartActivity by logging an
 * analytics event and then finishing or navigating. The other five check history selection,
 * collect call details without duplicates, read a number from a cursor, launch a contact action
 * and place a call. Every branch returns Unit.INSTANCE except case 1, which returns a Boolean.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.telecom.PhoneAccountHandle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytedor.phonecontactscall.models.CallHistory;
import com.sytedor.phonecontactscall.models.CurrentCallDetails;
import com.sytedor.phonecontactscall.ui.activity.BlockActivity;
import com.sytedor.phonecontactscall.ui.activity.CallHistoryActivity;
import com.sytedor.phonecontactscall.ui.activity.DialerActivity;
import com.sytedor.phonecontactscall.ui.activity.LanguageActivity;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;
import com.sytedor.phonecontactscall.ui.activity.QRActivity;
import com.sytedor.phonecontactscall.ui.activity.SetDefaultActivity;
import com.sytedor.phonecontactscall.ui.activity.StartActivity;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import androidx.activity.OnBackPressedCallback;

public final class ActivityBackPressHandler implements ResultCallback {
    /**
     * Selects the branch run by invoke: 0 to 8 have their own cases, and any other value, negative
     * ones included, falls to the StartActivity back-press branch.
     */
    public final int caseIndex;
    /**
     * Stored uncast, so a receiver whose type does not match the chosen branch only fails with
     * ClassCastException when invoke runs.
     */
    public final Object receiver;

    public ActivityBackPressHandler(Object obj, int i) {
        this.caseIndex = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        String empty = "";
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.receiver;
        switch (this.caseIndex) {
            case 0:
                OnBackPressedCallback addCallback = (OnBackPressedCallback) obj;
                AppUtils.checkParameterIsNotNull(addCallback, "$this$addCallback");
                Log.e("PhoneDialer----", "BlockActOnBck");
                // The analytics event is skipped while DialerApplication.firebaseAnalytics is
                // still null, but the activity finishes either way.
                FirebaseAnalytics firebaseAnalytics = DialerApplication.firebaseAnalytics;
                if (firebaseAnalytics != null) {
                    StringUtils2.logEvent(firebaseAnalytics, "BlockActOnBck");
                }
                ((BlockActivity) obj2).finish();
                return unit;
            case 1:
                CallHistory callHistory = (CallHistory) obj;
                AppUtils.checkParameterIsNotNull(callHistory, "historyItem");
                // True when the item's history ID is already in the activity's allItems
                // collection.
                return Boolean.valueOf(((CallHistoryActivity) obj2).allItems.contains(callHistory.getHistoryID()));
            case 2:
                CurrentCallDetails currentCallDetails = (CurrentCallDetails) obj;
                AppUtils.checkParameterIsNotNull(currentCallDetails, "callDetails");
                ArrayList<CurrentCallDetails> callDetailsList = (ArrayList) obj2;
                // contains relies on CurrentCallDetails.equals, so an entry equal to one already
                // present is not added again; the check scans the whole list.
                if (!callDetailsList.contains(currentCallDetails)) {
                    callDetailsList.add(currentCallDetails);
                }
                return unit;
            case 3:
                Ref.ObjectRef numberRef = (Ref.ObjectRef) obj2;
                Cursor cursor = (Cursor) obj;
                // Reads the row the cursor is already positioned on. A missing column makes
                // getColumnIndex return -1 and getString throw; the catch swallows that and leaves
                // numberRef unchanged. A null value is stored as empty text.
                try {
                    String string = cursor.getString(cursor.getColumnIndex("number"));
                    if (string != null) {
                        empty = string;
                    }
                    numberRef.element = empty;
                } catch (Exception unused) {
                }
                // Reached after every outcome of the try, because all exceptions are caught, so
                // the cursor is always closed here and the caller must not use it again.
                cursor.close();
                return unit;
            case 4:
                ArrayList<String> list = (ArrayList) obj;
                AppUtils.checkParameterIsNotNull(list, "list");
                Fragment fragment = (ContactsFragment) obj2;
                FragmentActivity activity = fragment.getActivity();
                // getActivity is null once the fragment is detached, and then no contact action is
                // launched.
                if (activity != null) {
                    EdgeToEdgeHelper.launchContactAction(activity, list, empty, new AddContactLauncher(fragment, 2));
                }
                return unit;
            case 5:
                PhoneAccountHandle phoneAccountHandle = (PhoneAccountHandle) obj;
                DialerActivity dialerActivity = (DialerActivity) obj2;
                // With no account handle no call is placed, but the dialer screen still finishes.
                if (phoneAccountHandle != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("android.telecom.extra.PHONE_ACCOUNT_HANDLE", phoneAccountHandle);
                    bundle.putBoolean("android.telecom.extra.START_CALL_WITH_VIDEO_STATE", false);
                    bundle.putBoolean("android.telecom.extra.START_CALL_WITH_SPEAKERPHONE", false);
                    // Places the call to the activity's callUri through the chosen account, with
                    // speakerphone off.
                    ActivityUtils.getTelecomManager(dialerActivity).placeCall(dialerActivity.callUri, bundle);
                }
                dialerActivity.finish();
                return unit;
            case 6:
                OnBackPressedCallback addCallback2 = (OnBackPressedCallback) obj;
                AppUtils.checkParameterIsNotNull(addCallback2, "$this$addCallback");
                // Unlike the other back-press branches, this one leaves through
                // saveLanguageAndNavigate instead of calling finish.
                Log.e("PhoneDialer----", "LanguageActOnBck");
                FirebaseAnalytics firebaseAnalytics2 = DialerApplication.firebaseAnalytics;
                if (firebaseAnalytics2 != null) {
                    StringUtils2.logEvent(firebaseAnalytics2, "LanguageActOnBck");
                }
                ((LanguageActivity) obj2).saveLanguageAndNavigate();
                return unit;
            case 7:
                OnBackPressedCallback addCallback3 = (OnBackPressedCallback) obj;
                AppUtils.checkParameterIsNotNull(addCallback3, "$this$addCallback");
                Log.e("PhoneDialer----", "QRActOnBck");
                FirebaseAnalytics firebaseAnalytics3 = DialerApplication.firebaseAnalytics;
                if (firebaseAnalytics3 != null) {
                    StringUtils2.logEvent(firebaseAnalytics3, "QRActOnBck");
                }
                ((QRActivity) obj2).finish();
                return unit;
            case 8:
                OnBackPressedCallback addCallback4 = (OnBackPressedCallback) obj;
                AppUtils.checkParameterIsNotNull(addCallback4, "$this$addCallback");
                Log.e("PhoneDialer----", "SetDefaultActOnBck");
                FirebaseAnalytics firebaseAnalytics4 = DialerApplication.firebaseAnalytics;
                if (firebaseAnalytics4 != null) {
                    StringUtils2.logEvent(firebaseAnalytics4, "SetDefaultActOnBck");
                }
                SetDefaultActivity setDefaultActivity = (SetDefaultActivity) obj2;
                // Back leaves this screen only once the app is the default dialer: it then opens
                // MainActivity, forwarding isFromOpen, and finishes. Otherwise it calls
                // requestDefaultDialer and the screen stays open.
                if (ActivityUtils.isDefaultDialer(setDefaultActivity)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("isFromOpen", setDefaultActivity.isFromOpen);
                    ActivityUtils.startActivityWithExtras(setDefaultActivity, MainActivity.class, bundle2);
                    setDefaultActivity.finish();
                } else {
                    ActivityUtils.requestDefaultDialer(setDefaultActivity);
                }
                return unit;
            default:
                OnBackPressedCallback addCallback5 = (OnBackPressedCallback) obj;
                AppUtils.checkParameterIsNotNull(addCallback5, "$this$addCallback");
                Log.e("PhoneDialer----", "StartActOnBck");
                FirebaseAnalytics firebaseAnalytics5 = DialerApplication.firebaseAnalytics;
                if (firebaseAnalytics5 != null) {
                    StringUtils2.logEvent(firebaseAnalytics5, "StartActOnBck");
                }
                Bundle bundle3 = new Bundle();
                // Back from the start screen does not exit: it opens LanguageActivity with
                // isFromOpen set to true, then finishes this activity.
                bundle3.putBoolean("isFromOpen", true);
                Activity startActivity = (StartActivity) obj2;
                ActivityUtils.startActivityWithExtras(startActivity, LanguageActivity.class, bundle3);
                startActivity.finish();
                return unit;
        }
    }
}
