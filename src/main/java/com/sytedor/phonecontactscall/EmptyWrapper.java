/*
 * Declares a final subclass of ResultKt that adds no members.
 */
package com.sytedor.phonecontactscall;

public final class EmptyWrapper extends ResultKt {
}
