/*
 * Provides four shared, argument-less tasks selected by mode: 0 returns a random int id, 1 checks
 * that InputMethodManager has the fields it tracks focus with, 2 pauses event capture, and any
 * other mode resumes it. Pause and resume change the shared EventCapture state only while holding
 * EventCapture.lock.
 */
package com.sytedor.phonecontactscall;

import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ViewActionTask extends Lambda implements ActionCallback {

  /**
   * The four constants are the only instances built here, with modes 0 to 3; any mode above 2
   * behaves as resume.
   */
  public static final ViewActionTask ID_GENERATOR = new ViewActionTask(0, 0);
  public static final ViewActionTask IME_CHECK = new ViewActionTask(0, 1);
  public static final ViewActionTask PAUSE_EVENTS = new ViewActionTask(0, 2);
  public static final ViewActionTask RESUME_EVENTS = new ViewActionTask(0, 3);

  public final int mode;

  public ViewActionTask(int arity, int mode) {
    super(arity);
    this.mode = mode;
  }

  @Override
  public final Object invoke() {
    switch (mode) {
      case 0:
        // random value from 65536 up to Integer.MAX_VALUE
        return RandomProvider.defaultSource.getShared().nextInt(2147418112) + 65536;
      case 1:
        // probes the InputMethodManager fields that track the focused view
        try {
          // Returns a new ImeSentinel only if all three fields are found; if any is missing, it
          // returns the shared FALLBACK instead.
          Field servedViewField = InputMethodManager.class.getDeclaredField("mServedView");
          servedViewField.setAccessible(true);
          Field nextServedViewField = InputMethodManager.class.getDeclaredField("mNextServedView");
          nextServedViewField.setAccessible(true);
          Field inputHandlerField = InputMethodManager.class.getDeclaredField("mH");
          inputHandlerField.setAccessible(true);
          return new ImeSentinel();
        } catch (NoSuchFieldException e) {
          return ImeSentinel.FALLBACK;
        }
      case 2:
        // The paused flag is set even when no session exists, so a session that starts later can
        // see it.
        synchronized (EventCapture.lock) {
          EventCaptureSession session = EventCapture.session;
          if (session != null) {
            session.pauseCapture();
          }
          EventCapture.paused = true;
          return Unit.INSTANCE;
        }
      default:
        synchronized (EventCapture.lock) {
          EventCaptureSession session = EventCapture.session;
          if (session != null) {
            CaptureState state = session.captureState;
            // stopRequested is cleared on every resume. The trackers and logging are switched off
            // and suspended is cleared only for a session that is suspended and not finished.
            state.stopRequested = false;
            if (!state.finished && state.suspended) {
              state.touchTracker.enabled = false;
              CaptureConfig config = state.configRef;
              if (config != null) {
                config.logging = false;
              }
              state.gestureTracker.enabled = false;
              state.suspended = false;
              Logger.info("Capturing events is resumed!");
            }
          }
          EventCapture.paused = false;
          return Unit.INSTANCE;
        }
    }
  }
}
