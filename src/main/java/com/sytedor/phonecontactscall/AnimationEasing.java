/*
 * Enumerates two easing kinds; EXPONENTIAL has ordinal 0, LINEAR ordinal 1.
 */
package com.sytedor.phonecontactscall;

public enum AnimationEasing {
    EXPONENTIAL,
    LINEAR
}
