/*
 * Declares one method that maps a HandlerRequest to a result object.
 */
package com.sytedor.phonecontactscall;

public interface Handler2 {

    Object handle(HandlerRequest request);
}
