/*
 * Empty interface that declares no methods, so it can serve as a type marker.
 */
package com.sytedor.phonecontactscall;

public interface MarkerInterface2 {
}
