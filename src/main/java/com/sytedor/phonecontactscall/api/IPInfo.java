/*
 * Gson model that keeps only the countryCode field of the JSON reply, stored as country; Gson
 * ignores all other fields.
 */
package com.sytedor.phonecontactscall.api;

import com.google.gson.annotations.SerializedName;

public final class IPInfo {

    @SerializedName("countryCode")
    private String country;
    public final String getCountry() {
        return this.country;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

}
