/*
 * Exposes one shared serializable instance through the static field instance.
 */
package com.sytedor.phonecontactscall;

import java.io.Serializable;

public final class SerializableSingleton implements Serializable {
    public static final SerializableSingleton instance = new SerializableSingleton();
}
