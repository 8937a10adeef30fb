package com.sytedor.phonecontactscall;

/**
 * Results arrive as an untyped Object, so each subclass must cast to the type it expects.
 */
public abstract class ResultCallback {
    public abstract void onResult(Object obj);
}
