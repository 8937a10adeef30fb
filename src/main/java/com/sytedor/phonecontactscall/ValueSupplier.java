/*
 * Source that returns one untyped value on each get call.
 */
package com.sytedor.phonecontactscall;

public interface ValueSupplier {
    Object get();
}
