package com.sytedor.phonecontactscall;

/**
 * The flag drawable of one row of the language list.
 */
public final class FlagIcon {
    public final Integer iconRes;

    public FlagIcon(int iconRes) {
        this.iconRes = iconRes;
    }
}
