package com.sytedor.phonecontactscall;

/**
 * Carries only a message, passed unchanged to BaseException.
 */
public final class MessageException extends BaseException {
  public MessageException(String message) {
    super(message);
  }
}
