/*
 * Zero-argument callback that routes to CallingActivity by mode. Modes 0, 2 and 4 call
 * onPrimaryAction, modes 1 and 3 call the static onSecondaryAction with the activity, and any
 * other mode refreshes the UI. Every call returns Unit.INSTANCE. CallingActivityCallback creates
 * it with mode 5 as the cancel and dismiss handler of its list sheet, so closing that sheet
 * refreshes the call screen.
 */
package com.sytedor.phonecontactscall;

import com.sytedor.phonecontactscall.ui.activity.CallingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallingActivityAction implements ActionCallback {
    public final int mode;
    public final CallingActivity activity;


    public CallingActivityAction(CallingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public final Object invoke() {
        CallingActivity callingActivity = this.activity;
        Object result = Unit.INSTANCE;
        switch(mode) {
            case 0:
                callingActivity.onPrimaryAction();
                break;
            case 1:
                CallingActivity.onSecondaryAction(callingActivity);
                break;
            case 2:
                callingActivity.onPrimaryAction();
                break;
            case 3:
                CallingActivity.onSecondaryAction(callingActivity);
                break;
            case 4:
                callingActivity.onPrimaryAction();
                break;
            default:
                callingActivity.refreshUi();
        }

        return result;
    }
}
