package com.sytedor.phonecontactscall;

/**
 * The flags are public and mutable, so shouldRun reflects their values at the moment it is called.
 */
public final class RunGate {
    public boolean enabled;
    public boolean firstReason;
    public boolean secondReason;

    public RunGate(boolean enabled, boolean firstReason, boolean secondReason) {
        this.enabled = enabled;
        this.firstReason = firstReason;
        this.secondReason = secondReason;
    }

    // True when enabled and at least one of the two reasons is set
    public boolean shouldRun() {
        return (this.secondReason || this.firstReason) && this.enabled;
    }

    /**
     * All flags start false, so shouldRun returns false until they are set.
     */
    public RunGate() {
    }
}
