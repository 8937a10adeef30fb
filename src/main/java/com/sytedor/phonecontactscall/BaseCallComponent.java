package com.sytedor.phonecontactscall;

/**
 * Adds no members and only groups subclasses under BaseFlags.
 */
public abstract class BaseCallComponent extends BaseFlags {
    public BaseCallComponent() {
        super();
    }
}
