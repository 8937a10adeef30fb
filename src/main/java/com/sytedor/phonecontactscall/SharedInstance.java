/*
 * Offers a static shared instance whose getVersionCode forwards to BuildInfo.getVersionCode.
 */
package com.sytedor.phonecontactscall;

public final class SharedInstance {

    public static final SharedInstance instance = new SharedInstance();


    public final int getVersionCode() {
        return BuildInfo.getVersionCode();
    }
}
