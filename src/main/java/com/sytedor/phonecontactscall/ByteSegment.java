/*
 * Writes count bytes of a byte array, from index start, into a BitBuffer, each run headed by the
 * 5-bit value 31 and a length. start + count must not exceed the array length.
 */
package com.sytedor.phonecontactscall;

public final class ByteSegment extends ChainedWriter {
    public final int count;
    public final int start;

    public ByteSegment(ChainedWriter chainedWriter, int i, int i2) {
        super(chainedWriter);
        this.start = i;
        this.count = i2;
    }

    @Override
    public final void write(BitBuffer bitBuffer, byte[] bArr) {
        int i = 0;
        while (true) {
            int i2 = this.count;
            if (i < i2) {
                // Count up to 31 gets one 5-bit length. Count 32 to 62 splits into two headed
                // runs, 31 bytes and then count−31 bytes, so count 40 writes 31,31, then 31 bytes,
                // then 31,9 and 9 bytes. Count over 62 gets one 16-bit count−31. Count 0 writes
                // nothing.
                if (i == 0 || (i == 31 && i2 <= 62)) {
                    bitBuffer.appendBits(31, 5);
                    int i3 = this.count;
                    if (i3 > 62) {
                        bitBuffer.appendBits(i3 - 31, 16);
                    } else if (i == 0) {
                        bitBuffer.appendBits(Math.min(i3, 31), 5);
                    } else {
                        bitBuffer.appendBits(i3 - 31, 5);
                    }
                }
                bitBuffer.appendBits(bArr[this.start + i], 8);
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final String toString() {
        int i = this.start;
        // Inclusive range: start 5 with count 3 gives "<5::7>".
        return "<" + i + "::" + ((i + this.count) - 1) + '>';
    }
}
