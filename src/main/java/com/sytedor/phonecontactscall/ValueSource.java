/*
 * Serializable base that supplies a value through getValue and reports readiness through isReady;
 * subclasses define both.
 */
package com.sytedor.phonecontactscall;

import java.io.Serializable;

public abstract class ValueSource implements Serializable {
    public abstract Object getValue();

    public abstract boolean isReady();
}
