/*
 * Bundles six no-argument actions behind one ActionCallback, with caseIndex choosing the branch
 * that invoke runs. The branches block a number, look up a contact for a call, request the
 * default-dialer role for a fragment (two variants), load one contact by id, and render text as a
 * QR bitmap. Several branches hand their result to an AddDataResultCallback passed in one of the
 * stored arguments instead of returning it. Case 0 chains into CallActionHandler case 0, so the
 * two classes must agree on argument positions.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.sytedor.phonecontactscall.helpers.CallDetailsKt;
import com.sytedor.phonecontactscall.models.BlockedContacts;
import com.sytedor.phonecontactscall.models.Contacts;
import com.sytedor.phonecontactscall.models.CurrentCallDetails;
import com.sytedor.phonecontactscall.ui.activity.BlockActivity;
import com.sytedor.phonecontactscall.ui.activity.QRActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.io.CloseableKt;

// One action class shared by several call sites; caseIndex selects the action.
public final class DialerActionRunnable implements ActionCallback {
    /**
     * Selects a branch from 0 to 4; any other value falls to the default QR-code branch.
     */
    public final int caseIndex;
    public final Object argumentA;
    public final Object argumentB;
    public final Object argumentC;

    /**
     * Unlike CallActionHandler, arguments are stored in order: the first goes to argumentA, the
     * second to argumentB and the third to argumentC.
     */
    public DialerActionRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.caseIndex = i;
        this.argumentA = obj;
        this.argumentB = obj2;
        this.argumentC = obj3;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.argumentB;
        Object obj2 = this.argumentC;
        Object obj3 = this.argumentA;
        switch (this.caseIndex) {
            case 0: {
                BlockActivity blockActivity = (BlockActivity) obj3;
                ActivityBlockBinding activityBlockBinding = (ActivityBlockBinding) obj2;
                BlockedContacts blockedContacts = (BlockedContacts) obj;
                // The blocking call receives a case-0 CallActionHandler. It passes activity,
                // contact and binding in the positions that constructor expects, so the follow-up
                // removes this contact from the list.
                AppUtils.blockNumbers(blockActivity, blockedContacts.getPhoneNumber(), null, true, new CallActionHandler(blockActivity, blockedContacts, activityBlockBinding, 0));
                return unit;
            }
            case 1:
                // Returns the helper's result directly instead of Unit.
                return CallDetailsKt.resolveContactByNumber((String) obj3, (AddDataResultCallback) obj, (CurrentCallDetails) obj2);
            case 4:
                DialerFragment dialerFragment = (DialerFragment) obj3;
                // The number is stored on the fragment before any request is launched, so it is
                // set even when no request is made.
                dialerFragment.numberToCall = (String) obj;
                if (ActivityUtils.isAtLeastQ()) {
                    RoleManager roleManager = ((Activity) obj2).getSystemService(RoleManager.class);
                    // If the role is unavailable or already held, nothing is launched and the
                    // branch just returns.
                    if (RoleHelper.isRoleAvailable(roleManager) && !RoleHelper.isRoleHeld(roleManager)) {
                        ActivityResultLauncher<Intent> launcher = dialerFragment.permissionLauncher;
                        Intent createRequestRoleIntent = RoleHelper.createRequestRoleIntent(roleManager);
                        AppUtils.checkNotNullWithMessage(createRequestRoleIntent, "createRequestRoleIntent(...)");
                        launcher.launch(createRequestRoleIntent);
                    }
                } else {
                    Activity activity = (Activity) obj2;
                    Intent putExtra = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER").putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", activity.getPackageName());
                    // Launch failures on the pre-Q path are swallowed, and the stored number stays
                    // in place.
                    try {
                        dialerFragment.permissionLauncher.launch(putExtra);
                    } catch (Exception unused) {
                    }
                }
                return unit;
            case 3:
                HashMap hashMap = new HashMap();
                ArrayList arrayList = new ArrayList();
                Activity activity2 = (Activity) obj3;
                // Without READ_CONTACTS the callback is never invoked, so the caller receives no
                // list at all.
                if (ActivityUtils.hasPermission(activity2, "android.permission.READ_CONTACTS")) {
                    Uri uri = ContactsContract.Contacts.CONTENT_URI;
                    String[] strArr = {"_id", "display_name", "photo_uri", "starred"};
                    // argumentB is the contact _id, used as the single selection argument.
                    String[] strArr2 = {(String) obj};
                    AppUtils.checkNotNull(uri);
                    // CursorContactsLoader in mode 1 fills hashMap from each row, and the map's
                    // values become the result list.
                    CursorContactsLoader loader = new CursorContactsLoader(hashMap, 1);
                    try {
                        // Query and loader exceptions are swallowed, so a failure yields an empty
                        // or partial list rather than an error.
                        Cursor query = activity2.getContentResolver().query(uri, strArr, "_id=?", strArr2, null);
                        if (query != null) {
                            Cursor cursor = query;
                            Throwable th = null;
                            try {
                                Cursor cursor2 = cursor;
                                if (cursor2.moveToFirst()) {
                                    do {
                                        loader.invoke(cursor2);
                                    } while (cursor2.moveToNext());
                                }
                            } catch (Throwable th2) {
                                // Closes the cursor with the pending exception attached before
                                // rethrowing it. The normal path closes the cursor below with no
                                // exception.
                                try {
                                    throw th2;
                                } catch (Throwable th3) {
                                    CloseableKt.closeFinally(cursor, th2);
                                    throw th3;
                                }
                            }
                            CloseableKt.closeFinally(cursor, th);
                        }
                    } catch (Exception unused2) {
                    }
                    Collection values = hashMap.values();
                    AppUtils.checkNotNullWithMessage(values, "<get-values>(...)");
                    Iterator it = values.iterator();
                    while (it.hasNext()) {
                        arrayList.add((Contacts) it.next());
                    }
                    // Sorting is skipped for zero or one entry, which is the usual result of an
                    // _id lookup.
                    if (arrayList.size() > 1) {
                        CollectionsKt.sortWith(arrayList, new ContactComparator(4));
                    }
                    ((AddDataResultCallback) obj2).invoke(arrayList);
                }
                return unit;
            case 2:
                ContactsFragment contactsFragment = (ContactsFragment) obj3;
                // Same role request as case 4, but this branch stores the string in searchQuery
                // and launches through contactPicker.
                contactsFragment.searchQuery = (String) obj;
                if (ActivityUtils.isAtLeastQ()) {
                    RoleManager roleManager2 = ((Activity) obj2).getSystemService(RoleManager.class);
                    if (RoleHelper.isRoleAvailable(roleManager2) && !RoleHelper.isRoleHeld(roleManager2)) {
                        ActivityResultLauncher<Intent> launcher2 = contactsFragment.contactPicker;
                        Intent createRequestRoleIntent2 = RoleHelper.createRequestRoleIntent(roleManager2);
                        AppUtils.checkNotNullWithMessage(createRequestRoleIntent2, "createRequestRoleIntent(...)");
                        launcher2.launch(createRequestRoleIntent2);
                    }
                } else {
                    Activity activity3 = (Activity) obj2;
                    Intent putExtra2 = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER").putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", activity3.getPackageName());
                    try {
                        contactsFragment.contactPicker.launch(putExtra2);
                    } catch (Exception unused3) {
                    }
                }
                return unit;
            default: {
                String str = (String) obj3;
                AddDataResultCallback addDataResultCallback = (AddDataResultCallback) obj2;
                // The bitmap and the encoded matrix are both 350 by 350, so each matrix cell maps
                // to exactly one pixel.
                Bitmap createBitmap = Bitmap.createBitmap(350, 350, Bitmap.Config.ARGB_8888);
                AppUtils.checkNotNullWithMessage(createBitmap, "createBitmap(...)");
                MultiFormatWriter codecHelper = new MultiFormatWriter();
                EnumMap enumMap = new EnumMap(EncodeHintType.class);
                enumMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
                // A margin of 3 modules of quiet zone surrounds the code, and UTF-8 lets non-ASCII
                // text be encoded.
                enumMap.put(EncodeHintType.MARGIN, 3);
                try {
                    BitMatrix matrix = codecHelper.encode(str, BarcodeFormat.QR_CODE, 350, 350, enumMap);
                    for (int i2 = 0; i2 < 350; i2++) {
                        for (int i3 = 0; i3 < 350; i3++) {
                            // matrix.get takes x then y, matching the x, y order of setPixel. Set
                            // modules become darkGreen and unset ones viewGrey.
                            boolean isSet = matrix.get(i2, i3);
                            QRActivity qRActivity = (QRActivity) obj;
                            createBitmap.setPixel(i2, i3, isSet ? ContextCompat.getColor(qRActivity, R.color.darkGreen) : ContextCompat.getColor(qRActivity, R.color.viewGrey));
                        }
                    }
                    addDataResultCallback.invoke(createBitmap);
                    return unit;
                } catch (WriterException unused4) {
                    // An encoding failure reports null to the callback instead of a bitmap, so the
                    // receiver must handle null.
                    addDataResultCallback.invoke(null);
                    return unit;
                }
            }
        }
    }
}
