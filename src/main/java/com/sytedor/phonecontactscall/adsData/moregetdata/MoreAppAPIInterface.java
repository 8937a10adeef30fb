/*
 * Retrofit contract for a form-encoded POST to index.php, resolved against the client's base URL,
 * which sends account_name and parses the reply into MoreApp.
 */
package com.sytedor.phonecontactscall.adsData.moregetdata;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MoreAppAPIInterface {


    @POST("index.php")
    @FormUrlEncoded
    Call<MoreApp> getMoreData(@Field("account_name") String accountName);
}
