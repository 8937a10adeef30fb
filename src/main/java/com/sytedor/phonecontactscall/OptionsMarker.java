/*
 * Marker interface adding no members beyond those of BaseConfigBinding.
 */
package com.sytedor.phonecontactscall;

public interface OptionsMarker extends BaseConfigBinding {
}
