/*
 * Declares no members of its own; it only extends BaseMarker.
 */
package com.sytedor.phonecontactscall;

public interface ConfigurableMarker extends BaseMarker {
}
