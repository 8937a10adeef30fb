/*
 * Final class with no members; it holds no state and cannot be subclassed.
 */
package com.sytedor.phonecontactscall;

public final class ProtoPlaceholder {
}
