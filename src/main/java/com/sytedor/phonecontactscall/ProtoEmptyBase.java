/*
 * Abstract class with no members, so subclasses inherit nothing from it.
 */
package com.sytedor.phonecontactscall;

public abstract class ProtoEmptyBase {
}
