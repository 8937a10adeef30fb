/*
 * Resolves the full protobuf ExtensionRegistry class by name once; the field stays null when that
 * class is missing at runtime.
 */
package com.sytedor.phonecontactscall;

public abstract class ProtobufExtensionRegistryLoader {
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> loaded = null;
        try {
            loaded = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException ignored) {
        }
        extensionRegistryClass = loaded;
    }
}
