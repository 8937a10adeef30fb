/*
 * Bundles six result callbacks behind one AddDataResultCallback. invoke casts its single argument
 * and the three stored arguments according to caseIndex, then runs the matching branch. The
 * branches cover refreshing the block list after a block-state result, showing a contact's display
 * name, resolving a call's contact, choosing a phone account, placing or routing a call, and
 * firing a CALL intent. Callers must put each argument in the position the chosen branch casts it
 * from, or invoke fails with ClassCastException.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.telecom.PhoneAccountHandle;

import com.sytedor.phonecontactscall.helpers.CallDetailsKt;
import com.sytedor.phonecontactscall.models.BlockedContacts;
import com.sytedor.phonecontactscall.models.CurrentCallDetails;
import com.sytedor.phonecontactscall.ui.activity.BlockActivity;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

// One callback class shared by several call sites; caseIndex selects the action.
public final class CallActionHandler implements AddDataResultCallback {
    /**
     * Values 0 to 4 pick a branch; any other value, such as 5, falls to the default call-intent
     * branch.
     */
    public final int caseIndex;
    public final Object argumentA;
    public final Object argumentB;
    public final Object argumentC;

    public CallActionHandler(Object obj, Object obj2, Object obj3, int i) {
        this.caseIndex = i;
        // The general constructor stores its first argument in argumentB and its second in
        // argumentA. For example, new CallActionHandler(activity, contact, binding, 0) yields
        // argumentB activity, argumentA contact and argumentC binding, matching what case 0 casts.
        this.argumentB = obj;
        this.argumentA = obj2;
        this.argumentC = obj3;
    }

    /**
     * Always selects case 1, with the fields assigned in the positions that branch reads them
     * from.
     */
    public CallActionHandler(BlockedContacts blockedContacts, BlockActivity blockActivity, ContactViewHolder contactViewHolder) {
        this.caseIndex = 1;
        this.argumentA = blockedContacts;
        this.argumentB = blockActivity;
        this.argumentC = contactViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.argumentC;
        Object obj3 = this.argumentA;
        Object obj4 = this.argumentB;
        // Every branch returns Unit except case 2, which returns whatever resolveCallContactResult
        // produces.
        switch (this.caseIndex) {
            case 0: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // Only a false result triggers the toast, the removal from nativeAds and the list
                // refresh; true does nothing.
                if (!booleanValue) {
                    BlockActivity blockActivity = (BlockActivity) obj4;
                    ActivityUtils.showToast(blockActivity, R.string.number_unblocked);
                    blockActivity.nativeAds.remove((BlockedContacts) obj3);
                    blockActivity.refreshAdsList((ActivityBlockBinding) obj2);
                }
                return unit;
            }
            case 1: {
                String str = (String) obj;
                AppUtils.checkParameterIsNotNull(str, "it");
                BlockedContacts blockedContacts = (BlockedContacts) obj3;
                blockedContacts.setContactName(str);
                String contactName = blockedContacts.getContactName();
                // Falls back from the name to the phone number, then to "(Unknown)" when both are
                // empty. For example, an empty name with number "555" shows "555".
                if (contactName.length() <= 0) {
                    contactName = blockedContacts.getPhoneNumber();
                    if (contactName.length() <= 0) {
                        contactName = "(Unknown)";
                    }
                }
                ((BlockActivity) obj4).runOnUiThread(new TaskRunnable(5, (ContactViewHolder) obj2, contactName));
                return unit;
            }
            case 2:
                return CallDetailsKt.resolveCallContactResult((Ref.ObjectRef) obj4, (String) obj3, (AddDataResultCallback) obj2, (CurrentCallDetails) obj);
            case 3:
                if (((Boolean) obj).booleanValue()) {
                    PhoneAccountHandle defaultOutgoingPhoneAccount = ActivityUtils.getTelecomManager((Context) obj4).getDefaultOutgoingPhoneAccount("tel");
                    AddDataResultCallback addDataResultCallback = (AddDataResultCallback) obj2;
                    Intent intent = (Intent) obj3;
                    // An account handle carried in the intent wins over the default outgoing
                    // account. If neither exists, the callback is never invoked.
                    if (intent == null || !intent.hasExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE")) {
                        if (defaultOutgoingPhoneAccount != null) {
                            addDataResultCallback.invoke(defaultOutgoingPhoneAccount);
                        }
                    } else {
                        Parcelable parcelableExtra = intent.getParcelableExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE");
                        AppUtils.checkNotNull(parcelableExtra);
                        addDataResultCallback.invoke(parcelableExtra);
                    }
                }
                return unit;
            case 4:
                // True delegates to the stored ActionCallback. False places the call directly or,
                // with more than one SIM, shows a chooser.
                if (((Boolean) obj).booleanValue()) {
                    ((ActionCallback) obj4).invoke();
                } else {
                    Activity activity = (Activity) obj3;
                    if (PhoneCallUtils.hasMultipleSims(activity)) {
                        ArrayList simCardAccounts = PhoneCallUtils.getSimCardAccounts(activity);
                        // With multiple SIMs but no accounts returned, nothing happens and no call
                        // is made.
                        if (!simCardAccounts.isEmpty()) {
                            ActivityUtils.showSimChooser(activity, simCardAccounts, (String) obj2);
                        }
                    } else {
                        PhoneCallUtils.makeCall(activity, (String) obj2);
                    }
                }
                return unit;
            default:
                // The number from argumentB becomes a tel: URI with no fragment.
                Intent putExtra = new Intent("android.intent.action.CALL").setData(Uri.fromParts("tel", (String) obj4, null));
                PhoneAccountHandle phoneAccountHandle = (PhoneAccountHandle) obj3;
                if (phoneAccountHandle != null) {
                    putExtra.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", phoneAccountHandle);
                }
                Context context = (Context) obj2;
                // When the app's own dialer activity is enabled, the intent is pinned to it
                // instead of letting the system pick a handler.
                if (ActivityUtils.isDialerActivityEnabled(context)) {
                    putExtra.setClassName(context.getPackageName(), "com.sytedor.phonecontactscall.ui.activity.DialerActivity");
                }
                ActivityUtils.startActivitySafely(context, putExtra);
                return unit;
        }
    }
}
