/*
 * Typed write operations to an OutputWriter; each returns a FieldWriter so calls can chain, and
 * any of them may throw IOException.
 */
package com.sytedor.phonecontactscall;

import java.io.IOException;

public interface FieldWriter {
    FieldWriter writeBoolean(OutputWriter out, boolean value) throws IOException;

    FieldWriter writeDouble(OutputWriter out, double value) throws IOException;

    FieldWriter writeInt(OutputWriter out, int value) throws IOException;

    FieldWriter writeLong(OutputWriter out, long value) throws IOException;

    FieldWriter writeObject(OutputWriter out, Object value) throws IOException;
}
