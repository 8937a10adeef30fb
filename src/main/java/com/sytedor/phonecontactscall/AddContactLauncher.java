/*
 * Turns a (name, type) callback into a launch of AddContactActivity with a Bundle holding name,
 * type and number. The actionId chooses what target is and where the number comes from. Case 0
 * takes it from a call log entry and launches through the activity's result launcher. Case 1 takes
 * it from the current call and then notifies the calling activity, case 2 passes an empty number
 * from the contacts fragment, and any other id uses the dialer's typed digits. Every path returns
 * Unit.
 */
package com.sytedor.phonecontactscall;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.sytedor.phonecontactscall.models.CurrentCallDetails;
import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;
import com.sytedor.phonecontactscall.ui.activity.CallLogDetailsActivity;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddContactLauncher implements Function2 {
    /**
     * Picks the branch in invoke, and target must have the type that branch casts to or invoke
     * throws ClassCastException: 0 is CallLogDetailsActivity, 1 is CallingActivity, 2 is
     * ContactsFragment, and any other value is DialerFragment.
     */
    public final int actionId;
    public final Object target;

    public AddContactLauncher(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String name;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.target;
        int i = this.actionId;
        String str = (String) obj;
        String str2 = (String) obj2;
        switch (i) {
            case 0:
                CallLogDetailsActivity callLogActivity = (CallLogDetailsActivity) obj3;
                // Both arguments must be non-null Strings; the checks throw before any Bundle is
                // built, so nothing is launched on null input.
                Intrinsics.checkNotNullParameter(str, "name");
                Intrinsics.checkNotNullParameter(str2, "type");
                Intent intent = new Intent(callLogActivity, AddContactActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("name", str);
                bundle.putString("type", str2);
                bundle.putString("number", callLogActivity.callLog.getPhoneNumber());
                intent.putExtras(bundle);
                // Uses the activity's registered launcher instead of a plain start, so the
                // add-contact screen's result is delivered back to CallLogDetailsActivity.
                callLogActivity.setDefaultLauncher.launch(intent);
                break;
            case 1:
                CallingActivity callingActivity = (CallingActivity) obj3;
                Intrinsics.checkNotNullParameter(str, "name");
                Intrinsics.checkNotNullParameter(str2, "type");
                Bundle bundle2 = new Bundle();
                bundle2.putString("name", str);
                bundle2.putString("type", str2);
                CurrentCallDetails currentCallDetails = callingActivity.currentCallDetails;
                // Falls back to an empty string when there is no current call or its number is
                // null, so the number extra is never null.
                String number = (currentCallDetails == null || (name = currentCallDetails.getNumber()) == null) ? "" : name;
                bundle2.putString("number", number);
                ActivityUtils.launchActivity(callingActivity, AddContactActivity.class, bundle2);
                // Runs only after the launch call has returned, so the calling activity is
                // notified once the add-contact screen has been requested.
                callingActivity.onAddContactStarted();
                break;
            case 2:
                ContactsFragment contactsFragment = (ContactsFragment) obj3;
                Intrinsics.checkNotNullParameter(str, "name");
                Intrinsics.checkNotNullParameter(str2, "type");
                Bundle bundle3 = new Bundle();
                bundle3.putString("name", str);
                bundle3.putString("type", str2);
                bundle3.putString("number", "");
                FragmentActivity activity = contactsFragment.getActivity();
                // A fragment not attached to an activity returns null here, and then nothing is
                // launched although invoke still returns Unit.
                if (activity != null) {
                    ActivityUtils.launchActivity(activity, AddContactActivity.class, bundle3);
                    break;
                }
                break;
            default:
                DialerFragment dialerFragment = (DialerFragment) obj3;
                // Reads the shared static digit buffer, so the number is whatever is typed at that
                // moment; for example, after pressing 5 three times the extra is "555".
                StringBuilder sb = DialerFragment.dialedNumber;
                Intrinsics.checkNotNullParameter(str, "name");
                Intrinsics.checkNotNullParameter(str2, "type");
                Bundle bundle4 = new Bundle();
                bundle4.putString("name", str);
                bundle4.putString("type", str2);
                bundle4.putString("number", sb.toString());
                FragmentActivity activity2 = dialerFragment.getActivity();
                if (activity2 != null) {
                    ActivityUtils.launchActivity(activity2, AddContactActivity.class, bundle4);
                    break;
                }
                break;
        }
        return unit;
    }
}
