/*
 * Final, raw-typed HashMap subclass that adds no fields or methods.
 */
package com.sytedor.phonecontactscall;

import java.util.HashMap;

public final class PropertyMap extends HashMap {
}
