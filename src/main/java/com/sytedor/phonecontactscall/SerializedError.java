/*
 * Returns the exception held by a Failure value, and null for any other object, including null.
 */
package com.sytedor.phonecontactscall;

import java.io.Serializable;

public abstract class SerializedError implements Serializable {
    public static final Throwable getThrowable(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).exception;
        }
        return null;
    }
}
