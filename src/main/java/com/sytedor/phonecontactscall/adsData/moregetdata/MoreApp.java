/*
 * Gson model for the MoreAppAPIInterface reply, holding the MESSAGE string and the DATA list of
 * MoreAppData entries behind plain getters and setters.
 */
package com.sytedor.phonecontactscall.adsData.moregetdata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MoreApp {

    @SerializedName("MESSAGE")
    private String message;

    /**
     * Stays null when the JSON has no DATA field.
     */
    @SerializedName("DATA")
    private List<MoreAppData> data = null;

    public List<MoreAppData> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setData(List<MoreAppData> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
