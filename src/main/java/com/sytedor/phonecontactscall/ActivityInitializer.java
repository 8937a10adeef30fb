package com.sytedor.phonecontactscall;

/**
 * The index picks a branch, but every branch returns NoValue.INSTANCE, so the result does not
 * depend on it.
 */
public final class ActivityInitializer implements ActionCallback {
    public final int index;

    /**
     * The index is stored unchecked; any int is accepted.
     */
    public ActivityInitializer(int i) {
        this.index = i;
    }

    private final NoValue addContactResult() {
        return NoValue.INSTANCE;
    }

    @Override
    public final Object invoke() {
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
            // Indexes outside 0 to 7, including negative ones, fall through to the search branch.
            default:
                return searchResult();
        }
    }

    private final NoValue callLogDetailsResult() {
        return NoValue.INSTANCE;
    }

    private final NoValue callingResult() {
        return NoValue.INSTANCE;
    }

    private final NoValue plainResult() {
        return NoValue.INSTANCE;
    }

    private final NoValue contactDetailsResult() {
        return NoValue.INSTANCE;
    }

    private final NoValue dialerResult() {
        return NoValue.INSTANCE;
    }

    private final NoValue textBuilderResult() {
        return NoValue.INSTANCE;
    }

    private final NoValue mainResult() {
        return NoValue.INSTANCE;
    }

    private final NoValue searchResult() {
        return NoValue.INSTANCE;
    }
}
