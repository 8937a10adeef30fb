/*
 * Plain mutable holder of grid and layout settings with no behavior; every field starts at Java's
 * default (0, false or null) until set.
 */
package com.sytedor.phonecontactscall;

public final class ViewLayoutState {
    public int column;
    public boolean grid_enabled;
    public DimensionBehavior grid_row_gravity;
    public DimensionBehavior grid_xAlign;
    public int grid_yAlign;
    public int grid_rowWeight;
    public int grid_colWeight;
    public int mHorizontalSpacingGone;
    public boolean grid_pending;
    public int grid_mode;
}
