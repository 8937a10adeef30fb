package com.sytedor.phonecontactscall;

/**
 * Adds nothing to BaseFlags, and subclasses inherit its members unchanged.
 */
public abstract class AbstractDialerBase extends BaseFlags {}
