package com.sytedor.phonecontactscall;

/**
 * Declares nothing itself; all behaviour comes from BaseFlags.
 */
public abstract class PerfBaseConfig extends BaseFlags {
}
