/*
 * Marker interface that extends BaseContract and adds no members.
 */
package com.sytedor.phonecontactscall;

public interface ExtendedContract extends BaseContract {
}
