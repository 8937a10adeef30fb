package com.sytedor.phonecontactscall;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telecom.Phone;

import com.sytedor.phonecontactscall.helpers.CallManager;
import com.sytedor.phonecontactscall.helpers.services.CallService;
import com.sytedor.phonecontactscall.ui.activity.CallingActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Plays Telecom's part for the tests: binds the app's InCallService, hands it calls, changes their
 * state, and records every command the app sends back (answerCall, rejectCall, holdCall, ...), as
 * "command callId args".
 */
public final class FakeTelecom {
    public final List<String> commands = new ArrayList<>();
    public final CallService service;
    private final InCallAdapter adapter;
    private int nextId;

    public FakeTelecom() {
        CallManager.Companion.getMCalls().clear();
        CallManager.Companion.removeAllManagerListener();
        CallService.Companion.setMCurrentCallList(new ArrayList<>());
        // The in-call screen's flag stays set by a screen an earlier test left open.
        CallingActivity.isVisible = false;
        TestPhone.setUp();
        service = Robolectric.setupService(CallService.class);
        Class<?> type = ReflectionHelpers.loadClass(getClass().getClassLoader(), "com.android.internal.telecom.IInCallAdapter");
        Object binder = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == type) {
                commands.add((method.getName() + " " + (args == null ? "" : Arrays.toString(args))).trim());
            }
            return null;
        });
        adapter = ReflectionHelpers.callConstructor(InCallAdapter.class, ClassParameter.from(type, binder));
    }

    /** A call in the given state (Call.STATE_*), with a tel: handle and a direction. */
    public Call newCall(String number, int state, int direction) {
        Phone phone = ReflectionHelpers.getField(service, "mPhone");
        Call call = ReflectionHelpers.callConstructor(Call.class,
                ClassParameter.from(Phone.class, phone),
                ClassParameter.from(String.class, "call" + (++nextId)),
                ClassParameter.from(InCallAdapter.class, adapter),
                ClassParameter.from(String.class, "com.sytedor.phonecontactscall"),
                ClassParameter.from(int.class, 34));
        shadowOf(call).setDetails(CallDetailsBuilder.newBuilder()
                .setHandle(Uri.parse("tel:" + number))
                .setCallDirection(direction)
                .setState(state)
                .setConnectTimeMillis(state == Call.STATE_ACTIVE ? System.currentTimeMillis() : 0)
                .build());
        shadowOf(call).setState(state);
        return call;
    }

    /** Telecom adds a call: the service's list has it and onCallAdded runs. */
    public Call add(String number, int state, int direction) {
        Call call = newCall(number, state, direction);
        shadowOf(service).addCall(call);
        service.onCallAdded(call);
        return call;
    }

    /** Telecom joins the calls into a conference: a parent call whose children they are. */
    public Call conference(Call... children) {
        Call parent = newCall("", Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING);
        shadowOf(parent).setDetails(CallDetailsBuilder.newBuilder(parent.getDetails())
                .setCallProperties(Call.Details.PROPERTY_CONFERENCE).build());
        ReflectionHelpers.<List<Call>>getField(parent, "mChildren").addAll(Arrays.asList(children));
        ReflectionHelpers.setField(parent, "mChildrenCached", true);
        shadowOf(service).addCall(parent);
        service.onCallAdded(parent);
        return parent;
    }

    /** The call moves to a new state and its callbacks hear of it. */
    public void setState(Call call, int state) {
        CallDetailsBuilder details = CallDetailsBuilder.newBuilder(call.getDetails()).setState(state);
        if (state == Call.STATE_ACTIVE && call.getDetails().getConnectTimeMillis() == 0) {
            details.setConnectTimeMillis(System.currentTimeMillis());
        }
        shadowOf(call).setDetails(details.build());
        shadowOf(call).setState(state);
        shadowOf(call).triggerStateChanged(state);
    }

    /** The call disconnects and Telecom removes it from the service. */
    public void remove(Call call) {
        setState(call, Call.STATE_DISCONNECTED);
        shadowOf(service).removeCall(call);
        service.onCallRemoved(call);
    }

    /** Whether the command was sent for the call, e.g. sent("answerCall", call). */
    public boolean sent(String command, Call call) {
        String id = ReflectionHelpers.getField(call, "mTelecomCallId");
        for (String line : commands) {
            if (line.startsWith(command + " [" + id)) {
                return true;
            }
        }
        return false;
    }
}
