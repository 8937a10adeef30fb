/*
 * Interface that extends MarkerBase without adding any methods of its own.
 */
package com.sytedor.phonecontactscall;

public interface ExtendedMarker extends MarkerBase {}
