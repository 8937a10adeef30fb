/*
 * Declares no members, so implementing it only adds a type tag.
 */
package com.sytedor.phonecontactscall;

public interface Marker3 {
}
