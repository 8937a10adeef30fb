/*
 * Four ways a dimension can size itself, from fixed to parent-matching.
 */
package com.sytedor.phonecontactscall;

public enum DimensionBehavior {
    FIXED,
    WRAP_CONTENT,
    MATCH_CONSTRAINT,
    MATCH_PARENT;
}
