/*
 * Wraps a stream and counts the bytes read through it, so that reaching end of stream before the
 * expected length raises an IOException instead of returning a short read silently.
 */
package com.sytedor.phonecontactscall;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead = 0;

    public ExpectedLengthInputStream(InputStream inputStream, long j) {
        super(inputStream);
        this.expectedLength = j;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int available() throws IOException {
        // Reports at least the bytes still expected, even when the wrapped stream has fewer ready;
        // for example expected 100, read 40, wrapped 10 gives 60.
        return (int) Math.max(this.expectedLength - this.bytesRead, this.in.available());
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read() throws IOException {
        int read = super.read();
        recordBytesRead(read >= 0 ? 1 : -1);
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bArr) throws IOException {
        return read(bArr, 0, bArr.length);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read(byte[] bArr, int i, int i2) throws IOException {
        int read = super.read(bArr, i, i2);
        recordBytesRead(read);
        return read;
    }

    /**
     * A negative count means end of stream, which fails only if fewer bytes than expected were
     * counted, so ending at exactly the expected length passes.
     */
    public final void recordBytesRead(int i) throws IOException {
        if (i >= 0) {
            this.bytesRead += i;
            return;
        }
        long j = this.expectedLength - this.bytesRead;
        if (j > 0) {
            throw new IOException("Failed to read all expected data, expected: " + this.expectedLength + ", but read: " + this.bytesRead);
        }
    }
}
