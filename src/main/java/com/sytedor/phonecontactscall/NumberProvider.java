/*
 * Supplies a single int on request.
 */
package com.sytedor.phonecontactscall;

public interface NumberProvider {
    int getNumber();
}
