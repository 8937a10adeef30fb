/*
 * Declares an abstract subclass of CloseableUtils that adds no members.
 */
package com.sytedor.phonecontactscall;

public abstract class BaseTransition extends CloseableUtils {}
