/*
 * Marker interface that extends BaseSpec and adds no members of its own.
 */
package com.sytedor.phonecontactscall;

public interface LayerSpec extends BaseSpec {
}
