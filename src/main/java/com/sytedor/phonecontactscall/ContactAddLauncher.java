/*
 * Two-argument callback that opens AddContactActivity prefilled with a name, a type and the phone
 * number of the captured call log entry.
 */
package com.sytedor.phonecontactscall;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.sytedor.phonecontactscall.models.CallLogs;
import com.sytedor.phonecontactscall.ui.activity.AddContactActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContactAddLauncher implements Function2 {
    public final CallDetailsFragment host;
    public final CallLogs callLogs;

    public ContactAddLauncher(CallDetailsFragment host, CallLogs callLogs) {
        this.host = host;
        this.callLogs = callLogs;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Arguments arrive untyped and are cast to String, so a non-String value fails with
        // ClassCastException before the bundle is built.
        String name = (String) first;
        String type = (String) second;
        AppUtils.checkParameterIsNotNull(name, "name");
        AppUtils.checkParameterIsNotNull(type, "type");
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("type", type);
        bundle.putString("number", callLogs.getPhoneNumber());
        // If the fragment has no activity, nothing is started, but Unit is still returned.
        FragmentActivity fragmentActivity = host.getActivity();
        if (fragmentActivity != null) {
            ActivityUtils.startActivity(fragmentActivity, AddContactActivity.class, bundle);
        }
        return Unit.INSTANCE;
    }
}
