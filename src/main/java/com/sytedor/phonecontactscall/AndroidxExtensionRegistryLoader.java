/*
 * Resolves the androidx protobuf ExtensionRegistry class by name once, at class initialization,
 * leaving the field null when that class is absent.
 */
package com.sytedor.phonecontactscall;

public abstract class AndroidxExtensionRegistryLoader {
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> loaded = null;
        try {
            loaded = Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
        }
        extensionRegistryClass = loaded;
    }
}
