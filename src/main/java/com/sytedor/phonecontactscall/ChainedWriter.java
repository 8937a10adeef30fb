/*
 * Abstract link in a chain of writers: each holds an optional next writer and writes a byte array
 * to an OutputSink.
 */
package com.sytedor.phonecontactscall;

public abstract class ChainedWriter {
    public static final ByteRange EMPTY = new ByteRange(null, 0, 0);

    public final ChainedWriter next;

    public ChainedWriter(ChainedWriter next) {
        this.next = next;
    }

    public abstract void write(OutputSink serializer, byte[] value);
}
