/*
 * Checked exception carrying only a message, typed as the protobuf library's
 * InvalidProtocolBufferException.
 */
package com.sytedor.phonecontactscall;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

public final class MessageException extends InvalidProtocolBufferException {
  public MessageException(String message) {
    super(message);
  }
}
