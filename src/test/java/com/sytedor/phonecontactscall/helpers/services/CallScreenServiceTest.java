/*
 * Checks how CallScreenService answers an incoming call's details. The expected response lets the
 * call through: not disallowed, not rejected, still logged and still notified. The details come
 * from Robolectric's CallDetailsBuilder, and the response is read back from the shadow service.
 */
package com.sytedor.phonecontactscall.helpers.services;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.telecom.Call;
import android.telecom.CallScreeningService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.CallDetailsBuilder;

/** Telecom hands every incoming call to the screening service, which lets it through. */
@RunWith(RobolectricTestRunner.class)
public class CallScreenServiceTest {
    @Test
    public void screenedCallIsAllowedLoggedAndNotified() {
        CallScreenService service = Robolectric.setupService(CallScreenService.class);
        Call.Details details = CallDetailsBuilder.newBuilder()
                .setHandle(Uri.parse("tel:5551234"))
                .setCallDirection(Call.Details.DIRECTION_INCOMING)
                .build();

        service.onScreenCall(details);

        CallScreeningService.CallResponse response =
                shadowOf(service).getLastRespondToCallInput().get().getCallResponse();
        assertFalse(response.getDisallowCall());
        assertFalse(response.getRejectCall());
        assertFalse(response.getSkipCallLog());
        assertFalse(response.getSkipNotification());
    }
}
