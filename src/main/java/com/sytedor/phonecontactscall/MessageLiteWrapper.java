/*
 * A builder subclass that passes the given message unchanged to its parent constructor.
 */
package com.sytedor.phonecontactscall;

public final class MessageLiteWrapper extends LiteMessageBuilder {
    public MessageLiteWrapper(LiteMessage message) {
        super(message);
    }
}
