/*
 * Maps the ordinal of each constraint anchor type to a fixed case number from 1 to 9. A switch
 * then branches on these stable numbers, not on the enum's own ordinal order, so a reordered enum
 * still takes the right case. Slots never assigned stay 0.
 */
package com.sytedor.phonecontactscall;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor.Type;

// Ordinal lookup table used by switches over AnchorType.
public abstract class SideCaseMap {
    /**
     * The array is sized from the enum at class load, so every runtime constant has a slot.
     */
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$AnchorType = new int[Type.values().length];

    static {
        // Each assignment has its own try block. If a constant is missing at runtime, its
        // NoSuchFieldError is swallowed and the remaining entries are still filled.
        try {
            $SwitchMap$com$sytedor$phonecontactscall$AnchorType[Type.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$AnchorType[Type.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$AnchorType[Type.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$AnchorType[Type.BOTTOM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$AnchorType[Type.BASELINE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$AnchorType[Type.CENTER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$AnchorType[Type.CENTER_X.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$AnchorType[Type.CENTER_Y.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, the slot at NONE.ordinal() holds 9, so a switch reading it takes its
            // ninth case.
            $SwitchMap$com$sytedor$phonecontactscall$AnchorType[Type.NONE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
