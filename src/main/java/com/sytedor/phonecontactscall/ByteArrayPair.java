/*
 * Holds two byte arrays in final fields and keeps the references passed in without copying them.
 */
package com.sytedor.phonecontactscall;

public final class ByteArrayPair {
    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
