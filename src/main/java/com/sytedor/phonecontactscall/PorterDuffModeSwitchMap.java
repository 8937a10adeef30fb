/*
 * Builds a static lookup from each BlendModeCompat constant's ordinal to a fixed case label from 1
 * to 29, for switch statements over blend modes. Each assignment sits in its own try, so a
 * constant absent from the runtime enum raises NoSuchFieldError and skips only that entry. Slots
 * that are never assigned keep the default 0, which matches no label.
 */
package com.sytedor.phonecontactscall;

import androidx.core.graphics.BlendModeCompat;

// Lookup table from BlendModeType ordinals to switch case labels.
public abstract class PorterDuffModeSwitchMap {

    /**
     * Sized by the enum's length when the class loads, so every ordinal has a slot. Constants not
     * listed below read as 0.
     */
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$BlendModeType = new int[BlendModeCompat.values().length];

    static {
        // Runs once, when the class is first initialized. Labels follow the order written here,
        // not ordinal order, so CLEAR gets 1 whatever its ordinal is.
        try {
            // For example, if CLEAR has ordinal 0, slot 0 holds 1, and a switch reading this array
            // at mode.ordinal() sends CLEAR to label 1.
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.CLEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.SRC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.DST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // SRC_OVER always gets label 4, regardless of its position in the enum.
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.SRC_OVER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.DST_OVER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.SRC_IN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.DST_IN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.SRC_OUT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.DST_OUT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.SRC_ATOP.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.DST_ATOP.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.XOR.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            // Labels continue the sequence without gaps: PLUS is 13, MODULATE 14 and SCREEN 15.
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.PLUS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.MODULATE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.SCREEN.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.OVERLAY.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.DARKEN.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.LIGHTEN.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.COLOR_DODGE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.COLOR_BURN.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.HARD_LIGHT.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.SOFT_LIGHT.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.DIFFERENCE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.EXCLUSION.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.MULTIPLY.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.HUE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.SATURATION.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.COLOR.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            // LUMINOSITY takes the last label, 29. If it is missing, its slot stays 0 like any
            // other missing constant.
            $SwitchMap$com$sytedor$phonecontactscall$BlendModeType[BlendModeCompat.LUMINOSITY.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
    }
}
