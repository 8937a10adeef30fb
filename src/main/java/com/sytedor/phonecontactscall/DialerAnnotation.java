/*
 * Declares a marker annotation with no elements.
 */
package com.sytedor.phonecontactscall;

public @interface DialerAnnotation {}
