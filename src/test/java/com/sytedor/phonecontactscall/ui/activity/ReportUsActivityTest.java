/*
 * Drives ReportUsActivity through its view binding: pick a satisfaction face, type feedback and
 * submit, then read the send intent the activity started. The submit control follows the text
 * field and is enabled only while the field holds text.
 */
package com.sytedor.phonecontactscall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Feedback screen: a satisfaction choice and written feedback handed to a sending app. */
@RunWith(RobolectricTestRunner.class)
public class ReportUsActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void submitSendsTheRatingAndTheFeedback() {
        ReportUsActivity activity = Robolectric.buildActivity(ReportUsActivity.class).setup().get();

        activity.binding.ivNeutral.performClick();
        activity.binding.etResponse.setText("calls drop often");
        // The sent text is the chosen label, a blank line and then the feedback with each word
        // capitalised, so "calls drop often" becomes "Calls Drop Often". The activity finishes
        // after sending.
        activity.binding.llSubmit.performClick();

        // The started intent wraps the ACTION_SEND intent in its EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Neutral\n\nCalls Drop Often", share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitIsEnabledOnlyWhileSomethingIsWritten() {
        ReportUsActivity activity = Robolectric.buildActivity(ReportUsActivity.class).setup().get();
        assertFalse(activity.binding.llSubmit.isEnabled());

        activity.binding.etResponse.setText("x");
        assertTrue(activity.binding.llSubmit.isEnabled());
        activity.binding.etResponse.setText("");
        assertFalse(activity.binding.llSubmit.isEnabled());
    }
}
