/*
 * Pairs each call audio route with an integer code, a string resource for its label and a drawable
 * resource for its icon. Companion.fromAudioType turns a code back into its entry by walking the
 * entries in declaration order.
 */
package com.sytedor.phonecontactscall.models;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.sytedor.phonecontactscall.R;

import java.util.Iterator;

public enum CallAudioType {
    /**
     * The four codes are distinct, so a code lookup matches at most one entry.
     */
    SPEAKER(8, R.string.speaker, R.drawable.ic_volume_full),
    PHONE(1, R.string.phone, R.drawable.ic_volume_low),
    BLUETOOTH(2, R.string.bluetooth, R.drawable.ic_bluetooth),
    WIRED_HEADSET(4, R.string.wired_headset, R.drawable.ic_headphone);

    private final int audioIcon;
    private final int audioName;
    private final int audioType;
    /**
     * Built once from values(), so getEntries keeps declaration order: SPEAKER, PHONE, BLUETOOTH,
     * WIRED_HEADSET.
     */
    private static final EnumEntries<CallAudioType> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);

    CallAudioType(int audioType, int audioName, int audioIcon) {
        this.audioType = audioType;
        this.audioName = audioName;
        this.audioIcon = audioIcon;
    }

    public static EnumEntries<CallAudioType> getEntries() {
        return ENTRIES;
    }

    public final int getAudioIcon() {
        return this.audioIcon;
    }

    public final int getAudioName() {
        return this.audioName;
    }

    public final int getAudioType() {
        return this.audioType;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        // Returns the entry with the given audio type, or null if none matches.
        public final CallAudioType fromAudioType(Integer audioType) {
            Object next;
            Iterator it = CallAudioType.getEntries().iterator();
            while (true) {
                if (it.hasNext()) {
                    next = it.next();
                    // A null code never matches, so the loop runs out and returns null; a code of
                    // 4 stops at WIRED_HEADSET, and 3 matches nothing.
                    if (audioType != null && ((CallAudioType) next).getAudioType() == audioType.intValue()) {
                        break;
                    }
                } else {
                    next = null;
                    break;
                }
            }
            return (CallAudioType) next;
        }
    }
}
