package com.sytedor.phonecontactscall;

import android.content.Context;
import android.content.Intent;

import com.sytedor.phonecontactscall.ui.activity.CallingActivity;

/**
 * Intents that open the in-call screen.
 */
public final class ActivityIntentFactory {
    private ActivityIntentFactory() {
    }

    /**
     * The callers are a service and receivers, so the screen starts in a new task.
     */
    public static Intent createCallingIntent(Context context) {
        Intent intent = new Intent(context, CallingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
