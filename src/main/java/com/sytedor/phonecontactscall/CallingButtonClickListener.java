/*
 * Dispatches taps on the in-call screen's buttons by an integer code fixed at construction, with
 * each branch acting on the CallingActivity it holds. Call control (end, hold, accept, mute, audio
 * route) goes through CallManager's static companion and the system audio manager, while the other
 * branches open screens, dialogs or the slide-up panel. The panel branch shares state with the
 * activity: it refills the activity's hiddenViews list with each view it hides, paired with that
 * view's alpha from before hiding. The redial, message and video branches do nothing when
 * currentCallDetails is null.
 */
package com.sytedor.phonecontactscall;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.telecom.InCallService;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.sytedor.phonecontactscall.helpers.CallManager;
import com.sytedor.phonecontactscall.models.CallAudioType;
import com.sytedor.phonecontactscall.models.CallLogs;
import com.sytedor.phonecontactscall.models.CurrentCallDetails;
import com.sytedor.phonecontactscall.ui.activity.CallLogDetailsActivity;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;
import com.sytedor.phonecontactscall.ui.activity.SearchActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.core.view.ViewGroupKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class CallingButtonClickListener implements View.OnClickListener {
    public final int action;
    public final CallingActivity activity;

    public CallingButtonClickListener(CallingActivity callDialActivity, int i) {
        this.action = i;
        this.activity = callDialActivity;
    }

    @Override
    public final void onClick(View view) {
        // 8 = speaker route, 5 = earpiece or wired headset route
        int route = 5;
        switch (this.action) {
            case 0: {
                CallingActivity callDialActivity = this.activity;
                // Codes 0 and 13 end the call in the same way.
                callDialActivity.endCall(false);
                return;
            }
            case 1: {
                CallingActivity callDialActivity2 = this.activity;
                // The flag is flipped first and then pushed to both the audio manager's microphone
                // and, when one is bound, the InCallService, so both match isMuted before the UI
                // redraws.
                callDialActivity2.isMuted = !callDialActivity2.isMuted;
                ActivityUtils.getAudioManager(callDialActivity2).setMicrophoneMute(callDialActivity2.isMuted);
                InCallService inCallService = CallManager.Companion.getManagerInCallService();
                if (inCallService != null) {
                    inCallService.setMuted(callDialActivity2.isMuted);
                }
                callDialActivity2.updateMuteState();
                return;
            }
            case 2: {
                CallingActivity callDialActivity3 = this.activity;
                CallAudioType[] supportedTypes = CallManager.Companion.getSupportedCallAudioTypes();
                // When Bluetooth is among the routes but the permission is missing, only the
                // permission request happens on this tap, and no route changes.
                if (ArraysKt.contains(supportedTypes, CallAudioType.BLUETOOTH) && !ActivityUtils.hasBluetoothPermission(callDialActivity3)) {
                    CallingActivity.requestBluetoothPermission(callDialActivity3);
                    return;
                }
                CallAudioType[] audioTypes = CallManager.Companion.getSupportedCallAudioTypes();
                CallAudioType callAudioType = CallAudioType.BLUETOOTH;
                // With Bluetooth available, the user picks from every supported route in a dialog,
                // and the speaker toggle below is skipped.
                if (ArraysKt.contains(audioTypes, callAudioType)) {
                    callDialActivity3.showAudioRouteDialog(new ArrayList<>((Collection) ArraysKt.toList(audioTypes)), true);
                    return;
                }
                // Otherwise the button toggles the speaker: with the speaker off the route becomes
                // 8 (speaker), and with it on it stays 5.
                if (!callDialActivity3.isSpeakerOn) {
                    route = 8;
                }
                callDialActivity3.updateAudioRoute(route, "", true);
                return;
            }
            case 3: {
                CallingActivity callDialActivity4 = this.activity;
                AddContactBinding addContactBinding = callDialActivity4.binding;
                if (addContactBinding != null) {
                    View sectionLayout = addContactBinding.companySectionLayout;
                    // A second tap on an open panel closes it instead of binding it again.
                    if (sectionLayout != null && sectionLayout.getVisibility() == View.VISIBLE) {
                        callDialActivity4.hidePanel();
                        return;
                    }
                }
                // bindPanel runs on every opening, before the slide-in animation starts.
                AddContactBinding addContactBinding2 = callDialActivity4.binding;
                if (addContactBinding2 != null) {
                    callDialActivity4.bindPanel(addContactBinding2);
                }
                AddContactBinding addContactBinding3 = callDialActivity4.binding;
                if (addContactBinding3 != null) {
                    View sectionLayout2 = addContactBinding3.companySectionLayout;
                    if (sectionLayout2 != null) {
                        // Slide the panel up while fading it in
                        sectionLayout2.setTranslationY(sectionLayout2.getHeight());
                        sectionLayout2.setAlpha(0.0f);
                        // The start action, CallLogRunnable variant 2, runs when the 200 ms
                        // animation begins, after translation and alpha have been set to their
                        // starting values.
                        sectionLayout2.animate().withStartAction(new CallLogRunnable(sectionLayout2, 2)).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200L).alpha(1.0f).translationY(0.0f).start();
                    }
                }
                ArrayList<ObjectPair<View, Float>> hiddenViews = callDialActivity4.hiddenViews;
                // Cleared first so the list holds only the views hidden by this tap, with nothing
                // left from an earlier opening.
                hiddenViews.clear();
                RelativeLayout callConnectHandler = callDialActivity4.binding.callConnectHandler;
                Sequence<View> children = ViewGroupKt.getChildren(callConnectHandler);
                // AppEventCallback variant 4 decides which children of callConnectHandler get
                // hidden.
                Function1 predicate = new AppEventCallback(4);
                // Remember each matching child with its current alpha so it can be restored later
                for (Iterator iterator = SequencesKt.filter(children, predicate).iterator(); iterator.hasNext();) {
                    View child = (View) iterator.next();
                    hiddenViews.add(new ObjectPair<>(child, Float.valueOf(child.getAlpha())));
                }
                for (ObjectPair<View, Float> pair : hiddenViews) {
                    View view2 = pair.first;
                    // Each recorded view shrinks to zero scale on both axes and fades out over 250
                    // ms, with ViewAnimationAction variants 1 and 2 passed as end actions; view
                    // property animations start on their own without start().
                    view2.animate().scaleX(0.0f).alpha(0.0f).withEndAction(new ViewAnimationAction(1, view2)).setDuration(250L);
                    view2.animate().scaleY(0.0f).alpha(0.0f).withEndAction(new ViewAnimationAction(2, view2)).setDuration(250L);
                }
                return;
            }
            case 4: {
                // No activity state is involved; CallManager's companion toggles hold directly.
                CallManager.Companion.toggleHold();
                return;
            }
            case 5: {
                CallingActivity callDialActivity8 = this.activity;
                Intent intent = new Intent(callDialActivity8.getApplicationContext(), SearchActivity.class);
                // The search screen is not kept in the back stack once the user leaves it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("addCall", true);
                callDialActivity8.startActivity(intent);
                return;
            }
            case 6: {
                CallingActivity callDialActivity9 = this.activity;
                CurrentCallDetails callDetails = callDialActivity9.currentCallDetails;
                // Comparing against Boolean.TRUE treats a null currentCallDetails like an unsaved
                // contact, so both take the permission path below.
                if (AppUtils.areEqual(callDetails != null ? Boolean.valueOf(callDetails.isSaved()) : null, Boolean.TRUE)) {
                    CurrentCallDetails currentCallDetails = callDialActivity9.currentCallDetails;
                    if (currentCallDetails != null) {
                        // The details screen gets a CallLogs built from the live call, with the
                        // number passed in two argument positions.
                        CallLogs callLogs = new CallLogs(currentCallDetails.getName(), currentCallDetails.getNumber(), currentCallDetails.getPhotoUri(), currentCallDetails.getNumber(), 0, "", 1, true);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("callLogModel", callLogs);
                        ActivityUtils.launchActivity(callDialActivity9, CallLogDetailsActivity.class, bundle);
                    }
                    callDialActivity9.dismissMoreMenu();
                    return;
                }
                // The pending post of timeoutRunnable is dropped before CallingActivityCallback
                // variant 3 runs under the permission check.
                callDialActivity9.handler.removeCallbacks(callDialActivity9.timeoutRunnable);
                PhoneCallUtils.runWithPermission(callDialActivity9, new CallingActivityCallback(callDialActivity9, 3));
                return;
            }
            case 7: {
                CallingActivity callDialActivity11 = this.activity;
                CurrentCallDetails currentCallDetails2 = callDialActivity11.currentCallDetails;
                if (currentCallDetails2 != null) {
                    callDialActivity11.dismissMoreMenu();
                    String number = currentCallDetails2.getNumber();
                    // Passes false as the last argument, where the call log screens pass true.
                    PhoneCallUtils.makeCall(callDialActivity11, new ActivityInitializer(2), number, false);
                }
                return;
            }
            case 8: {
                CurrentCallDetails currentCallDetails3 = this.activity.currentCallDetails;
                if (currentCallDetails3 != null) {
                    this.activity.dismissMoreMenu();
                    PhoneCallUtils.sendSms(this.activity, currentCallDetails3.getNumber());
                }
                return;
            }
            case 9: {
                CurrentCallDetails currentCallDetails4 = this.activity.currentCallDetails;
                if (currentCallDetails4 != null) {
                    this.activity.dismissMoreMenu();
                    PhoneCallUtils.startVideoCall(this.activity, currentCallDetails4.getNumber());
                }
                return;
            }
            case 10: {
                Dialog dialog = this.activity.activeDialog;
                if (dialog != null) {
                    // Closes the activity's current dialog if there is one; otherwise nothing
                    // happens.
                    ActivityUtils.dismissSafely(dialog);
                }
                return;
            }
            case 11: {
                CallingActivity callDialActivity12 = this.activity;
                // Vibration follows the vibrateOnCall preference read through NumberListCallback,
                // which defaults to on when the preference was never set; the call is accepted
                // either way.
                if (new NumberListCallback(callDialActivity12, 1).getBoolean("vibrateOnCall", true)) {
                    AppUtils.vibrate(callDialActivity12);
                }
                CallManager.Companion.acceptCall();
                return;
            }
            case 12: {
                CallingActivity callDialActivity13 = this.activity;
                View inflate = callDialActivity13.getLayoutInflater().inflate(R.layout.conference_dialog, null, false);
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
                if (recyclerView == null) {
                    // The conference layout must contain a recyclerView; if it does not, the tap
                    // fails with an exception that names the missing id.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.recyclerView)));
                }
                LinearLayout rootLayout = (LinearLayout) inflate;
                SimpleViewBinding binding = new SimpleViewBinding(3, rootLayout, recyclerView);
                Dialog dialog2 = new Dialog(callDialActivity13, R.style.DialogTheme);
                Window window = dialog2.getWindow();
                if (window != null) {
                    WindowHelper.setBackgroundColor(0, window);
                }
                dialog2.setContentView(rootLayout);
                ActivityUtils.showSafely(dialog2);
                ArrayList selectedCalls = new ArrayList<>();
                // A copy of CallManager's conference list is taken, so the async task and the
                // binder work on one snapshot together with the initially empty selectedCalls
                // list.
                ArrayList conferenceCalls = new ArrayList<>((Collection) CallManager.Companion.getConferenceCallsList());
                // CallActionTask variant 5 and ContactListBinder2 receive the same two lists and
                // run under the activity's lifecycle scope, while the dialog is already on screen.
                ActivityUtils.runAsync(LifecycleOwnerKt.getLifecycleScope(callDialActivity13), new ActivityInitializer(2), new CallActionTask(5, conferenceCalls, selectedCalls), new ContactListBinder2(callDialActivity13, conferenceCalls, binding, selectedCalls, dialog2));
                return;
            }
            case 13: {
                CallingActivity callDialActivity14 = this.activity;
                callDialActivity14.endCall(false);
                return;
            }
            // Any other code closes the panel, as a second tap in case 3 does.
            default: {
                CallingActivity callDialActivity15 = this.activity;
                callDialActivity15.hidePanel();
                return;
            }
        }
    }
}
