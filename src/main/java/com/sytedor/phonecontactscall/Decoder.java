/*
 * Decodes text of a given CodeFormat, guided by hints, into a CodeResult.
 */
package com.sytedor.phonecontactscall;

import java.util.EnumMap;

public interface Decoder {
    CodeResult decode(String text, CodeFormat format, EnumMap hints) throws CodecException;
}
