/*
 * Contract for an object that exposes a string key and accepts a Listener callback.
 */
package com.sytedor.phonecontactscall;

public interface ResultProvider {
    String getKey();

    void setCallback(Listener listener);
}
