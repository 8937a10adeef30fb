/*
 * Empty class with no state and only a no-argument constructor.
 */
package com.sytedor.phonecontactscall;

public final class EmptyHolder2 {
    public EmptyHolder2() {
    }
}
