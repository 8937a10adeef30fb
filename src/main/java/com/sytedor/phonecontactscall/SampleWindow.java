/*
 * Holds a sample list, a fixed capacity of 5, and a window start and count that begin at zero.
 */
package com.sytedor.phonecontactscall;

import java.util.ArrayList;

public final class SampleWindow {
    public final ArrayList samples = new ArrayList();
    public final int capacity = 5;
    public long windowStart = 0L;
    public long windowCount = 0L;
}
