/*
 * Retrofit contract for a single GET whose JSON reply Gson maps to IPInfo.
 */
package com.sytedor.phonecontactscall.api;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {
    @GET(" ")
    Call<IPInfo> getIPInfo();
}
