package com.sytedor.phonecontactscall;

import com.sytedor.phonecontactscall.models.Contacts;

import java.util.Comparator;

/**
 * Orders contacts by name, ignoring case. kind names the list being sorted (3 all contacts, 4 one
 * contact looked up by id, 6 the favourites); all of them sort alike.
 */
public final class ContactComparator implements Comparator<Contacts> {
    public final int kind;

    public ContactComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Contacts first, Contacts second) {
        return String.CASE_INSENSITIVE_ORDER.compare(first.getContactName(), second.getContactName());
    }
}
