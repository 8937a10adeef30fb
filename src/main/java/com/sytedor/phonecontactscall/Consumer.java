/*
 * Callback that takes one untyped value and returns nothing.
 */
package com.sytedor.phonecontactscall;

public interface Consumer {
    void accept(Object obj);
}
