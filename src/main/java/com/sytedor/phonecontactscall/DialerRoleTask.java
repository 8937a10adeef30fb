/*
 * Runs one of two actions for a ContactDetailsActivity, chosen by the mode given at construction.
 * Mode 0 deletes the shown contact's raw contacts and reports the outcome through a
 * ContactDetailsResultCallback2. Any other mode asks the user to make this app the default dialer.
 * Both paths read the activity's fields directly, using contact for the delete and
 * dialerRoleLauncher for the request, and invoke returns Unit in every case.
 */
package com.sytedor.phonecontactscall;

import android.app.role.RoleManager;
import android.content.ContentProviderOperation;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.provider.ContactsContract;

import com.sytedor.phonecontactscall.ui.activity.ContactDetailsActivity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.activity.result.ActivityResultLauncher;

public final class DialerRoleTask implements ActionCallback {
    /**
     * Chooses the action in invoke: 0 means delete, and any other value means the dialer request.
     */
    public final int mode;
    public final ContactDetailsActivity activity;

    public DialerRoleTask(ContactDetailsActivity contactDetailsActivity, int i) {
        this.mode = i;
        this.activity = contactDetailsActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ContactDetailsActivity contactDetailsActivity = this.activity;
        switch (this.mode) {
            case 0:
                String[] strArr = new String[1];
                int contactID = contactDetailsActivity.contact.getContactID();
                // Created before the batch runs, so success and both kinds of failure report to
                // the same callback.
                ContactDetailsResultCallback2 contactDetailsResultCallback2 = new ContactDetailsResultCallback2(contactDetailsActivity, 1);
                ArrayList<ContentProviderOperation> arrayList = new ArrayList<>();
                ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI);
                strArr[0] = String.valueOf(contactID);
                // Matches every raw contact whose contact_id equals the shown contact's ID; for
                // example, ID 42 gives the selection argument "42".
                arrayList.add(builder.withSelection("contact_id=?", strArr).build());
                try {
                    // Runs the delete as a batch against the contacts provider authority; true is
                    // reported only if applyBatch returns without throwing.
                    contactDetailsActivity.getContentResolver().applyBatch("com.android.contacts", arrayList);
                    Boolean bool = Boolean.TRUE;
                    contactDetailsResultCallback2.invoke(bool);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    Boolean bool2 = Boolean.FALSE;
                    contactDetailsResultCallback2.invoke(bool2);
                } catch (OperationApplicationException e2) {
                    e2.printStackTrace();
                    Boolean bool3 = Boolean.FALSE;
                    contactDetailsResultCallback2.invoke(bool3);
                }
                return unit;
            default:
                // With role support, the request is launched only when the role exists and this
                // app does not already hold it; otherwise nothing happens.
                if (ActivityUtils.supportsRoles()) {
                    RoleManager roleManager = contactDetailsActivity.getSystemService(RoleManager.class);
                    if (RoleHelper.isRoleAvailable(roleManager) && !RoleHelper.isRoleHeld(roleManager)) {
                        Intent requestIntent = RoleHelper.createRequestRoleIntent(roleManager);
                        Intrinsics.checkNotNullExpressionValue(requestIntent, "createRequestRoleIntent(...)");
                        contactDetailsActivity.dialerRoleLauncher.launch(requestIntent);
                    }
                } else {
                    // Without role support, falls back to the telecom change-default-dialer
                    // intent, which names this app's package.
                    Intent intent = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER").putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", contactDetailsActivity.getPackageName());
                    try {
                        ActivityResultLauncher<Intent> launcher = contactDetailsActivity.dialerRoleLauncher;
                        Intrinsics.checkNotNull(intent);
                        launcher.launch(intent);
                    } catch (Exception unused) {
                        // launch failures are ignored
                    }
                }
                return unit;
        }
    }
}
