/*
 * Static pass-throughs that add an android.app.Person to a notification builder and set an
 * action's semantic action constant, returning the same builder.
 */
package com.sytedor.phonecontactscall;

import android.app.Notification;
import android.app.Person;

public abstract class NotificationPersonHelper {

    public static Notification.Builder addPerson(Notification.Builder builder, Person person) {
        return builder.addPerson(person);
    }

    public static Notification.Action.Builder setSemanticAction(Notification.Action.Builder builder, int semanticAction) {
        return builder.setSemanticAction(semanticAction);
    }
}
