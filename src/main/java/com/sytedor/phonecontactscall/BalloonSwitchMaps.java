/*
 * Builds eight lookup tables, each indexed by an enum constant's ordinal, that turn ArrowPosition,
 * ArrowAlignment, TransitionType, ExitTransition and PulseMode values into small case numbers
 * starting at 1. All tables are filled once when the class is first initialised and are not
 * changed here afterwards. The four ArrowPosition tables list the same constants in different
 * orders, so the number a position receives depends on which table a caller reads. Constants left
 * out of a table keep the array default 0.
 */
package com.sytedor.phonecontactscall;

/**
 * Maps balloon enum constants to switch case indices.
 */
public abstract class BalloonSwitchMaps {
    /**
     * Created at its declaration, which runs before the static block because initialisers execute
     * in textual order; every other table is created inside the block.
     */
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$ArrowPosition = new int[ArrowPosition.values().length];
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$ArrowAlignment;
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$ArrowAlignment$;
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$ArrowPosition$;
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$TransitionType;
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$ExitTransition;
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$ArrowPosition$$;
    public static final int[] $SwitchMap$com$sytedor$phonecontactscall$PulseMode;

    static {
        // The locals bottom, top, left and right are reused below to fill the later ArrowPosition
        // tables; for example LEFT gets 3 here but 1 in the ArrowPosition$ table.
        ArrowPosition bottom = ArrowPosition.BOTTOM;
        $SwitchMap$com$sytedor$phonecontactscall$ArrowPosition[bottom.ordinal()] = 1;
        ArrowPosition top = ArrowPosition.TOP;
        $SwitchMap$com$sytedor$phonecontactscall$ArrowPosition[top.ordinal()] = 2;
        ArrowPosition left = ArrowPosition.LEFT;
        $SwitchMap$com$sytedor$phonecontactscall$ArrowPosition[left.ordinal()] = 3;
        ArrowPosition right = ArrowPosition.RIGHT;
        $SwitchMap$com$sytedor$phonecontactscall$ArrowPosition[right.ordinal()] = 4;
        $SwitchMap$com$sytedor$phonecontactscall$ArrowAlignment = new int[ArrowAlignment.values().length];
        ArrowAlignment alignBalloon = ArrowAlignment.ALIGN_BALLOON;
        $SwitchMap$com$sytedor$phonecontactscall$ArrowAlignment[alignBalloon.ordinal()] = 1;
        ArrowAlignment alignAnchor = ArrowAlignment.ALIGN_ANCHOR;
        $SwitchMap$com$sytedor$phonecontactscall$ArrowAlignment[alignAnchor.ordinal()] = 2;
        // Gives the same numbers as the previous table, ALIGN_BALLOON 1 and ALIGN_ANCHOR 2.
        $SwitchMap$com$sytedor$phonecontactscall$ArrowAlignment$ = new int[ArrowAlignment.values().length];
        $SwitchMap$com$sytedor$phonecontactscall$ArrowAlignment$[alignBalloon.ordinal()] = 1;
        $SwitchMap$com$sytedor$phonecontactscall$ArrowAlignment$[alignAnchor.ordinal()] = 2;
        $SwitchMap$com$sytedor$phonecontactscall$ArrowPosition$ = new int[ArrowPosition.values().length];
        $SwitchMap$com$sytedor$phonecontactscall$ArrowPosition$[left.ordinal()] = 1;
        $SwitchMap$com$sytedor$phonecontactscall$ArrowPosition$[right.ordinal()] = 2;
        $SwitchMap$com$sytedor$phonecontactscall$ArrowPosition$[top.ordinal()] = 3;
        $SwitchMap$com$sytedor$phonecontactscall$ArrowPosition$[bottom.ordinal()] = 4;
        // FADE, the default enterTransition in BalloonOptions, maps to 3.
        $SwitchMap$com$sytedor$phonecontactscall$TransitionType = new int[TransitionType.values().length];
        $SwitchMap$com$sytedor$phonecontactscall$TransitionType[TransitionType.ELASTIC.ordinal()] = 1;
        $SwitchMap$com$sytedor$phonecontactscall$TransitionType[TransitionType.CIRCULAR.ordinal()] = 2;
        $SwitchMap$com$sytedor$phonecontactscall$TransitionType[TransitionType.FADE.ordinal()] = 3;
        $SwitchMap$com$sytedor$phonecontactscall$TransitionType[TransitionType.OVERSHOOT.ordinal()] = 4;
        $SwitchMap$com$sytedor$phonecontactscall$ExitTransition = new int[ExitTransition.values().length];
        // Only FADE is numbered; any other ExitTransition constant reads 0.
        $SwitchMap$com$sytedor$phonecontactscall$ExitTransition[ExitTransition.FADE.ordinal()] = 1;
        $SwitchMap$com$sytedor$phonecontactscall$ArrowPosition$$ = new int[ArrowPosition.values().length];
        $SwitchMap$com$sytedor$phonecontactscall$ArrowPosition$$[top.ordinal()] = 1;
        $SwitchMap$com$sytedor$phonecontactscall$ArrowPosition$$[bottom.ordinal()] = 2;
        $SwitchMap$com$sytedor$phonecontactscall$ArrowPosition$$[left.ordinal()] = 3;
        $SwitchMap$com$sytedor$phonecontactscall$ArrowPosition$$[right.ordinal()] = 4;
        $SwitchMap$com$sytedor$phonecontactscall$PulseMode = new int[PulseMode.values().length];
        // Only HEARTBEAT gets a number, so NONE, the BalloonOptions default, maps to 0.
        $SwitchMap$com$sytedor$phonecontactscall$PulseMode[PulseMode.HEARTBEAT.ordinal()] = 1;
    }
}
