/*
 * Lookup tables that turn enum ordinals into fixed case numbers starting at 1. Code that switches
 * on these enums can then use case numbers that do not depend on declaration order. Each table is
 * sized to its enum's constant count, and each entry is set inside its own try block. A constant
 * that is not present raises NoSuchFieldError, which is caught, so its entry stays 0 and the other
 * entries are still filled. Constants never assigned here also read 0.
 */
package com.sytedor.phonecontactscall;

import com.bumptech.glide.load.EncodeStrategy;

public abstract class EnumSwitchMaps {
    /**
     * Indexed by Glide's EncodeStrategy. Only SOURCE (1) and TRANSFORMED (2) are set, so every
     * other strategy reads 0.
     */
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$EncodeMode = new int[EncodeStrategy.values().length];
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$LoadStage;
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$DecodeRunReason;

    static {
        try {
            $SwitchMap$com$sytedor$phonecontactscall$EncodeMode[EncodeStrategy.SOURCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$EncodeMode[EncodeStrategy.TRANSFORMED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // RESOURCE_CACHE has ordinal 1 and maps to 1, while INITIALIZE has ordinal 0 and maps to
        // 5. ENCODE (ordinal 4) is never assigned and stays 0.
        $SwitchMap$com$sytedor$phonecontactscall$LoadStage = new int[LoadStage.values().length];
        try {
            $SwitchMap$com$sytedor$phonecontactscall$LoadStage[LoadStage.RESOURCE_CACHE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$LoadStage[LoadStage.DATA_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$LoadStage[LoadStage.SOURCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$LoadStage[LoadStage.FINISHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$LoadStage[LoadStage.INITIALIZE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        // Here the case numbers follow declaration order: INITIALIZE maps to 1,
        // SWITCH_TO_SOURCE_SERVICE to 2 and DECODE_DATA to 3.
        $SwitchMap$com$sytedor$phonecontactscall$DecodeRunReason = new int[DecodeRunReason.values().length];
        try {
            $SwitchMap$com$sytedor$phonecontactscall$DecodeRunReason[DecodeRunReason.INITIALIZE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$DecodeRunReason[DecodeRunReason.SWITCH_TO_SOURCE_SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$sytedor$phonecontactscall$DecodeRunReason[DecodeRunReason.DECODE_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
