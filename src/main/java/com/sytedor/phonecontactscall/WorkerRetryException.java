/*
 * Checked exception for worker failures, carrying either the caller's message (kind 0) or, from
 * the no-argument constructor, a fixed retry-limit message (kind 1).
 */
package com.sytedor.phonecontactscall;

public final class WorkerRetryException extends Exception {
    public final String message;
    public final int kind;

    public WorkerRetryException(String message) {
        super(message);
        this.kind = 0;
        this.message = message;
    }

    @Override
    public final String getMessage() {
        // Both kinds return the stored message, so kind never changes the result.
        switch (this.kind) {
            case 0:
                return this.message;
            default:
                return this.message;
        }
    }

    public WorkerRetryException() {
        super("Worker has surpassed the retrial limit!");
        this.kind = 1;
        this.message = "Worker has surpassed the retrial limit!";
    }
}
