/*
 * Marker interface that extends BaseConfigBinding without declaring any methods of its own.
 */
package com.sytedor.phonecontactscall;

public interface PerfBinding extends BaseConfigBinding {
}
