/*
 * Declares one method that reads a JSON number from a Gson JsonReader.
 */
package com.sytedor.phonecontactscall;

import com.google.gson.stream.JsonReader;

public interface ToNumberStrategy {
    Number readNumber(JsonReader jsonReader);
}
