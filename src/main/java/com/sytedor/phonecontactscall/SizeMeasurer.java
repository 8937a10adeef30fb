/*
 * A size measurer with a fixed padding of 10 whose style lookup returns 155 for style ids above 8
 * and 156 otherwise. Every constructor argument goes straight to the base class.
 */
package com.sytedor.phonecontactscall;

public final class SizeMeasurer extends BaseSizeMeasurer {
    @Override
    public final int resolveStyle(int styleId) {
        // For example, 9 gives 155, while 8 or any lower id gives 156.
        return styleId > 8 ? 155 : 156;
    }

    @Override
    public final int getPadding() {
        return 10;
    }

    public SizeMeasurer(int style, int minWidth, int minHeight, int maxHeight, int maxWidth, int maxCandidateCount, int maxSegmentStartCount, boolean skipMinWidth) {
        super(style, minWidth, minHeight, maxHeight, maxWidth, maxCandidateCount, maxSegmentStartCount, skipMinWidth);
    }
}
