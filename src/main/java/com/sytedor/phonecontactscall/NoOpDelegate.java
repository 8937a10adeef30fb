/*
 * Empty final class implementing DelegateBase, adding no fields or methods.
 */
package com.sytedor.phonecontactscall;

public final class NoOpDelegate implements DelegateBase {
}
