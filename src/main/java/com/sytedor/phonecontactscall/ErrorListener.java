/*
 * Marker interface extending BaseConfigBinding with no members of its own.
 */
package com.sytedor.phonecontactscall;

public interface ErrorListener extends BaseConfigBinding {
}
