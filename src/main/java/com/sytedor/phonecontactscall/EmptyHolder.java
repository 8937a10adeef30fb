/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.sytedor.phonecontactscall;

public final class EmptyHolder{
}
