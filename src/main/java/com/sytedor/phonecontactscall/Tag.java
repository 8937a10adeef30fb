/*
 * Empty interface; it declares no methods and extends no other interface.
 */
package com.sytedor.phonecontactscall;

public interface Tag {
}
