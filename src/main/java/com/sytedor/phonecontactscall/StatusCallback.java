package com.sytedor.phonecontactscall;

/**
 * Receives the edits of one row list by row position: text changed, row removed, next pressed.
 */
public interface StatusCallback {
    void onItemClicked(int position);

    void notifyMessage(int type, String message);

    void notifyStateChanged(int newState);
}
