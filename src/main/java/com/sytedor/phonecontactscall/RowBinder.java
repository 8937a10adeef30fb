package com.sytedor.phonecontactscall;

/**
 * Binds one adapter row from the holder, the bind position, the holder's adapter position and the
 * items, all untyped; each binder casts them to what its list holds.
 */
public interface RowBinder {
    Object bind(Object holder, Object position, Object adapterPosition, Object items);
}
