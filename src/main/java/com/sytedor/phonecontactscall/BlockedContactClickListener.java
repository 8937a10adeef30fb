/*
 * Handles clicks for four unrelated screens: type picks the branch, and the three Object fields
 * hold whatever that branch casts them to. Type 0 offers to unblock a blocked contact through a
 * confirmation dialog. Type 1 closes a balloon on the calling screen and hands response data to a
 * callback. Type 2 checks the text typed into an add-data dialog and hands it on, and any other
 * type opens a search result's details or calls its number. The constructor arguments must match
 * the casts of the chosen branch, or onClick throws ClassCastException.
 */
package com.sytedor.phonecontactscall;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.sytedor.phonecontactscall.models.BlockedContacts;
import com.sytedor.phonecontactscall.models.Contacts;
import com.sytedor.phonecontactscall.models.ResponseModel;
import com.sytedor.phonecontactscall.ui.activity.BlockActivity;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;
import com.sytedor.phonecontactscall.ui.activity.ContactDetailsActivity;
import com.sytedor.phonecontactscall.ui.activity.DeclineActivity;
import com.sytedor.phonecontactscall.ui.activity.SearchActivity;
import com.skydoves.balloon.Balloon;
import kotlin.text.StringsKt;

public final class BlockedContactClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 select their own branches; every other value falls to the search-result branch.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public BlockedContactClickListener(Object obj, Object obj2, Object obj3, int type) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void onClick(View view) {
        // Copied into locals because each branch casts the same fields to different types.
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (type) {
            case 0:
                {
                    BlockActivity activity = (BlockActivity) first;
                    // Unblocking is offered only when isDefaultDialer reports true; otherwise the
                    // user just gets the set_app_as_default toast.
                    if (ActivityUtils.isDefaultDialer(activity)) {
                        DialerActionRunnable action = new DialerActionRunnable(activity, (BlockedContacts) second, (ActivityBlockBinding) third, 0);
                        View dialogView = activity.getLayoutInflater().inflate(R.layout.unblock_dialog, null, false);
                        // missingId is advanced only after each lookup succeeds, so the exception
                        // below names the first required view that was absent.
                        int missingId = R.id.cancelText;
                        View cancelView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.cancelText);
                        if (cancelView != null) {
                            missingId = R.id.okText;
                            View okView = (TextView) ViewBindings.findChildViewById(dialogView, R.id.okText);
                            if (okView != null) {
                                LinearLayout layout = (LinearLayout) dialogView;
                                Dialog dialog = new Dialog(activity, R.style.DialogTheme);
                                // Kept on the activity so its own code can reach and dismiss the
                                // dialog later.
                                activity.dialog = dialog;
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    WindowHelper.setBackgroundColor(0, window);
                                }
                                dialog.setContentView(layout);
                                ActivityUtils.showDialog(dialog);
                                cancelView.setOnClickListener(new BlockActivityClickListener(activity, 0));
                                // The OK button runs the unblock action built above from the
                                // contact and screen binding, while cancel uses the activity's own
                                // listener.
                                okView.setOnClickListener(new ClickHandler2(2, activity, action));
                                return;
                            }
                        }
                        String resourceName = dialogView.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    ActivityUtils.showToast(activity, R.string.set_app_as_default);
                    return;
                }
            case 1:
                {
                    // The balloon may be null if it was never shown, so it is dismissed only when
                    // present.
                    Balloon balloon = ((CallingActivity) first).balloon;
                    if (balloon != null) {
                        balloon.dismiss();
                    }
                    String data = ((ResponseModel) third).getData();
                    ((AddDataResultCallback) second).invoke(data);
                    return;
                }
            case 2:
                {
                    AddDataDialogBinding binding = (AddDataDialogBinding) first;
                    Editable text = ((EditText) binding.input).getText();
                    AppUtils.checkNotNullWithMessage(text, "getText(...)");
                    // Trimming means input of only spaces counts as empty and is rejected with a
                    // toast, leaving the dialog open.
                    int length = StringsKt.trim(text).length();
                    DeclineActivity activity = (DeclineActivity) second;
                    if (length == 0) {
                        ActivityUtils.showToast(activity, R.string.please_add_data);
                    } else {
                        Dialog dialog = activity.addDataDialog;
                        if (dialog != null) {
                            ActivityUtils.dismissDialog(dialog);
                        }
                        // Text is read and trimmed again here, and the trimmed string, not the raw
                        // one, goes to the callback after the dialog closes.
                        Editable text1 = ((EditText) binding.input).getText();
                        AppUtils.checkNotNullWithMessage(text1, "getText(...)");
                        String obj = StringsKt.trim(text1).toString();
                        ((AddDataResultCallback) third).invoke(obj);
                    }
                    return;
                }
            default:
                {
                    SearchActivity searchActivity = (SearchActivity) first;
                    // Outside add-call mode a tap opens the contact's details, passing the whole
                    // contact and its ID in the bundle; in add-call mode it dials the String held
                    // in second straight away.
                    if (!searchActivity.isAddCallMode) {
                        Bundle bundle = new Bundle();
                        Contacts contacts = (Contacts) third;
                        bundle.putSerializable("contactModel", contacts);
                        bundle.putInt("contactID", contacts.getContactID());
                        ActivityUtils.startActivityWithBundle(searchActivity, ContactDetailsActivity.class, bundle);
                    } else {
                        PhoneCallUtils.startCall(searchActivity, new ActivityInitializer(8), (String) second, false);
                    }
                    return;
                }
        }
    }
}
