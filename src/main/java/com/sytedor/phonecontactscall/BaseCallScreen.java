package com.sytedor.phonecontactscall;

/**
 * Adds no members and only groups subclasses under BaseFlags.
 */
public abstract class BaseCallScreen extends BaseFlags {
    public BaseCallScreen() {
        super();
    }
}
