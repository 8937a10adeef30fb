package com.sytedor.phonecontactscall.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.skydoves.balloon.Balloon;
import com.sytedor.phonecontactscall.ActivityUtils;
import com.sytedor.phonecontactscall.AddContactBinding;
import com.sytedor.phonecontactscall.AudioTypeViewHolderFactory;
import com.sytedor.phonecontactscall.BackgroundTask;
import com.sytedor.phonecontactscall.BaseActivity;
import com.sytedor.phonecontactscall.CallControlClickListener;
import com.sytedor.phonecontactscall.CallDetailsFormatter;
import com.sytedor.phonecontactscall.CallDurationTicker;
import com.sytedor.phonecontactscall.CallingActivityCallback;
import com.sytedor.phonecontactscall.CallingActivityListener;
import com.sytedor.phonecontactscall.CallingActivityTask;
import com.sytedor.phonecontactscall.CallingButtonClickListener;
import com.sytedor.phonecontactscall.ContactNumberAdapter;
import com.sytedor.phonecontactscall.DeclinePresenter;
import com.sytedor.phonecontactscall.CallScreenClickListener;
import com.sytedor.phonecontactscall.ListItemBinder;
import com.sytedor.phonecontactscall.LongClickHandler;
import com.sytedor.phonecontactscall.ObjectPair;
import com.sytedor.phonecontactscall.R;
import com.sytedor.phonecontactscall.ResultDispatcher;
import com.sytedor.phonecontactscall.WindowHelper;
import com.sytedor.phonecontactscall.databaseHelpers.DialerDatabase;
import com.sytedor.phonecontactscall.helpers.CallDetailsKt;
import com.sytedor.phonecontactscall.helpers.CallManager;
import com.sytedor.phonecontactscall.helpers.TwoCalls;
import com.sytedor.phonecontactscall.helpers.services.CallService;
import com.sytedor.phonecontactscall.models.AudioTypeListItem;
import com.sytedor.phonecontactscall.models.CallAudioType;
import com.sytedor.phonecontactscall.models.CurrentCallDetails;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

/**
 * The in-call screen. It shows the primary call of CallManager and follows it through
 * CallingActivityListener; the buttons act on the calls through CallManager.
 */
public final class CallingActivity extends BaseActivity {
    // Screen state read by CallService and the notification receivers.
    public static boolean isVisible;
    // Conference and merge state that CallManager and the call controls read and set.
    public static boolean conferenceVisible;
    public static boolean mergeInProgress;
    public static boolean mergeRequested;
    public static boolean isOnConferenceCall;
    public static boolean clickedBtnToUnmute;

    public AddContactBinding binding;
    public CurrentCallDetails currentCallDetails;
    public boolean isMuted;
    public boolean isSpeakerOn;
    public boolean isNumberBlocked;
    public int callDuration;
    public boolean timerStopped;
    public final Handler callTimerHandler = new Handler(Looper.getMainLooper());
    public final Runnable callTimerRunnable = new CallDurationTicker(this);
    // The more menu closes by itself through timeoutRunnable.
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeoutRunnable = new CallingActivityTask(this, 3);
    // Digits typed on the keypad during this call.
    public final StringBuilder enteredNumber = new StringBuilder();
    public Dialog activeDialog;
    public Dialog audioDialog;
    public Dialog dialog;
    // The quick-reply popup.
    public Balloon balloon;
    public DeclinePresenter declinePresenter;
    // Call controls hidden while the keypad is open, with the alpha each had.
    public final ArrayList<ObjectPair<View, Float>> hiddenViews = new ArrayList<>();
    private final CallingActivityListener callListener = new CallingActivityListener(this);
    // Shows "call ended" and closes or restarts the screen.
    private final Runnable callEndedTask = new CallingActivityTask(this, 4);

    /**
     * From Android 12 the route dialog needs BLUETOOTH_CONNECT; once granted it opens.
     */
    public static void requestBluetoothPermission(CallingActivity activity) {
        ActivityUtils.requestPermission(activity, Manifest.permission.BLUETOOTH_CONNECT, granted -> {
            if (Boolean.TRUE.equals(granted)) {
                activity.showAudioRouteDialog(new ArrayList<>(ArraysKt.toList(CallManager.Companion.getSupportedCallAudioTypes())), true);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * The secondary action declines or ends the call.
     */
    public static void onSecondaryAction(CallingActivity activity) {
        activity.endCall(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AddContactBinding b = AddContactBinding.inflate(getLayoutInflater());
        this.binding = b;
        setContentView(b.rootLayout);

        b.imageView1.setOnClickListener(new CallingButtonClickListener(this, 11));
        b.imageView2.setOnClickListener(new CallingButtonClickListener(this, 0));
        b.imageView4.setOnClickListener(new CallingButtonClickListener(this, 13));
        b.relativeLayout5.setOnClickListener(new CallingButtonClickListener(this, 1));
        b.audioButton.setOnClickListener(new CallingButtonClickListener(this, 2));
        b.relativeLayout6.setOnClickListener(new CallingButtonClickListener(this, 3));
        b.relativeLayout7.setOnClickListener(new CallingButtonClickListener(this, 4));
        b.relativeLayout8.setOnClickListener(new CallingButtonClickListener(this, 5));
        b.linearLayout9.setOnClickListener(new CallingButtonClickListener(this, 6));
        b.linearLayout10.setOnClickListener(new CallingButtonClickListener(this, 7));
        b.linearLayout11.setOnClickListener(new CallingButtonClickListener(this, 8));
        b.linearLayout12.setOnClickListener(new CallingButtonClickListener(this, 9));
        b.addressLayout.setOnClickListener(new CallingButtonClickListener(this, 12));
        // 14 has no case of its own: it hides the keypad.
        b.imageView12.setOnClickListener(new CallingButtonClickListener(this, 14));
        b.linearLayout5.setOnClickListener(new CallControlClickListener(0));
        b.linearLayout6.setOnClickListener(new CallControlClickListener(1));
        b.sendMessageText.setOnClickListener(new CallScreenClickListener(this, b, 13));
        // 14 has no case of its own: it blocks the caller and ends the call.
        b.linearLayout7.setOnClickListener(new CallScreenClickListener(this, b, 14));
        int[] keys = {R.id.incallKey1, R.id.incallKey2, R.id.incallKey3, R.id.incallKey4, R.id.incallKey5, R.id.incallKey6,
                R.id.incallKey7, R.id.incallKey8, R.id.incallKey9, R.id.incallKey0, R.id.incallKeyStar, R.id.incallKeyHash};
        for (int i = 0; i < keys.length; i++) {
            b.contentBinding.root.findViewById(keys[i]).setOnClickListener(new CallScreenClickListener(this, b, i + 1));
        }
        b.editText.setOnClickListener(new CallScreenClickListener(this, b, 0));
        b.editText.setOnLongClickListener(new LongClickHandler(0, this, b));
        b.imageView11.setOnClickListener(view -> showMoreMenu());
        b.overlayLayout.setOnClickListener(view -> dismissMoreMenu());

        if (DialerDatabase.instance == null) {
            RoomDatabase.Builder builder = Room.databaseBuilder(getApplication(), DialerDatabase.class, "DialerDatabase");
            builder.fallbackToDestructiveMigration();
            builder.allowMainThreadQueries();
            DialerDatabase.instance = (DialerDatabase) builder.build();
        }
        this.declinePresenter = DialerDatabase.instance.getResponseDao();

        CallManager.Companion.addManagerListener(this.callListener);
        updateCallState();
        new CallingActivityTask(this, 0).run();
        CallAudioType route = CallManager.Companion.getCallCallAudioType();
        if (route != null) {
            updateAudioRoute(route.getAudioType(), "", false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        isVisible = true;
    }

    @Override
    public final void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CallManager.Companion.removeManagerListener(this.callListener);
        this.callTimerHandler.removeCallbacks(this.callTimerRunnable);
        this.handler.removeCallbacksAndMessages(null);
        ActivityUtils.dismissDialog(this.audioDialog);
        ActivityUtils.dismissDialog(this.activeDialog);
        ActivityUtils.dismissDialog(this.dialog);
        if (this.balloon != null) {
            this.balloon.dismiss();
        }
    }

    /**
     * Shows the primary call: caller, state text and the controls for its state. A disconnected
     * call hands over to CallingActivityTask's call-ended step a second later, once CallManager
     * and CallService have dropped it.
     */
    public final void updateCallState() {
        AddContactBinding b = this.binding;
        Call call = CallManager.Companion.getPrimaryCall();
        // 1 dialing, 2 ringing, 3 holding, 4 active, 7 disconnected, 9 connecting, 10 disconnecting
        int state = call != null ? CallDetailsFormatter.getCallState(call) : 7;
        if (state == Call.STATE_DISCONNECTED || state == Call.STATE_DISCONNECTING) {
            this.timerStopped = true;
            this.callTimerHandler.removeCallbacks(this.callTimerRunnable);
            this.handler.removeCallbacks(this.callEndedTask);
            this.handler.postDelayed(this.callEndedTask, 1000L);
            return;
        }
        this.handler.removeCallbacks(this.callEndedTask);
        this.timerStopped = false;
        new BackgroundTask(new ArrayList<>(CallManager.Companion.getConferenceCallsList()), this, call, 0).run();
        CallDetailsKt.getCallContact(call, new ResultDispatcher(3, call, this));

        boolean ringing = state == Call.STATE_RINGING;
        if (ringing) {
            ActivityUtils.showView(b.linearLayout4);
            ActivityUtils.hideView(b.imageView4);
            ActivityUtils.hideView(b.callConnectHandler);
        } else {
            ActivityUtils.hideView(b.linearLayout4);
            ActivityUtils.showView(b.imageView4);
            ActivityUtils.showView(b.callConnectHandler);
        }
        isOnConferenceCall = CallDetailsFormatter.isConferenceParent(call);
        if (isOnConferenceCall) {
            ActivityUtils.showView(b.addressLayout);
        } else {
            ActivityUtils.hideView(b.addressLayout);
        }
        if (CallManager.Companion.getPhoneState() instanceof TwoCalls) {
            ActivityUtils.showView(b.birthdayLayout);
        } else {
            ActivityUtils.hideView(b.birthdayLayout);
        }
        b.textView8.setText(state == Call.STATE_HOLDING ? R.string.call_resume : R.string.call_hold);
        if (state == Call.STATE_ACTIVE) {
            // The ticker shows the time since the call connected; an answered call stops the torch.
            CallService.Companion.stopFlashBlinking();
            this.callTimerHandler.removeCallbacks(this.callTimerRunnable);
            this.callTimerHandler.post(this.callTimerRunnable);
        } else {
            this.callTimerHandler.removeCallbacks(this.callTimerRunnable);
            b.callStatusText.setText(ringing ? R.string.incoming_call : state == Call.STATE_HOLDING ? R.string.call_on_hold : R.string.outgoing_call);
        }
    }

    /**
     * Closes the more menu and shows the call, mute and block state again.
     */
    public final void refreshUi() {
        dismissMoreMenu();
        updateCallState();
        updateMuteState();
        updateBlockButton(this.binding.tvBlock, this.binding.ivBlockBtn, this.isNumberBlocked);
    }

    /**
     * Shows the number and photo of currentCallDetails; an empty photoUri shows the placeholder.
     */
    public final void updateNumber(String photoUri) {
        AddContactBinding b = this.binding;
        CurrentCallDetails details = this.currentCallDetails;
        if (details != null) {
            b.textView4.setText(details.getNumberLabel().length() > 0 ? details.getNumberLabel() + " " + details.getNumber() : details.getNumber());
        }
        if (photoUri.length() > 0) {
            b.profileImage.setImageURI(Uri.parse(photoUri));
        } else {
            b.profileImage.setImageResource(R.drawable.bg_oval_profile);
        }
        updateBlockButton(b.tvBlock, b.ivBlockBtn, this.isNumberBlocked);
    }

    public final void updateMuteState() {
        setAudioButtonActive(this.binding.relativeLayout5, this.binding.imageView5, this.isMuted);
    }

    public final void updateBlockButton(TextView textView, ImageView imageView, boolean blocked) {
        textView.setText(blocked ? R.string.unblock : R.string.block);
        imageView.setColorFilter(ContextCompat.getColor(this, blocked ? R.color.red : android.R.color.white));
    }

    /**
     * An active button is selected and its icon tinted green.
     */
    public final void setAudioButtonActive(View button, ImageView icon, boolean active) {
        if (button != null) {
            button.setSelected(active);
        }
        if (icon != null) {
            icon.setColorFilter(ContextCompat.getColor(this, active ? R.color.green : android.R.color.white));
        }
    }

    /**
     * A route the user chose (apply) is handed to Telecom; a route Telecom reports only updates the
     * audio button. 8 = speaker, 5 = earpiece or wired headset.
     */
    public final void updateAudioRoute(int route, String name, boolean apply) {
        if (apply) {
            CallManager.Companion.setCallAudioType(route);
        }
        this.isSpeakerOn = route == 8;
        // The label is the route's own name; the given name is used for a route without a type.
        CallAudioType type = CallAudioType.Companion.fromAudioType(route);
        if (type != null) {
            this.binding.textView7.setText(type.getAudioName());
        } else if (name.length() > 0) {
            this.binding.textView7.setText(name);
        }
        setAudioButtonActive(this.binding.audioButton, this.binding.audioIcon, route != 1 && route != 4 && route != 5);
    }

    /**
     * With show the route dialog opens with these routes; an open route dialog is rebuilt with them.
     */
    public final void updateAudioTypes(ArrayList types, boolean show) {
        if (show || (this.audioDialog != null && this.audioDialog.isShowing())) {
            ActivityUtils.dismissDialog(this.audioDialog);
            showAudioRouteDialog(types, true);
        }
    }

    /**
     * Lists the routes with the current one checked; picking one goes to CallingActivityCallback 2.
     */
    public final void showAudioRouteDialog(ArrayList types, boolean cancelable) {
        CallAudioType current = CallManager.Companion.getCallCallAudioType();
        ArrayList<AudioTypeListItem> items = new ArrayList<>();
        for (Object item : types) {
            CallAudioType type = (CallAudioType) item;
            items.add(new AudioTypeListItem(type.getAudioType(), getString(type.getAudioName()), type.getAudioIcon(), type == current));
        }
        View view = getLayoutInflater().inflate(R.layout.conference_dialog, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        Dialog routeDialog = new Dialog(this, R.style.DialogTheme);
        Window window = routeDialog.getWindow();
        if (window != null) {
            WindowHelper.setBackgroundColor(0, window);
        }
        routeDialog.setContentView(view);
        routeDialog.setCancelable(cancelable);
        recyclerView.setAdapter(new ContactNumberAdapter(items, new AudioTypeViewHolderFactory(this, 0), new ListItemBinder(new CallingActivityCallback(this, 2), 3)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.audioDialog = routeDialog;
        ActivityUtils.showDialog(routeDialog);
    }

    public final void onSpeakerOn() {
        this.binding.audioIcon.setImageResource(R.drawable.ic_volume_full);
    }

    /**
     * The icon follows the route now in use.
     */
    public final void onSpeakerOff() {
        CallAudioType type = CallManager.Companion.getCallCallAudioType();
        this.binding.audioIcon.setImageResource(type != null ? type.getAudioIcon() : R.drawable.ic_volume_low);
    }

    public final void playDtmfTone(char digit) {
        CallManager.Companion.onCallDialTone(CallManager.Companion.getPrimaryCall(), digit);
    }

    /**
     * Opens the keypad with the digits typed so far.
     */
    public final void bindPanel(AddContactBinding b) {
        b.editText.setText(this.enteredNumber);
        toggleKeypad(b, this.enteredNumber.length() > 0);
    }

    /**
     * Closes the keypad and brings back the call controls it hid.
     */
    public final void hidePanel() {
        AddContactBinding b = this.binding;
        ActivityUtils.hideView(b.companySectionLayout);
        toggleKeypad(b, false);
        for (ObjectPair<View, Float> pair : this.hiddenViews) {
            View view = pair.first;
            view.animate().cancel();
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
            view.setAlpha(pair.second.floatValue());
            ActivityUtils.showView(view);
        }
        this.hiddenViews.clear();
    }

    /**
     * With show the typed digits replace the caller's name and number.
     */
    public final void toggleKeypad(AddContactBinding b, boolean show) {
        if (show) {
            ActivityUtils.showView(b.editText);
            ActivityUtils.hideView(b.addPhoneText);
            ActivityUtils.hideView(b.textView4);
        } else {
            ActivityUtils.hideView(b.editText);
            ActivityUtils.showView(b.addPhoneText);
            ActivityUtils.showView(b.textView4);
        }
    }

    public final void appendDigit(AddContactBinding b, String digit) {
        this.enteredNumber.append(digit);
        b.editText.setText(this.enteredNumber);
        toggleKeypad(b, true);
    }

    /**
     * Deletes the last digit, or all of them.
     */
    public final void deleteDigit(AddContactBinding b, boolean all) {
        if (all) {
            this.enteredNumber.setLength(0);
        } else if (this.enteredNumber.length() > 0) {
            this.enteredNumber.deleteCharAt(this.enteredNumber.length() - 1);
        }
        b.editText.setText(this.enteredNumber);
        if (this.enteredNumber.length() == 0) {
            toggleKeypad(b, false);
        }
    }

    /**
     * The first menu row opens the contact's details or adds the caller to contacts.
     */
    private void showMoreMenu() {
        CurrentCallDetails details = this.currentCallDetails;
        this.binding.textView11.setText(details != null && details.isSaved() ? R.string.call_contact_details : R.string.add_contact);
        ActivityUtils.showView(this.binding.overlayLayout);
        this.handler.removeCallbacks(this.timeoutRunnable);
        this.handler.postDelayed(this.timeoutRunnable, 5000L);
    }

    public final void dismissMoreMenu() {
        this.handler.removeCallbacks(this.timeoutRunnable);
        ActivityUtils.hideView(this.binding.overlayLayout);
    }

    public final void onAddContactStarted() {
        dismissMoreMenu();
    }

    /**
     * Called with false once a quick reply is chosen: the popup closes and the call is declined.
     */
    public final void setMessageSheetShown(boolean shown) {
        if (!shown) {
            if (this.balloon != null) {
                this.balloon.dismiss();
            }
            endCall(false);
        }
    }

    /**
     * The primary action answers the call.
     */
    public final void onPrimaryAction() {
        CallManager.Companion.acceptCall();
    }

    public final void endCall() {
        endCall(false);
    }

    /**
     * Rejects a ringing call, disconnects any other. With closeScreen the screen closes at once;
     * otherwise it shows the call-ended state first.
     */
    public final void endCall(boolean closeScreen) {
        CallManager.Companion.rejectCall();
        if (closeScreen) {
            finishCallScreen();
        }
    }

    public final void finishCallScreen() {
        this.timerStopped = true;
        this.callTimerHandler.removeCallbacks(this.callTimerRunnable);
        finishAndRemoveTask();
    }
}
