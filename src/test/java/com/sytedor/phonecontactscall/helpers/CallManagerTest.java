/*
 * Follows how CallManager's phone state and primary call change as calls are added, change state,
 * merge and end through FakeTelecom. A listener registered before each test records every callback
 * in heard, in order. A primary-call change adds the Call, an audio change adds the CallAudioType,
 * and a general change adds the string "state", so tests can check both what fired and when.
 * TestPhone.finish in tearDown ends the calls left by each test.
 */
package com.sytedor.phonecontactscall.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.telecom.Call;

import com.sytedor.phonecontactscall.FakeTelecom;
import com.sytedor.phonecontactscall.TestPhone;
import com.sytedor.phonecontactscall.models.CallAudioType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The call registry picks the call to show and tells its listeners. */
@RunWith(RobolectricTestRunner.class)
public class CallManagerTest {
    private final FakeTelecom telecom = new FakeTelecom();
    /**
     * The list holds mixed types: Call objects, CallAudioType values and the "state" marker are
     * told apart by type.
     */
    private final List<Object> heard = new ArrayList<>();
    private final CallManagerListener listener = new CallManagerListener() {
        @Override
        public void onAudioStateChanged(CallAudioType audioState) {
            heard.add(audioState);
        }

        @Override
        public void onPrimaryCallChanged(Call call) {
            heard.add(call);
        }

        @Override
        public void onStateChanged() {
            heard.add("state");
        }
    };

    @Before
    public void listen() {
        CallManager.Companion.addManagerListener(listener);
    }

    @After
    public void tearDown() {
        TestPhone.finish();
    }

    @Test
    public void oneCallThenTwoThenNone() {
        // With no calls the state is the NoCall singleton, compared by identity.
        assertSame(NoCall.INSTANCE, CallManager.Companion.getPhoneState());
        Call first = telecom.add("5551111", Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING);
        assertSame(first, ((SingleCall) CallManager.Companion.getPhoneState()).getCall());
        // A single active outgoing call gives a SingleCall, and exactly one callback arrives: the
        // new primary call, with no "state" entry.
        assertEquals(Arrays.asList(first), heard);

        Call second = telecom.add("5552222", Call.STATE_DIALING, Call.Details.DIRECTION_OUTGOING);
        // With first held and second dialing, the dialing call fills the active slot and the held
        // call fills the onHold slot.
        telecom.setState(first, Call.STATE_HOLDING);
        TwoCalls two = (TwoCalls) CallManager.Companion.getPhoneState();
        assertSame(second, two.getActive());
        assertSame(first, two.getOnHold());
        telecom.setState(second, Call.STATE_ACTIVE);
        assertSame(second, CallManager.Companion.getPrimaryCall());

        // The active call ends: the held one becomes the call shown.
        heard.clear();
        // Removing the active call leaves one call, and the first callback afterwards names the
        // held call as primary.
        telecom.remove(second);
        assertSame(first, CallManager.Companion.getPrimaryCall());
        assertEquals(first, heard.get(0));

        telecom.remove(first);
        assertSame(NoCall.INSTANCE, CallManager.Companion.getPhoneState());
        assertEquals(null, CallManager.Companion.getPrimaryCall());
        // Ending the last call gives a null primary call, and the last callback is a plain state
        // change.
        assertEquals("state", heard.get(heard.size() - 1));
    }

    @Test
    public void conferenceWithAnExtraCall() {
        Call first = telecom.add("5551111", Call.STATE_ACTIVE, Call.Details.DIRECTION_OUTGOING);
        Call second = telecom.add("5552222", Call.STATE_ACTIVE, Call.Details.DIRECTION_INCOMING);
        // After the merge, the conference call alone is the SingleCall, and its children are
        // listed in the order they were added.
        Call conference = telecom.conference(first, second);
        assertSame(conference, ((SingleCall) CallManager.Companion.getPhoneState()).getCall());
        assertEquals(Arrays.asList(first, second), CallManager.Companion.getConferenceCallsList());

        // A third call rings: it goes in front of the conference.
        Call third = telecom.add("5553333", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        TwoCalls two = (TwoCalls) CallManager.Companion.getPhoneState();
        assertSame(third, two.getActive());
        assertSame(conference, two.getOnHold());
        // Put on hold, it goes behind.
        telecom.setState(third, Call.STATE_HOLDING);
        // The held third call gives up the active slot, and the conference takes it.
        assertSame(conference, ((TwoCalls) CallManager.Companion.getPhoneState()).getActive());
    }

    @Test
    public void ringingCallsAreAllAnswered() {
        Call first = telecom.add("5551111", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        Call second = telecom.add("5552222", Call.STATE_RINGING, Call.Details.DIRECTION_INCOMING);
        // A single accept request sends answerCall to each ringing call, not only to the first
        // one.
        CallManager.Companion.acceptRingingCall();
        assertTrue(telecom.sent("answerCall", first));
        assertTrue(telecom.sent("answerCall", second));
    }
}
