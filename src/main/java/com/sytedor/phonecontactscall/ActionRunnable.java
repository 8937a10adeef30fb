/*
 * Runs one of three deferred actions picked by an integer mode. Mode 0 reports a font retrieval
 * failure, with the argument as the reason, to the callback held by a FontRequestHolder. Mode 1
 * cancels the notification with the argument as its id through a SystemForegroundService. Any
 * other mode smooth-scrolls a RecyclerView to the argument position. run casts the target without
 * checking, so the object passed in must match the mode.
 */
package com.sytedor.phonecontactscall;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public final int argument;

    /**
     * Fixes the mode at 2, so run takes the default branch and scrolls this view to the position.
     */
    public ActionRunnable(int position, AppRecyclerView recyclerView) {
        this.mode = 2;
        this.argument = position;
        this.target = recyclerView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                FontCallback fontCallback = (FontCallback) ((FontRequestHolder) this.target).fontCallback;
                // With no callback registered, the failure is dropped.
                if (fontCallback != null)
                    fontCallback.onFontRetrievalFailed(this.argument);
                return;
            case 1:
                ((SystemForegroundService) this.target).mNotificationManager.cancel(this.argument);
                return;
            default:
                ((RecyclerView) this.target).smoothScrollToPosition(this.argument);
                return;
        }
    }

    public ActionRunnable(int argument, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }
}
