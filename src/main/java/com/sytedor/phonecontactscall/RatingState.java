package com.sytedor.phonecontactscall;

/**
 * One int shared between a dialog and its listeners: the picked account or SIM, or the star
 * rating.
 */
public final class RatingState {
    public int selectedIndex;
}
