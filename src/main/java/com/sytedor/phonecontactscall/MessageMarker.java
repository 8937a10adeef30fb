/*
 * Subtype of MessageOrBuilder that adds no methods, usable as a marker type.
 */
package com.sytedor.phonecontactscall;

public interface MessageMarker extends MessageOrBuilder {
}
