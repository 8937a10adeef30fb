/*
 * Implements CallbackType without adding or overriding any member.
 */
package com.sytedor.phonecontactscall;

public final class EmptyCallback implements CallbackType {
}
