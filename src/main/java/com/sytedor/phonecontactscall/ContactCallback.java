/*
 * Marker interface that adds nothing to ContactListener; implementers supply only its methods.
 */
package com.sytedor.phonecontactscall;

public interface ContactCallback extends ContactListener {
}
