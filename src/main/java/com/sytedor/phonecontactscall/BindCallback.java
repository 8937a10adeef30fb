package com.sytedor.phonecontactscall;

/**
 * Binds one adapter row from the holder, the bind position, the holder's adapter position, the
 * items and the colour list. Adapters hold it raw; each binder picks its own argument types.
 */
public interface BindCallback<H, P, A, L, C> {
    void bind(H holder, P position, A adapterPosition, L items, C colors);
}
