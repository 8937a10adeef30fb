/*
 * Keeps one process-wide record of the calls the telecom service reports: the tracked call list,
 * the primary call, the stored InCallService and a set of listeners. Events enter through
 * onManagerCallAdded, onManagerCallRemoved and onAudioStateChanged. Each added call also gets a
 * callback that prunes the list and then calls updateState. updateState turns the list into a
 * NoCall, SingleCall or TwoCalls layout through getPhoneState, takes the primary call from it, and
 * tells listeners whether the primary changed or only states did. Answer, reject, hold and merge
 * act on the primary call, while audio and Bluetooth requests go to the stored service and do
 * nothing until setManagerInCallService has stored one.
 */
package com.sytedor.phonecontactscall.helpers;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.telecom.Call;
import android.telecom.VideoProfile;
import android.telecom.CallAudioState;
import android.telecom.InCallService;

import com.sytedor.phonecontactscall.AppUtils;
import com.sytedor.phonecontactscall.CallDetailsFormatter;
import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;
import com.sytedor.phonecontactscall.helpers.services.CallService;
import com.sytedor.phonecontactscall.models.CallAudioType;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public final class CallManager {
    @SuppressLint("StaticFieldLeak")
    private static InCallService managerInCallService;
    /**
     * Primary call. It is set to each newly added call, then replaced or cleared by updateState;
     * acceptCall, rejectCall(), mergeCalls and toggleHold act on it.
     */
    private static Call mCall;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Tracked calls in arrival order. getPhoneState picks by position when states do not decide,
     * so this order matters.
     */
    private static final List<Call> mCalls = new ArrayList<>();
    /**
     * A copy-on-write set keeps one copy of each listener. Each notification loop iterates a
     * snapshot, so a listener may add or remove listeners while being notified.
     */
    private static final CopyOnWriteArraySet<CallManagerListener> listener = new CopyOnWriteArraySet<>();

    // Kotlin reads the name Companion as the nested class, not this field, so Kotlin callers reach
    // the companion through these statics.
    public static Companion getCompanion() {
        return Companion;
    }

    /**
     * Static shortcut to the companion's primary call, null when none is tracked.
     */
    public static Call getPrimaryCall() {
        return Companion.getPrimaryCall();
    }

    /**
     * Its methods work on the outer class's static fields, so every instance sees and changes the
     * same state.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Drops every registered listener; later notifications reach nobody until
         * addManagerListener is called again.
         */
        public final void removeAllManagerListener() {
            CallManager.listener.clear();
        }

        /**
         * Stores the service used for audio state, routing and Bluetooth requests. Passing null
         * turns those methods into no-ops.
         */
        public final void setManagerInCallService(InCallService inCallService) {
            CallManager.managerInCallService = inCallService;
        }

        public final Call getPrimaryCall() {
            return CallManager.mCall;
        }

        /**
         * Returns the shared list itself, so callers that add or remove entries change the
         * manager's state directly.
         */
        public final List<Call> getMCalls() {
            return CallManager.mCalls;
        }

        public final InCallService getManagerInCallService() {
            return CallManager.managerInCallService;
        }

        /**
         * Returns the service's current CallAudioState, or null when no service is stored.
         */
        private final CallAudioState getCallAudioType() {
            InCallService managerInCallService = getManagerInCallService();
            if (managerInCallService != null) {
                return managerInCallService.getCallAudioState();
            }
            return null;
        }

        /**
         * State of the primary call, read through CallDetailsFormatter, or null when there is no
         * primary call; rejectCall() and toggleHold compare it with Call state constants.
         */
        private final Integer getState() {
            Call it = getPrimaryCall();
            if (it != null) {
                return Integer.valueOf(CallDetailsFormatter.getCallState(it));
            }
            return null;
        }

        /**
         * Makes the new call primary at once and appends it without a duplicate check. Listeners
         * are told before getPhoneState has ranked the list again.
         */
        public final void onManagerCallAdded(Call call) {
            CallManager.mCall = call;
            getMCalls().add(call);
            Iterator<CallManagerListener> it = CallManager.listener.iterator();
            while (it.hasNext()) {
                it.next().onPrimaryCallChanged(call);
            }
            // The callback keeps the list in step with later changes of this call. Every event
            // ends in updateState, which may move the primary call to another call.
            call.registerCallback(new Call.Callback() {
                @Override
                public void onConferenceableCallsChanged(Call call, List<Call> conferenceableCalls) {
                    CallManager.Companion.updateState();
                }

                @Override
                public void onDetailsChanged(Call call, Call.Details details) {
                    CallManager.Companion.updateState();
                }

                @Override
                public void onStateChanged(Call call, int state) {
                    super.onStateChanged(call, state);
                    CallManager.Companion companion = CallManager.Companion;
                    // Pruning happens under the list's monitor; updateState runs only after the
                    // lock is released.
                    synchronized (companion.getMCalls()) {
                        // 7 = disconnected
                        if (state == Call.STATE_DISCONNECTED) {
                            companion.getMCalls().remove(call);
                        } else if (!companion.getMCalls().contains(call)) {
                            // Any state other than disconnected puts a missing call back, so a
                            // call pruned elsewhere returns on its next state change.
                            companion.getMCalls().add(call);
                        }
                        synchronized (companion.getMCalls()) {
                            // Drop conference parents without children that are not active
                            Iterator<Call> staleIterator = companion.getMCalls().iterator();
                            while (staleIterator.hasNext()) {
                                Call staleCall = staleIterator.next();
                                if (staleCall.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) && staleCall.getChildren().isEmpty()
                                        && CallDetailsFormatter.getCallState(staleCall) != Call.STATE_ACTIVE) {
                                    staleIterator.remove();
                                }
                            }
                            // This second pass drops every call whose own state is disconnected,
                            // not just the call that raised this event. Rebuilding through a new
                            // list keeps the original order.
                            List<Call> liveCalls = new ArrayList<>();
                            for (Call listedCall : companion.getMCalls()) {
                                if (CallDetailsFormatter.getCallState(listedCall) != Call.STATE_DISCONNECTED) {
                                    liveCalls.add(listedCall);
                                }
                            }
                            companion.getMCalls().clear();
                            companion.getMCalls().addAll(liveCalls);
                        }
                    }
                    companion.updateState();
                }
            });
        }

        // The call-list filters used above, as predicates.
        public final boolean isDisconnected(Call call) {
            return CallDetailsFormatter.getCallState(call) == Call.STATE_DISCONNECTED;
        }

        public final boolean isStaleConference(Call call) {
            // Same test as the pruning in onManagerCallRemoved: a conference parent left with zero
            // or one child.
            return call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) && call.getChildren().size() <= 1;
        }

        public final boolean isDetachedConference(Call call) {
            // Same test as the pruning in the state callback: a childless conference parent that
            // is not active.
            return call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) && call.getChildren().isEmpty()
                    && CallDetailsFormatter.getCallState(call) != Call.STATE_ACTIVE;
        }

        /**
         * Removes the call and prunes conference parents, refills the list from CallService if it
         * went empty, recomputes CallingActivity.conferenceVisible and mergeInProgress, then calls
         * updateState.
         */
        public final void onManagerCallRemoved(Call call) {
            getMCalls().remove(call);
            // Pruning runs only while a conference is shown. For example, a parent whose children
            // were A and B loses A; one child remains, so the parent is dropped.
            if (CallingActivity.conferenceVisible) {
                // Drop conference parents (property 1) that have at most one child left
                Iterator<Call> staleIterator = getMCalls().iterator();
                while (staleIterator.hasNext()) {
                    Call staleCall = staleIterator.next();
                    if (staleCall.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE) && staleCall.getChildren().size() <= 1) {
                        staleIterator.remove();
                    }
                }
            }
            // When nothing is left, the calls still in CallService's current list are copied back
            // in, so getPhoneState reports no NoCall while that list holds calls.
            if (getMCalls().isEmpty()) {
                CallService.Companion companion = CallService.Companion;
                if (!companion.getMCurrentCallList().isEmpty()) {
                    for (Call calls : companion.getMCurrentCallList()) {
                        CallManager.Companion.getMCalls().add(calls);
                    }
                }
            }
            // Together with the check below, this leaves conferenceVisible true exactly when the
            // list holds a conference parent. A parent with children sets it in the else branch, a
            // childless parent is found by the loop, and with no parent the next block clears it.
            List conferenceCallsList = getConferenceCallsList();
            if (!(true ^ conferenceCallsList.isEmpty())) {
                Iterable allCalls = getMCalls();
                Iterator<Object> it = allCalls.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object obj = it.next();
                    if (CallDetailsFormatter.isConferenceParent((Call) obj)) {
                        CallingActivity.conferenceVisible = true;
                        break;
                    }
                }
            } else {
                CallingActivity.conferenceVisible = true;
            }
            // Clears the flag that mergeCalls sets, once a single entry remains while a conference
            // is shown.
            if (getMCalls().size() == 1 && CallingActivity.conferenceVisible && CallingActivity.mergeInProgress) {
                CallingActivity.mergeInProgress = false;
            }
            List conferenceCallsList2 = getConferenceCallsList();
            if (conferenceCallsList2.isEmpty()) {
                Object conference = null;
                Iterable calls2 = getMCalls();
                Iterator<Object> conferenceIterator = calls2.iterator();
                while (true) {
                    if (!conferenceIterator.hasNext()) {
                        break;
                    }
                    Object obj2 = conferenceIterator.next();
                    if (CallDetailsFormatter.isConferenceParent((Call) obj2)) {
                        conference = obj2;
                        break;
                    }
                }
                if (conference == null) {
                    CallingActivity.conferenceVisible = false;
                }
            }
            updateState();
        }

        /**
         * Ranks the tracked calls into a layout. The first TwoCalls slot is the call that
         * updateState makes primary.
         */
        public final PhoneState getPhoneState() {
            int size = getMCalls().size();
            if (size == 0) {
                return NoCall.INSTANCE;
            }
            Call call = null;
            // A single call falls through to the last line and is returned alone.
            if (size != 1) {
                // Pairs are tried in order: dialing or connecting with active, dialing or
                // connecting with held, active with held, then a ringing call first, else list
                // order. For example, A active and B dialing gives TwoCalls(B, A), so B becomes
                // primary.
                if (size == 2) {
                    // Call states: 1 dialing, 2 ringing, 3 holding, 4 active, 9 connecting
                    Call activeCall = null;
                    for (Call candidate : getMCalls()) {
                        if (CallDetailsFormatter.getCallState(candidate) == Call.STATE_ACTIVE) {
                            activeCall = candidate;
                            break;
                        }
                    }
                    Call dialingCall = null;
                    for (Call candidate : getMCalls()) {
                        if (CallDetailsFormatter.getCallState(candidate) == Call.STATE_CONNECTING || CallDetailsFormatter.getCallState(candidate) == Call.STATE_DIALING) {
                            dialingCall = candidate;
                            break;
                        }
                    }
                    Call heldCall = null;
                    for (Call candidate : getMCalls()) {
                        if (CallDetailsFormatter.getCallState(candidate) == Call.STATE_HOLDING) {
                            heldCall = candidate;
                            break;
                        }
                    }
                    Call ringingCall = null;
                    for (Call candidate : getMCalls()) {
                        if (CallDetailsFormatter.getCallState(candidate) == Call.STATE_RINGING) {
                            ringingCall = candidate;
                            break;
                        }
                    }
                    if (!(activeCall == null || dialingCall == null)) {
                        return new TwoCalls(dialingCall, activeCall);
                    }
                    if (!(dialingCall == null || heldCall == null)) {
                        return new TwoCalls(dialingCall, heldCall);
                    }
                    if (!(activeCall == null || heldCall == null)) {
                        return new TwoCalls(activeCall, heldCall);
                    }
                    if (ringingCall != null) {
                        // The other call sits at the other index: ringing at index 0 pairs with
                        // index 1, otherwise with index 0.
                        return new TwoCalls(ringingCall, getMCalls().get(getMCalls().get(0) == ringingCall ? 1 : 0));
                    }
                    return new TwoCalls(getMCalls().get(0), getMCalls().get(1));
                }
                // With three or more calls, the first conference parent anchors the layout;
                // without one, the first call in the list is shown alone.
                Iterator callIterator = ((Iterable) getMCalls()).iterator();
                while (true) {
                    if (!callIterator.hasNext()) {
                        break;
                    }
                    Object next = callIterator.next();
                    if (CallDetailsFormatter.isConferenceParent((Call) next)) {
                        call = (Call) next;
                        break;
                    }
                }
                Call conference = call;
                if (conference == null) {
                    return new SingleCall(CollectionsKt.first(getMCalls()));
                }
                Call single = null;
                // When the list holds exactly the parent and its children, the conference is shown
                // alone. Otherwise the first call that is neither a parent nor a child is the
                // other party. For example, a parent with two children plus a ringing call is 4
                // entries, 2 + 1 != 4, so the ringing call is picked.
                if (conference.getChildren().size() + 1 != getMCalls().size()) {
                    // The first call that is neither a conference nor one of its children
                    List<Call> nonConferenceCalls = new ArrayList<>();
                    for (Call candidate : getMCalls()) {
                        if (!CallDetailsFormatter.isConferenceParent(candidate)) {
                            nonConferenceCalls.add(candidate);
                        }
                    }
                    Iterable<Call> childCalls = conference.getChildren();
                    LinkedHashSet<Call> remainingCalls = new LinkedHashSet<>(nonConferenceCalls);
                    // removeAll takes a Collection, so an Iterable that is not one is first copied
                    // into a list.
                    remainingCalls.removeAll(childCalls instanceof Collection ? (Collection<Call>) childCalls
                            : CollectionsKt.toList(childCalls));
                    Iterator<Call> remainingIterator = remainingCalls.iterator();
                    if (remainingIterator.hasNext()) {
                        single = remainingIterator.next();
                    }
                }
                if (single == null) {
                    return new SingleCall(conference);
                }
                int singleState = CallDetailsFormatter.getCallState(single);
                // A lone call that is dialing, ringing, active or connecting takes the first slot
                // and becomes primary. In any other state, such as held, the conference takes the
                // first slot.
                if (singleState != 1 && singleState != 2 && singleState != 4 && singleState != 9) {
                    return new TwoCalls(conference, single);
                }
                return new TwoCalls(single, conference);
            }
            return new SingleCall(CollectionsKt.last(getMCalls()));
        }

        /**
         * Answers only the primary call, audio only; acceptRingingCall answers every ringing call
         * instead.
         */
        public final void acceptCall() {
            Call call = CallManager.mCall;
            if (call != null) {
                call.answer(VideoProfile.STATE_AUDIO_ONLY);
            }
        }

        /**
         * A ringing call is rejected without a text message. A disconnected or disconnecting call
         * is left alone; any other call is disconnected.
         */
        public final void rejectCall() {
            if (CallManager.mCall != null) {
                Integer stateCompat = getState();
                if (stateCompat != null && stateCompat.intValue() == Call.STATE_RINGING) {
                    Call call = CallManager.mCall;
                    if (call != null) {
                        call.reject(false, (String) null);
                    }
                } else if ((stateCompat == null || stateCompat.intValue() != Call.STATE_DISCONNECTED) && (stateCompat == null || stateCompat.intValue() != Call.STATE_DISCONNECTING)) {
                    Call call2 = CallManager.mCall;
                    if (call2 != null) {
                        call2.disconnect();
                    }
                }
            }
        }

        /**
         * Same rules as rejectCall() but for the given call; null is ignored.
         */
        public final void rejectCall(Call call) {
            if (call != null) {
                int state = CallDetailsFormatter.getCallState(call);
                if (state == Call.STATE_RINGING) {
                    call.reject(false, (String) null);
                } else if (state != Call.STATE_DISCONNECTED && state != Call.STATE_DISCONNECTING) {
                    call.disconnect();
                }
            }
        }

        /**
         * Needs at least two calls and resumes only the first held one. No call is put on hold
         * here.
         */
        public final void swapCalls() {
            if (getMCalls().size() > 1) {
                Iterable calls = getMCalls();
                Call call = null;
                Iterator<Object> it = calls.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (CallDetailsFormatter.getCallState((Call) next) == 3) {
                        call = (Call) next;
                        break;
                    }
                }
                Call heldCall = call;
                if (heldCall != null) {
                    heldCall.unhold();
                }
            }
        }

        /**
         * Keeps each CallAudioType whose bits are all set in the supported route mask. For
         * example, mask 9 keeps a type with value 8 (9 & 8 == 8) and drops one with value 2. With
         * no service the mask is null and the array is empty.
         */
        public final CallAudioType[] getSupportedCallAudioTypes() {
            Iterable<CallAudioType> entries = CallAudioType.getEntries();
            Collection<CallAudioType> supportedTypes = new ArrayList<>();
            for (CallAudioType type : entries) {
                CallAudioState callAudioType = CallManager.Companion.getCallAudioType();
                Integer valueOf = callAudioType != null ? Integer.valueOf(callAudioType.getSupportedRouteMask()) : null;
                if (valueOf != null && (valueOf.intValue() & type.getAudioType()) == type.getAudioType()) {
                    supportedTypes.add(type);
                }
            }
            return supportedTypes.toArray(new CallAudioType[0]);
        }

        /**
         * A route that fromAudioType cannot map gives null, and then no listener is notified.
         */
        public final void onAudioStateChanged(CallAudioState audioState) {
            CallAudioType type = CallAudioType.Companion.fromAudioType(audioState.getRoute());
            if (type != null) {
                Iterator<CallManagerListener> iterator = CallManager.listener.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onAudioStateChanged(type);
                }
            }
        }

        /**
         * Starts and at once stops the DTMF tone, so each call of this method sends one short
         * tone; a null call is ignored.
         */
        public final void onCallDialTone(Call call, char digit) {
            if (call != null) {
                call.playDtmfTone(digit);
            }
            if (call != null) {
                call.stopDtmfTone();
            }
        }

        /**
         * InCallService.requestBluetoothAudio exists from API 28, so on older versions this does
         * nothing.
         */
        public final void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
            if (Build.VERSION.SDK_INT >= 28) {
                InCallService managerInCallService = getManagerInCallService();
                if (managerInCallService != null) {
                    managerInCallService.requestBluetoothAudio(bluetoothDevice);
                }
            }
        }

        /**
         * Current route mapped to a CallAudioType; with no service, null is passed to
         * fromAudioType.
         */
        public final CallAudioType getCallCallAudioType() {
            CallAudioState callAudioType = getCallAudioType();
            return CallAudioType.Companion.fromAudioType(callAudioType != null ? Integer.valueOf(callAudioType.getRoute()) : null);
        }

        /**
         * audioType is a CallAudioState route value handed straight to the service; it is ignored
         * when no service is stored.
         */
        public final void setCallAudioType(int audioType) {
            InCallService managerInCallService = getManagerInCallService();
            if (managerInCallService != null) {
                managerInCallService.setAudioRoute(audioType);
            }
        }

        /**
         * Adding a listener that is already registered has no effect, because the set keeps a
         * single copy.
         */
        public final void addManagerListener(CallManagerListener innerListener) {
            CallManager.listener.add(innerListener);
        }

        public final void removeManagerListener(CallManagerListener innerListener) {
            CallManager.listener.remove(innerListener);
        }

        /**
         * Returns the children of the first conference parent, or an empty list when there is no
         * parent or it has no children.
         */
        public final List<Call> getConferenceCallsList() {
            Call conference = null;
            for (Call call : getMCalls()) {
                if (CallDetailsFormatter.isConferenceParent(call)) {
                    conference = call;
                    break;
                }
            }
            if (conference != null) {
                List<Call> children = conference.getChildren();
                if (children != null) {
                    return children;
                }
            }
            List emptyChildren = CollectionsKt.emptyList();
            return emptyChildren;
        }

        /**
         * If the primary call lists conferenceable calls, it is conferenced with the last one.
         * Otherwise it is merged only when its capabilities include merging a conference.
         * mergeInProgress is set before either request and cleared in onManagerCallRemoved.
         */
        public final void mergeCalls() {
            Call call = CallManager.mCall;
            List<Call> it = call != null ? call.getConferenceableCalls() : null;
            if (it == null || it.isEmpty()) {
                Call call2 = CallManager.mCall;
                if (call2 != null) {
                    Call.Details details = call2.getDetails();
                    // 4 = capability to merge a conference
                    if ((details.getCallCapabilities() & 4) != 0) {
                        CallingActivity.mergeInProgress = true;
                        Call call3 = CallManager.mCall;
                        if (call3 != null) {
                            call3.mergeConference();
                        }
                    }
                }
            } else {
                CallingActivity.mergeInProgress = true;
                Call call4 = CallManager.mCall;
                if (call4 != null) {
                    call4.conference(CollectionsKt.last(it));
                }
            }
        }

        /**
         * Resumes the primary call when it is held, otherwise holds it, and returns true when a
         * hold was requested. With no primary call nothing happens, but true is still returned.
         */
        public final boolean toggleHold() {
            Call it = CallManager.mCall;
            boolean isOnHold = false;
            if (it != null) {
                Integer state = getState();
                if (state != null && state.intValue() == 3) {
                    isOnHold = true;
                }
                if (isOnHold) {
                    it.unhold();
                } else {
                    it.hold();
                }
            }
            return !isOnHold;
        }

        /**
         * The primary call is the SingleCall's call or the first TwoCalls slot. A changed primary
         * is stored and announced through onPrimaryCallChanged. Otherwise, including when no call
         * is left and mCall is cleared, listeners get onStateChanged.
         */
        final void updateState() {
            Call primary;
            PhoneState phoneState = getPhoneState();
            if (!(phoneState instanceof NoCall)) {
                if (phoneState instanceof SingleCall) {
                    primary = ((SingleCall) phoneState).getCall();
                } else if (phoneState instanceof TwoCalls) {
                    primary = ((TwoCalls) phoneState).getActive();
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                primary = null;
            }
            if (primary != null && !AppUtils.objectsEqual(primary, CallManager.mCall)) {
                CallManager.mCall = primary;
                Iterator<CallManagerListener> it = CallManager.listener.iterator();
                while (it.hasNext()) {
                    it.next().onPrimaryCallChanged(primary);
                }
            } else {
                if (primary == null) {
                    CallManager.mCall = null;
                }
                Iterator<CallManagerListener> it2 = CallManager.listener.iterator();
                while (it2.hasNext()) {
                    it2.next().onStateChanged();
                }
            }
            // Disconnected calls are removed only after the listeners ran, so a listener may still
            // see them in getMCalls.
            if (!CallManager.Companion.getMCalls().isEmpty()) {
                // Drop disconnected calls
                Iterator<Call> staleIterator = CallManager.Companion.getMCalls().iterator();
                while (staleIterator.hasNext()) {
                    if (CallDetailsFormatter.getCallState(staleIterator.next()) == Call.STATE_DISCONNECTED) {
                        staleIterator.remove();
                    }
                }
            }
        }

        /**
         * Answers every ringing call, each as audio only.
         */
        public final void acceptRingingCall() {
            Iterable calls = getMCalls();
            Iterator<Object> it = calls.iterator();
            while (it.hasNext()) {
                Call ringingCall = (Call) it.next();
                if (CallDetailsFormatter.getCallState(ringingCall) == Call.STATE_RINGING) {
                    ringingCall.answer(VideoProfile.STATE_AUDIO_ONLY);
                }
            }
        }
    }
}
