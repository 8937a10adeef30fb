/*
 * Abstract class with no members; it cannot be instantiated directly.
 */
package com.sytedor.phonecontactscall;

public abstract class ProtoConstants2 {
}
