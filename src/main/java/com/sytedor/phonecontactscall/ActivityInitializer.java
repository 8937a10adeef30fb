/*
 * Implements ActionCallback by picking one of nine private helper methods with an integer fixed at
 * construction. The helpers take no arguments and touch no fields.
 */
package com.sytedor.phonecontactscall;

import kotlin.Unit;

/**
 * The index picks a branch, but every branch returns Unit.INSTANCE, so the result does not
 * depend on it.
 */
public final class ActivityInitializer implements ActionCallback {
    /**
     * Set only by the constructor and read only by invoke.
     */
    public final int index;

    public ActivityInitializer(int i) {
        this.index = i;
    }

    private final Unit addContactResult() {
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 through 7 map to the named helpers. Any other value, including a negative one,
        // falls to the default and calls searchResult.
        switch (this.index) {
            case 0:
                return addContactResult();
            case 1:
                return callLogDetailsResult();
            case 2:
                return callingResult();
            case 3:
                return plainResult();
            case 4:
                return contactDetailsResult();
            case 5:
                return dialerResult();
            case 6:
                return textBuilderResult();
            case 7:
                return mainResult();
            default:
                return searchResult();
        }
    }

    private final Unit callLogDetailsResult() {
        return Unit.INSTANCE;
    }

    private final Unit callingResult() {
        return Unit.INSTANCE;
    }

    private final Unit plainResult() {
        return Unit.INSTANCE;
    }

    private final Unit contactDetailsResult() {
        return Unit.INSTANCE;
    }

    private final Unit dialerResult() {
        return Unit.INSTANCE;
    }

    private final Unit textBuilderResult() {
        return Unit.INSTANCE;
    }

    private final Unit mainResult() {
        return Unit.INSTANCE;
    }

    private final Unit searchResult() {
        return Unit.INSTANCE;
    }
}
