/*
 * Optional-style holder: the no-argument constructor makes an empty one, the other rejects null,
 * and getValue throws NoSuchElementException when empty, so check isPresent first.
 */
package com.sytedor.phonecontactscall;

import java.util.NoSuchElementException;

public final class NullableValue {
    public final Object value;

    public NullableValue() {
        this.value = null;
    }

    public NullableValue(Object value) {
        if (value == null) {
            throw new NullPointerException("value for optional is empty.");
        }
        this.value = value;
    }

    public final Object getValue() {
        Object current = this.value;
        if (current == null) {
            throw new NoSuchElementException("No value present");
        }
        return current;
    }

    public final boolean isPresent() {
        return this.value != null;
    }
}
