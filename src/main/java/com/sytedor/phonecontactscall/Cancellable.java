/*
 * Contract for work that can be cancelled and asked whether it was.
 */
package com.sytedor.phonecontactscall;

public interface Cancellable {
    boolean isCancelled();

    void cancel();
}
