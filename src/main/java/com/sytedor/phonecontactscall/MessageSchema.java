/*
 * Lists the operations a schema performs on messages passed as plain Objects: creating, merging
 * from a reader, another message or a byte range, checking initialization and equality, hashing,
 * sizing, writing and freezing.
 */
package com.sytedor.phonecontactscall;

import java.io.IOException;

public interface MessageSchema {
    void mergeFrom(Object message, InputReader reader, ExtensionLookup registry) throws BaseException;

    void mergeInto(Object message, Object other);

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    boolean isEqual(Object message, Object other);

    Object newInstance();

    int hashCodeOf(Object message);

    int serializedSizeOf(Object message);

    void mergeFromBytes(Object message, byte[] data, int position, int limit, DecodeState state) throws BaseException;

    void writeTo(Object message, CodedOutput writer) throws IOException;
}
