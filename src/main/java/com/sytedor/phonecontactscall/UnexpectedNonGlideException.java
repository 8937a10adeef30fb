/*
 * Wraps a throwable from outside Glide in an unchecked exception with a fixed message, keeping the
 * throwable as its cause.
 */
package com.sytedor.phonecontactscall;

public final class UnexpectedNonGlideException extends RuntimeException {
    public UnexpectedNonGlideException(Throwable throwable) {
        super("Unexpected exception thrown by non-Glide code", throwable);
    }
}
