/*
 * Anything that exposes an int number through getNumber.
 */
package com.sytedor.phonecontactscall;

public interface NumberedValue {
    int getNumber();
}
