/*
 * Empty abstract class that declares no fields or methods.
 */
package com.sytedor.phonecontactscall;

public abstract class AbstractBase {
}
