/*
 * Supplies a lazily created process-wide registry and looks up extensions by containing type and
 * field number. getGlobalInstance tries the empty registry from the full protobuf
 * ExtensionRegistry class located by ProtobufExtensionRegistryLoader, and otherwise falls back to
 * EMPTY_REGISTRY. The result is published once through the volatile field.
 */
package com.sytedor.phonecontactscall;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite.GeneratedExtension;
import androidx.datastore.preferences.protobuf.MessageLite;
import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryLite {

    public static volatile ExtensionRegistryLite globalInstance;

    public static final ExtensionRegistryLite EMPTY_REGISTRY = new ExtensionRegistryLite();
    public final Map extensionsByKey = Collections.emptyMap();

    public static ExtensionRegistryLite getGlobalInstance() {
        ExtensionRegistryLite result = globalInstance;
        // The volatile field is read once outside the lock and again inside it, so only one thread
        // computes and stores the instance.
        if (result == null) {
            synchronized (ExtensionRegistryLite.class) {
                result = globalInstance;
                if (result == null) {
                    Class<?> extensionRegistryClass = ProtobufExtensionRegistryLoader.extensionRegistryClass;
                    if (extensionRegistryClass != null) {
                        try {
                            // Any exception from the reflective call, including a failed cast,
                            // leaves result null and selects the fallback.
                            result = (ExtensionRegistryLite) extensionRegistryClass.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke((Object) null, new Object[0]);
                        } catch (Exception e) {
                        }
                    }
                    if (result == null) {
                        result = EMPTY_REGISTRY;
                    }
                    globalInstance = result;
                }
            }
        }
        return result;
    }

    public final GeneratedExtension findLiteExtensionByNumber(int fieldNumber, MessageLite containingType) {
        // extensionsByKey is an empty map, so this lookup returns null for every key.
        return (GeneratedExtension) this.extensionsByKey.get(new ExtensionKey(containingType, fieldNumber));
    }
}
