/*
 * Single-method interface that supplies a value as an untyped Object.
 */
package com.sytedor.phonecontactscall;

public interface ValueProvider {
    Object getValue();
}
