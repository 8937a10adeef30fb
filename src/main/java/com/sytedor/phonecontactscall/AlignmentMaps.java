/*
 * Maps each ConstraintAnchor.Type constant to a small case number (LEFT 1, RIGHT 2, TOP 3,
 * BASELINE 4, BOTTOM 5) so that switches elsewhere can branch on anchor sides through this table.
 */
package com.sytedor.phonecontactscall;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor.Type;

public abstract class AlignmentMaps {
    /**
     * The table is indexed by ordinal, and any anchor type not assigned below keeps the value 0.
     */
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$AnchorSide = new int[Type.values().length];

    static {
        // Each assignment sits in its own try, so a constant that is missing at runtime
        // (NoSuchFieldError) skips only that entry.
        try {
            $SwitchMap$com$sytedor$phonecontactscall$AnchorSide[Type.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$AnchorSide[Type.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$AnchorSide[Type.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$AnchorSide[Type.BASELINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$sytedor$phonecontactscall$AnchorSide[Type.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
