package com.sytedor.phonecontactscall;

/**
 * Receives progress, messages and state changes as plain int codes.
 */
public interface StatusCallback {
    void notifyProgress(int progress);

    void notifyMessage(int type, String message);

    void notifyStateChanged(int newState);
}
