/*
 * Holds two mutable, untyped hash sets, pending and selected, bound to an owner fixed at
 * construction.
 */
package com.sytedor.phonecontactscall;

import java.util.HashSet;

public final class ContactSelection {
  public final HashSet pendingContacts = new HashSet();
  public final HashSet selectedContacts = new HashSet();
  public final CallContext owner;

  public ContactSelection(CallContext owner) {
    this.owner = owner;
  }
}
