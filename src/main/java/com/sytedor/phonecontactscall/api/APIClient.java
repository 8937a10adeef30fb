/*
 * Creates a fresh Retrofit client with Gson conversion on every call.
 */
package com.sytedor.phonecontactscall.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    public static Retrofit getClient(String baseUrl) {

        // A connect taking over 1 second or a read stalling for over 2 seconds fails the call, so
        // slow networks surface quickly as errors.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.SECONDS)
                .readTimeout(2, TimeUnit.SECONDS);

        httpClient.addInterceptor(chain -> chain.proceed(chain.request()));
        OkHttpClient client = httpClient.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit;
    }
}
