/*
 * Single-argument callback for CallingActivity whose mode decides what the argument is and what
 * happens to it. Mode 0 hands CurrentCallDetails to the UI thread through a TaskRunnable. Mode 1
 * sends a typed reply by SMS to the current call's number. Mode 2 applies a chosen audio route.
 * Any other mode opens a bottom sheet listing the given items, where the user confirms a choice.
 * The argument is cast without checking, so callers must pass the type their mode expects, and
 * every call returns Unit.INSTANCE.
 */
package com.sytedor.phonecontactscall;

import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sytedor.phonecontactscall.models.AudioTypeListItem;
import com.sytedor.phonecontactscall.models.CurrentCallDetails;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class CallingActivityCallback implements ResultCallback {
    public final CallingActivity activity;
    public final int mode;

    public CallingActivityCallback(CallingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        CallingActivity callingActivity = activity;
        Object result = Unit.INSTANCE;
        ArrayList list;
        switch (mode) {
            case 0:
                CurrentCallDetails currentCallDetails = (CurrentCallDetails)arg;
                AppUtils.checkParameterIsNotNull(currentCallDetails, "details");
                // runOnUiThread runs the task at once when already on the main thread and queues
                // it otherwise, so this branch may be invoked from any thread.
                callingActivity.runOnUiThread((Runnable)(new TaskRunnable(9, callingActivity, currentCallDetails)));
                break;
            case 1:
                String message = (String)arg;
                AppUtils.checkParameterIsNotNull(message, "result");
                // The sheet flag is cleared before sending, so it is reset even when the send
                // fails.
                callingActivity.setMessageSheetShown(false);

                try {
                    // The same action and request code 0 make repeated sends reuse one
                    // PendingIntent. The SMS_SENT broadcast reports the send result, and
                    // FLAG_IMMUTABLE gives the mutability flag that newer Android versions
                    // require.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(callingActivity, 0, new Intent("SMS_SENT"), PendingIntent.FLAG_IMMUTABLE);
                    AppUtils.checkNotNullWithMessage(pendingIntent, "getBroadcast(...)");
                    SmsManager smsManager = SmsManager.getDefault();
                    CurrentCallDetails details = callingActivity.currentCallDetails;
                    // With no call details the destination stays null. Any exception from building
                    // the intent or sending is caught below, and the user is told it was not sent.
                    String phoneNumber = null;
                    if (details != null) {
                        phoneNumber = details.getNumber();
                    }
                    // A null service center uses the default one, and no delivery intent is given,
                    // so only the send result is reported.
                    smsManager.sendTextMessage(phoneNumber, (String)null, message, pendingIntent, (PendingIntent)null);
                } catch (Exception e) {
                    Toast.makeText(callingActivity, "Message not sent", Toast.LENGTH_SHORT).show();
                }

                break;
            case 2:
                AudioTypeListItem audioTypeListItem = (AudioTypeListItem)arg;
                AppUtils.checkParameterIsNotNull(audioTypeListItem, "result");
                ActivityUtils.dismissDialog(callingActivity.audioDialog);
                // Applies the route with a third argument of true, while CallingActivityListener
                // passes false when the route comes from a call audio state change.
                callingActivity.updateAudioRoute(audioTypeListItem.getId(), audioTypeListItem.getName(), true);
                break;
            default:
                list = (ArrayList)arg;
                AppUtils.checkParameterIsNotNull(list, "list");
                CurrentCallDetails details = callingActivity.currentCallDetails;
                if (details != null) {
                    details.getNumber();
                }
                AddContactLauncher saveAddContactTask = new AddContactLauncher(callingActivity, 1);
                CallingActivityAction onDismiss = new CallingActivityAction(callingActivity, 5);
                // The holder exists before the adapter so the row binder can reach the adapter,
                // which is created afterwards; it is filled just after construction.
                Ref.ObjectRef adapterHolder = new Ref.ObjectRef();
                // This selection state is shared by the row binder and the confirm listener, so
                // the confirm button acts on the row picked in the list.
                RatingState selectionState = new RatingState();
                ListSheetBinding binding = ListSheetBinding.inflate(callingActivity.getLayoutInflater());
                BottomSheetDialog dialog = new BottomSheetDialog(callingActivity, R.style.BottomSheetTheme);
                Window window = dialog.getWindow();
                if (window != null)
                	WindowHelper.setBackgroundColor(0, window);

                dialog.setContentView((LinearLayout) binding.root);
                // Cancel and dismiss both run mode 5, which is refreshUi. Dialog follows a cancel
                // with a dismiss, so on cancel the refresh runs twice.
                dialog.setOnCancelListener(new CancelListenerAdapter(onDismiss));
                dialog.setOnDismissListener(new DismissListenerAdapter(onDismiss));
                ActivityUtils.showDialog(dialog);

                ContactNumberAdapter adapter = new ContactNumberAdapter(list, new AudioTypeViewHolderFactory(callingActivity, 1),
                        new AccountListBinder(selectionState, adapterHolder, 1));
                adapterHolder.element = adapter;
                RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(callingActivity));
                // The confirm listener gets the dialog, the AddContactLauncher in mode 1, the list
                // and the shared selection.
                SheetClickListener confirmListener =
                        new SheetClickListener(dialog, saveAddContactTask, list, selectionState, 1);
                ((LinearLayout) binding.actionButton).setOnClickListener(confirmListener);
                break;
        }

        return result;
    }
}
