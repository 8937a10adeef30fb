/*
 * Tracks memory pressure for the resumed activity and forwards error reports and activity
 * destruction to ViewFinder. Resuming an activity resets trimLevel to 0 and registers this object
 * for that activity's component callbacks. Pausing unregisters it, so trim and low-memory signals
 * update trimLevel only between a resume and the next pause.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.microsoft.clarity.models.telemetry.ErrorType;

public final class MemoryPressureMonitor implements ComponentCallbacks2, ErrorReporter {
    /**
     * 0 after a resume, 2 on TRIM_MEMORY_RUNNING_MODERATE (5), and 3 on RUNNING_LOW (10),
     * RUNNING_CRITICAL (15) or onLowMemory.
     */
    public int trimLevel;

    @Override
    public final void reportError(Exception exc, ErrorType errorType) {
        ViewFinder.reportException(exc, errorType);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        ViewFinder.onActivityDestroyed(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.unregisterComponentCallbacks(this);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.trimLevel = 0;
        activity.registerComponentCallbacks(this);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        GlobalTypeMappings.checkParameterIsNotNull(configuration, "newConfig");
    }

    @Override
    public final void onLowMemory() {
        this.trimLevel = 3;
    }

    @Override
    public final void onTrimMemory(int i) {
        // Any other level, including 20 and above, leaves trimLevel unchanged.
        if (i == 5) {
            this.trimLevel = 2;
        } else if (i == 10 || i == 15) {
            this.trimLevel = 3;
        }
    }
}
