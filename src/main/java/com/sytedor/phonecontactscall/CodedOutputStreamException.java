/*
 * Turns an IndexOutOfBoundsException into a checked IOException with a fixed out-of-space message,
 * keeping the original as its cause.
 */
package com.sytedor.phonecontactscall;

import java.io.IOException;

public final class CodedOutputStreamException extends IOException {
    public CodedOutputStreamException(IndexOutOfBoundsException th) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", th);
    }
}
