/*
 * Acts as the app's in-call service for calls that the telecom framework adds or removes.
 * onCallAdded records the call with CallManager and registers callListener, which refreshes or
 * cancels the ongoing-call notification as the state changes. For incoming calls it also starts
 * torch blinking and, if enabled, speaks the caller's name, then shows the notification and may
 * open the calling screen. onCallRemoved undoes those steps, can look up the removed call's log
 * entry, and posts a follow-up task 250 ms later. Static fields reached through Companion hold the
 * context, the call list and the blinking state shared across instances.
 */
package com.sytedor.phonecontactscall.helpers.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.telephony.PhoneNumberUtils;
import android.util.Log;

import com.sytedor.phonecontactscall.ActivityIntentFactory;
import com.sytedor.phonecontactscall.ActivityUtils;
import kotlin.text.StringsKt;
import com.sytedor.phonecontactscall.CallDetailsFormatter;
import com.sytedor.phonecontactscall.CallLogRunnable;
import com.sytedor.phonecontactscall.CallNotifier;
import com.sytedor.phonecontactscall.CallServiceDispatcher;
import kotlin.collections.CollectionsKt;
import com.sytedor.phonecontactscall.ContactLookupAction;
import com.sytedor.phonecontactscall.DefaultDialerRoleAction;
import kotlin.Lazy;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import com.sytedor.phonecontactscall.NumberListCallback;
import com.sytedor.phonecontactscall.ObjectPair;
import com.sytedor.phonecontactscall.PhoneCallUtils;
import com.sytedor.phonecontactscall.ResultDispatcher;
import com.sytedor.phonecontactscall.TaskRunnable;
import com.sytedor.phonecontactscall.helpers.CallDetailsKt;
import com.sytedor.phonecontactscall.helpers.CallManager;
import com.sytedor.phonecontactscall.helpers.NoCall;
import com.sytedor.phonecontactscall.models.CallLogs;
import com.sytedor.phonecontactscall.models.CurrentCallDetails;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.LazyKt;
import com.sytedor.phonecontactscall.ui.activity.CallLogDetailsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class CallService extends InCallService {
    /**
     * The handler runs on the main looper, so torch toggles happen on the main thread. It and its
     * runnable are static, so at most one blink loop is pending across instances.
     */
    private static final Handler flashBlinkHandler = new Handler(Looper.getMainLooper());
    /**
     * Set in onCallAdded and read by the torch helpers. It stays null until the first call is
     * added, and until then those helpers do nothing.
     */
    private static Context context = null;
    /**
     * Delay in milliseconds between toggles, so a full on-and-off cycle takes 3000 ms.
     */
    private static final long FLASH_BLINK_INTERVAL = 1500;
    /**
     * Holds the state that toggleFlash last set. Blinking resets it to false so the first toggle
     * turns the torch on.
     */
    private static boolean isFlashOn = false;
    private static boolean isFlashPrefEnable = false;
    public static final Companion Companion = new Companion(null);
    private static List<Call> mCurrentCallList = new ArrayList();
    /**
     * Toggles the torch and then reposts itself, so it runs every 1500 ms until stopFlashBlinking
     * removes it.
     */
    private static final Runnable flashBlinkRunnable = new Runnable() {
        @Override
        public void run() {
            CallService.Companion.toggleFlash();
            CallService.flashBlinkHandler.postDelayed(this, CallService.FLASH_BLINK_INTERVAL);
        }
    };
    /**
     * Created the first time getCallNotificationManager reads it, then reused for this service
     * instance.
     */
    private final Lazy callNotificationManagerDelegate = LazyKt.lazy(new DefaultDialerRoleAction(this, 1));
    private Call.Callback callListener = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            super.onStateChanged(call, state);
            // Both disconnecting and disconnected cancel notification 42. Any other state rebuilds
            // the notification so that it reflects the new state.
            if (state == Call.STATE_DISCONNECTED || state == Call.STATE_DISCONNECTING) {
                CallService.this.getCallNotificationManager().notificationManager.cancel(42);
            } else {
                CallService.this.getCallNotificationManager().showCallNotification();
            }
        }
    };
    private CallLogs mCallLog;
    /**
     * Maps single digits to words so a number is spoken digit by digit. A character outside the
     * map, such as '+', falls through pronounceDigit unchanged.
     */
    private final Map<String, String> digitToWord = MapsKt.mapOf(new Pair<>("0", "zero"), new Pair<>("1", "one"), new Pair<>("2", "two"), new Pair<>("3", "three"), new Pair<>("4", "four"), new Pair<>("5", "five"), new Pair<>("6", "six"), new Pair<>("7", "seven"), new Pair<>("8", "eight"), new Pair<>("9", "nine"));
    private TextToSpeech textToSpeech;

    /**
     * Static accessors let code outside an instance read and replace the shared context, call list
     * and flash flag.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final Context getContext() {
            return CallService.context;
        }

        public final void setContext(Context context) {
            CallService.context = context;
        }

        public final boolean isFlashPrefEnable() {
            return CallService.isFlashPrefEnable;
        }

        public final void setFlashPrefEnable(boolean z) {
            CallService.isFlashPrefEnable = z;
        }

        public final List<Call> getMCurrentCallList() {
            return CallService.mCurrentCallList;
        }

        public final void setMCurrentCallList(List<Call> list) {
            CallService.mCurrentCallList = list;
        }

        /**
         * Blinks only when the ledFlash preference is on and a context exists. Callbacks are
         * removed before posting, so a second incoming call restarts the loop instead of running
         * two at once.
         */
        private final void startFlashBlinking() {
            Context it = getContext();
            if (it != null && new NumberListCallback(it, 1).getBoolean("ledFlash", false)) {
                setFlashPrefEnable(true);
                CallService.isFlashOn = false;
                CallService.flashBlinkHandler.removeCallbacks(CallService.flashBlinkRunnable);
                CallService.flashBlinkHandler.post(CallService.flashBlinkRunnable);
            }
        }

        /**
         * Torch errors are swallowed but the flag still flips, so isFlashOn follows the intended
         * state rather than the confirmed hardware state.
         */
        private final void toggleFlash() {
            if (CallService.isFlashOn) {
                try {
                    Context it = getContext();
                    if (it != null) {
                        PhoneCallUtils.turnTorchOff(it);
                    }
                } catch (Exception e) {
                }
            } else {
                try {
                    Context it2 = getContext();
                    if (it2 != null) {
                        PhoneCallUtils.turnTorchOn(it2);
                    }
                } catch (Exception e2) {
                }
            }
            CallService.isFlashOn = !CallService.isFlashOn;
        }

        /**
         * Runs on every call removal and on destroy, whether or not blinking started. It clears
         * the flag, cancels the loop and forces the torch off.
         */
        public final void stopFlashBlinking() {
            setFlashPrefEnable(false);
            CallService.flashBlinkHandler.removeCallbacks(CallService.flashBlinkRunnable);
            try {
                Context it = getContext();
                if (it != null) {
                    PhoneCallUtils.turnTorchOff(it);
                }
            } catch (Exception e) {
            }
        }
    }

    // Entry points used by the shared callback classes.
    public static Unit handleCallLogs(CallService service, ArrayList resultList) {
        return onCallLogsFound(service, resultList);
    }

    public static void notifyCallRemoved(CallService service, Call call) {
        onCallRemovedDelayed(service, call);
    }

    public static CallNotifier createLazyValue(CallService service) {
        return createCallNotificationManager(service);
    }

    public static Unit handleCallDetails(Context context, CallService service, CurrentCallDetails callDetails) {
        return onRemovedCallDetails(context, service, callDetails);
    }

    public static CharSequence handleDigit(CallService service, String digit) {
        return pronounceDigit(service, digit);
    }

    public static void invokeOpenCallLogDetails(CallService service) {
        openCallLogDetails(service);
    }

    public static Unit handleCallDetails(CallService service, CurrentCallDetails callDetails) {
        return onIncomingCallDetails(service, callDetails);
    }

    private static final CallNotifier createCallNotificationManager(CallService service) {
        return new CallNotifier(service);
    }

    private final CallNotifier getCallNotificationManager() {
        return (CallNotifier) this.callNotificationManagerDelegate.getValue();
    }

    /**
     * Returns an empty list instead of null, so mCurrentCallList never becomes null through this
     * path.
     */
    private final List<Call> getCallsList() {
        List listFromCall = getCalls();
        if (listFromCall == null) {
            return new ArrayList();
        }
        return listFromCall;
    }

    private static final CharSequence pronounceDigit(CallService service, String it) {
        String str = service.digitToWord.get(it);
        if (str != null) {
            return str;
        }
        return it;
    }

    /**
     * A name that is not a phone number is returned as it is. A number is split into single
     * characters and joined with spaces, each passed through the transform. The limit of -1 means
     * no character is cut off at the "..." marker.
     */
    private final String getPronunciation(String name) {
        if (!PhoneNumberUtils.isGlobalPhoneNumber(name)) {
            return name;
        }
        char[] charArray = name.toCharArray();
        ArrayList arrayList = new ArrayList(charArray.length);
        for (char it : charArray) {
            arrayList.add(String.valueOf(it));
        }
        return CollectionsKt.joinToString(arrayList, " ", "", "", -1, "...", (Function1) new CallServiceDispatcher(this, 2));
    }

    /**
     * Any previous engine is shut down before a new one is made, so only one engine is live at a
     * time. Speaking waits for the asynchronous init callback.
     */
    private final void speakCallerName(String name) {
        if (this.textToSpeech != null) {
            this.textToSpeech.shutdown();
        }
        this.textToSpeech = new TextToSpeech(this, status -> onTextToSpeechInit(this, name, status));
    }

    private static final void onTextToSpeechInit(CallService service, String name, int status) {
        // Speaks only when init reports success. Flushing the queue drops anything already queued,
        // and English matches the fixed prefix.
        if (status == TextToSpeech.SUCCESS) {
            TextToSpeech textToSpeech2 = service.textToSpeech;
            if (textToSpeech2 != null) {
                textToSpeech2.setLanguage(Locale.ENGLISH);
            }
            TextToSpeech textToSpeech3 = service.textToSpeech;
            if (textToSpeech3 != null) {
                textToSpeech3.speak("Incoming call from " + service.getPronunciation(name), TextToSpeech.QUEUE_FLUSH, (Bundle) null, (String) null);
            }
        }
    }

    /**
     * If CallManager reports no call left, the service unregisters itself and cancels notification
     * 42. Otherwise the notification is rebuilt, and the calling screen reopens when the removed
     * call equals CallManager's current primary call.
     */
    private final void notifyNotification(Call removedCall) {
        boolean isLastCall = Objects.equals(removedCall, CallManager.Companion.getPrimaryCall());
        if (Objects.equals(CallManager.Companion.getPhoneState(), NoCall.INSTANCE)) {
            CallManager.Companion.setManagerInCallService((CallService) null);
            getCallNotificationManager().notificationManager.cancel(42);
            return;
        }
        getCallNotificationManager().showCallNotification(true);
        if (isLastCall) {
            startActivity(ActivityIntentFactory.createCallingIntent(this));
        }
    }

    private static final Unit onIncomingCallDetails(CallService service, CurrentCallDetails callDetails) {
        // An empty contact name skips the announcement entirely.
        if (callDetails.getName().length() > 0) {
            service.speakCallerName(callDetails.getName());
        }
        return Unit.INSTANCE;
    }

    private static final Unit onRemovedCallDetails(Context context, CallService service, CurrentCallDetails callDetails) {
        ActivityUtils.execute(new ContactLookupAction(context, callDetails.getNumber(), new CallServiceDispatcher(service, 1)));
        return Unit.INSTANCE;
    }

    private static final Unit onCallLogsFound(CallService service, ArrayList resultList) {
        // Only the first result is kept, and only while mCallLog is still null. Later results for
        // the same lookup are therefore ignored until passDetailsIntent resets the field.
        if (!resultList.isEmpty() && service.mCallLog == null) {
            service.mCallLog = (CallLogs) resultList.get(0);
            new Handler(Looper.getMainLooper()).postDelayed(new CallLogRunnable(service, 1), 1000);
        }
        return Unit.INSTANCE;
    }

    private static final void openCallLogDetails(CallService service) {
        Bundle bundle = new Bundle();
        // The entry is carried as a Serializable extra under callLogModel, which compiles only
        // while CallLogs stays serializable.
        bundle.putSerializable("callLogModel", service.mCallLog);
        Intent intent = new Intent(service, CallLogDetailsActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(272760832);
        service.startActivity(intent);
    }

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        Log.e("PhoneDialer----", "CallService: onCallAdded: " + CallDetailsFormatter.formatCall(call));
        // The static context is refreshed on every added call so the static torch helpers have one
        // to use.
        context = getBaseContext();
        boolean isOutgoing = false;
        mCurrentCallList = getCallsList();
        // Use the call direction where the platform reports it, otherwise the call state.
        if (ActivityUtils.isCallDirectionSupported()) {
            if (call.getDetails().getCallDirection() == 1) {
                isOutgoing = true;
            }
        } else if (StringsKt.contains(CallDetailsFormatter.formatCall(call), CallDetailsFormatter.defaultLabel, false)) {
            isOutgoing = true;
        }
        // The caller-name lookup below reads CallManager's primary call, so the call must be
        // registered with CallManager first.
        CallManager.Companion.onManagerCallAdded(call);
        CallManager.Companion.setManagerInCallService(this);
        call.registerCallback(this.callListener);
        // Only incoming calls blink the torch and may announce the caller. The callerName
        // preference is read from DialerPref, while ledFlash and showCallerID are read through
        // NumberListCallback.
        if (!isOutgoing) {
            Companion.startFlashBlinking();
            Context applicationContext = getApplicationContext();
            SharedPreferences prefs = applicationContext.getSharedPreferences("DialerPref", Context.MODE_PRIVATE);
            if (prefs.getBoolean("callerName", false)) {
                CallDetailsKt.getCallContact(CallManager.Companion.getPrimaryCall(), new CallServiceDispatcher(this, 0));
            }
        }
        // With the screen off or an outgoing call, the notification is shown and the calling
        // screen opened, falling back to a plain notification if starting the activity throws.
        // With more than one managed call, the notification is built for the last call in
        // mCurrentCallList and the screen is opened. A lone incoming call on an awake screen gets
        // only the notification.
        if (!ActivityUtils.getPowerManager(this).isInteractive() || isOutgoing) {
            try {
                getCallNotificationManager().showCallNotification(true);
                startActivity(ActivityIntentFactory.createCallingIntent(this));
            } catch (Exception e) {
                getCallNotificationManager().showCallNotification();
            }
        } else if (CallManager.Companion.getMCalls().size() > 1) {
            getCallNotificationManager().showCallNotification(true, CollectionsKt.last(mCurrentCallList));
            startActivity(ActivityIntentFactory.createCallingIntent(this));
        } else {
            getCallNotificationManager().showCallNotification();
        }
    }

    @Override
    public void onCallAudioStateChanged(CallAudioState state) {
        super.onCallAudioStateChanged(state);
        // A null audio state is dropped before it reaches CallManager.
        if (state != null) {
            CallManager.Companion.onAudioStateChanged(state);
        }
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        Log.e("PhoneDialer----", "CallService: onCallRemoved: " + CallDetailsFormatter.formatCall(call));
        // Unregistering first stops callListener from rebuilding the notification for a call that
        // is gone.
        call.unregisterCallback(this.callListener);
        CallManager.Companion.onManagerCallRemoved(call);
        mCurrentCallList = getCallsList();
        // Blinking stops on every removal, even when another call is still ringing.
        Companion.stopFlashBlinking();
        TextToSpeech textToSpeech2 = this.textToSpeech;
        if (textToSpeech2 != null) {
            // stop only silences speech. The engine stays alive until the next speakCallerName or
            // onDestroy shuts it down.
            textToSpeech2.stop();
        }
        Context applicationContext = getApplicationContext();
        NumberListCallback numberListCallback = new NumberListCallback(applicationContext, 1);
        // With showCallerID on, the removed call's contact is looked up to fill mCallLog.
        if (numberListCallback.getBoolean("showCallerID", false)) {
            Context applicationContext2 = getApplicationContext();
            passDetailsIntent(call, applicationContext2);
        }
        // Posts the follow-up work to the main looper 250 ms later instead of running it inside
        // this callback.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(7, this, call), 250L);
    }

    private final void passDetailsIntent(Call removedCall, Context contextRemoved) {
        // Clearing the field lets onCallLogsFound accept the first result of this new lookup.
        mCallLog = null;
        CallDetailsKt.getCallContact(removedCall, new ResultDispatcher(2, contextRemoved, this));
    }

    private static final void onCallRemovedDelayed(CallService service, Call removedCall) {
        service.notifyNotification(removedCall);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the service leaves no ongoing-call notification, blinking torch or speech
        // behind. shutdown after stop releases the text-to-speech engine.
        getCallNotificationManager().notificationManager.cancel(42);
        Companion.stopFlashBlinking();
        TextToSpeech textToSpeech2 = this.textToSpeech;
        if (textToSpeech2 != null) {
            textToSpeech2.stop();
        }
        TextToSpeech textToSpeech3 = this.textToSpeech;
        if (textToSpeech3 != null) {
            textToSpeech3.shutdown();
        }
    }
}
