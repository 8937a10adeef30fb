/*
 * Static pass-throughs to Notification.Builder and Notification.Action.Builder setters; each
 * returns the builder it was given, so calls can chain.
 */
package com.sytedor.phonecontactscall;

import android.app.Notification;
import android.content.LocusId;

public abstract class NotificationApi30Helper {

    public static Notification.Builder applyLocusId(Notification.Builder builder, Object locusId) {
        // The locus id is typed Object and cast here, so anything other than a LocusId or null
        // fails with ClassCastException at this call.
        return builder.setLocusId((LocusId) locusId);
    }

    public static Notification.Action.Builder applyContextual(Notification.Action.Builder builder, boolean isContextual) {
        return builder.setContextual(isContextual);
    }

    public static Notification.Builder applyAllowSystemGeneratedActions(Notification.Builder builder, boolean isAllowed) {
        return builder.setAllowSystemGeneratedContextualActions(isAllowed);
    }

    public static Notification.Builder applyBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata metadata) {
        return builder.setBubbleMetadata(metadata);
    }
}
