/*
 * Interface that extends BaseConfigBinding and declares no members of its own.
 */
package com.sytedor.phonecontactscall;

public interface ProtoMessageExt extends BaseConfigBinding {}
