/*
 * Fills the static values collection once, when the class is initialized, from the iterator
 * returned by StringUtils2.providersIterator().
 */
package com.sytedor.phonecontactscall;

import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionsHolder {
    public static final Collection values;

    static {
        Iterator providersIterator = StringUtils2.providersIterator();
        Intrinsics.checkNotNullParameter(providersIterator, "<this>");
        ItemSequence sequence = new ViewSupplier(providersIterator, 2);
        // Wraps the sequence in OnceSequence only if it is not one already, then copies it into a
        // list.
        values = (Collection) SequenceUtils.toList(!(sequence instanceof OnceSequence) ? new OnceSequence(sequence) : sequence);
    }
}
