/*
 * An immutable pairing of a Context with a name, plus a raw-typed static HashMap shared by every
 * user of the class.
 */
package com.sytedor.phonecontactscall;

import android.content.Context;

import java.util.HashMap;

public final class ContextNamePair {
    public static final HashMap cache = new HashMap<>();
    public final Context context;
    public final String name;

    public ContextNamePair(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
