/*
 * Okio sink that discards everything written to it; close and flush do nothing, and it has no
 * timeout.
 */
package com.sytedor.phonecontactscall;

import java.io.IOException;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class NullSink implements Sink {
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        // Skipping still consumes byteCount bytes from the source buffer; Buffer.skip throws
        // EOFException if fewer are buffered.
        source.skip(byteCount);
    }
}
