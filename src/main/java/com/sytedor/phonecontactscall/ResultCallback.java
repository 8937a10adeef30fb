package com.sytedor.phonecontactscall;

/**
 * Results arrive as an untyped Object, so each implementer must cast to the type it expects.
 */
public interface ResultCallback extends AddDataResultCallback {
}
