/*
 * Interface with no methods; implementing it adds no behavior.
 */
package com.sytedor.phonecontactscall;

public interface ProtoMarkerInterface {
}
