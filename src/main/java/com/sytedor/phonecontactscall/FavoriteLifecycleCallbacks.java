/*
 * Passes activity post-resume and post-start callbacks on to an AppLifecycleOwner. A resume calls
 * its activityResumed; a start raises its startedCount and, when that count reaches one while a
 * start is pending, sends ON_START to its lifecycle registry and clears the pending flag.
 */
package com.sytedor.phonecontactscall;

import android.app.Activity;

// Forwards activity lifecycle events to the owning lifecycle owner
public final class FavoriteLifecycleCallbacks extends ActivityLifecycleCallbacksAdapter {
    final AppLifecycleOwner owner;

    public FavoriteLifecycleCallbacks(AppLifecycleOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onActivityPostResumed ( Activity activity ) {
        AppUtils.checkParameterIsNotNull(activity, "activity");
        owner.activityResumed();
    }

    @Override
    //  when activity starts
    public void onActivityPostStarted ( Activity activity ) {
        AppUtils.checkParameterIsNotNull(activity, "activity");
        AppLifecycleOwner outer = owner;
        // Example: from 0 with pendingStart true, the count becomes 1, ON_START is sent and the
        // flag cleared; a second start makes it 2 and sends nothing.
        outer.startedCount++;
        if (outer.startedCount == 1 && outer.pendingStart) {
            outer.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_START);
            outer.pendingStart = false;
        }
    }

}
