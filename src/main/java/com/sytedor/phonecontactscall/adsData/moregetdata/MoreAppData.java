package com.sytedor.phonecontactscall.adsData.moregetdata;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one entry of the more-apps list: the icon URL, name, description and store link of
 * a promoted app.
 */
public class MoreAppData {

    @SerializedName("appIcon")
    private String appIcon;

    @SerializedName("appName")
    private String appName;

    @SerializedName("appDescription")
    private String appDescription;

    @SerializedName("appLink")
    private String appLink;

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getAppLink() {
        return appLink;
    }
}
