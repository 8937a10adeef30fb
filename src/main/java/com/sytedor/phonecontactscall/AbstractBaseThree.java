/*
 * Declares an empty abstract class that carries no members of its own.
 */
package com.sytedor.phonecontactscall;

public abstract class AbstractBaseThree {

}
