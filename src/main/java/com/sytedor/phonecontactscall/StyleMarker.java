/*
 * Annotation type with no elements, usable only as a plain marker.
 */
package com.sytedor.phonecontactscall;

public @interface StyleMarker {
}
