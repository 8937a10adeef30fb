/*
 * Marker interface that adds no members beyond those of BaseConfigBinding.
 */
package com.sytedor.phonecontactscall;

public interface CallLogListener extends BaseConfigBinding {
}
