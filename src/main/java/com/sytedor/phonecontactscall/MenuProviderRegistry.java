/*
 * Two registration entry points: one takes a LifecycleOwner, the other a MenuProvider.
 */
package com.sytedor.phonecontactscall;

public interface MenuProviderRegistry {
    void addMenuProviderWithOwner(LifecycleOwner owner);

    void addMenuProvider(MenuProvider provider);
}
