/*
 * Handles the call details fragment's toolbar menu and an activity result. A filter click builds a
 * dialog of call-type radio buttons that restores the fragment's stored selection, and wires the
 * OK and Cancel texts to handlers that receive the fragment. A search click opens SearchActivity.
 * When an activity result arrives, the static MainActivity flag is set and
 * PhoneCallUtils.startCall is given the fragment's pendingCallNumber.
 */
package com.sytedor.phonecontactscall;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import androidx.viewbinding.ViewBindings;
import com.sytedor.phonecontactscall.ui.activity.MainActivity;
import com.sytedor.phonecontactscall.ui.activity.SearchActivity;
import androidx.activity.result.ActivityResult;

public final class MainMenuClickListener implements Toolbar.OnMenuItemClickListener, ActivityResultCallback {
    public final CallDetailsFragment host;

    public MainMenuClickListener(CallDetailsFragment callDetailsFragment) {
        this.host = callDetailsFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        String str;
        // Runs for every result, whatever its result code, since the code is never inspected. A
        // missing activity skips the call, but the flag is still set.
        ActivityResult activityResult = (ActivityResult) obj;
        AppUtils.checkParameterIsNotNull(activityResult, "result");
        MainActivity.isReviewPending = true;
        CallDetailsFragment callDetailsFragment = this.host;
        FragmentActivity activity = callDetailsFragment.getActivity();
        if (activity != null) {
            str = callDetailsFragment.pendingCallNumber;
            // The number is read from pendingCallNumber when the result arrives, so whatever the
            // field holds then is what is passed on.
            PhoneCallUtils.startCall(activity, new ActivityInitializer(3), str, false);
        }
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        CallDetailsFragment callDetailsFragment = this.host;
        if (itemId == R.id.filter) {
            View inflate = callDetailsFragment.getLayoutInflater().inflate(R.layout.filter_dialog, null, false);
            // i holds the ID currently being checked, so if a required view is absent the
            // exception below names the first missing one. For example, a layout without okText
            // reports okText even though the views checked before it were found.
            int i = R.id.allCallsRadio;
            if ((RadioButton) ViewBindings.findChildViewById(inflate, R.id.allCallsRadio) != null) {
                i = R.id.cancelText;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.cancelText);
                if (textView != null) {
                    i = R.id.incomingCallsRadio;
                    if ((RadioButton) ViewBindings.findChildViewById(inflate, R.id.incomingCallsRadio) != null) {
                        i = R.id.missedCallsRadio;
                        if ((RadioButton) ViewBindings.findChildViewById(inflate, R.id.missedCallsRadio) != null) {
                            i = R.id.okText;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.okText);
                            if (textView2 != null) {
                                i = R.id.outgoingCallsRadio;
                                if ((RadioButton) ViewBindings.findChildViewById(inflate, R.id.outgoingCallsRadio) != null) {
                                    i = R.id.radioGroup;
                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.radioGroup);
                                    if (radioGroup != null) {
                                        // Reached only once all seven views are present; the radio
                                        // buttons are checked for presence but not kept.
                                        ContactsChannel contactsChannel = new ContactsChannel((LinearLayout) inflate, textView, textView2, radioGroup);
                                        FragmentActivity activity = callDetailsFragment.getActivity();
                                        // dialog becomes null without an activity; the radio
                                        // group and buttons are still wired.
                                        callDetailsFragment.dialog = activity != null ? new Dialog(activity, R.style.DialogTheme) : null;
                                        Dialog dialog = callDetailsFragment.dialog;
                                        if (dialog != null) {
                                            Window window = dialog.getWindow();
                                            if (window != null) {
                                                WindowHelper.setBackgroundColor(0, window);
                                            }
                                            dialog.setContentView((LinearLayout) inflate);
                                            ActivityUtils.showDialog(dialog);
                                        }
                                        // A selectedId of 0 is treated as no stored choice, so the
                                        // dialog opens with the all-calls button checked;
                                        // otherwise the stored ID is restored.
                                        int i2 = callDetailsFragment.selectedId;
                                        if (i2 == 0) {
                                            i2 = R.id.allCallsRadio;
                                        }
                                        radioGroup.check(i2);
                                        // OK gets a ClickHandler2 carrying the fragment and the
                                        // ContactsChannel built around the same radio group, and
                                        // Cancel gets a ClickActionListener. Returning true marks
                                        // the click as handled.
                                        textView2.setOnClickListener(new ClickHandler2(6, callDetailsFragment, contactsChannel));
                                        textView.setOnClickListener(new ClickActionListener(callDetailsFragment, 2));
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a required view is missing; getResourceName turns the saved ID
            // into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        } else if (menuItem.getItemId() == R.id.search) {
            // Search returns true whether or not an activity was available. Any other item returns
            // false, so other listeners can handle it.
            FragmentActivity activity2 = callDetailsFragment.getActivity();
            if (activity2 != null) {
                ActivityUtils.startActivity(activity2, SearchActivity.class, null);
                return true;
            }
            return true;
        } else {
            return false;
        }
    }
}
