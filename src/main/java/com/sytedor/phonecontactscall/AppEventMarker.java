/*
 * Empty marker interface; it declares no members and adds no behavior.
 */
package com.sytedor.phonecontactscall;

public interface AppEventMarker {
}
