/*
 * Builds a Retrofit client whose OkHttp interceptor pulls every response body fully into memory
 * before Gson converts it. getMoreClient registers the interceptor, which lets the request
 * proceed, calls getFromResponseString on the result and then returns the response unchanged.
 */
package com.sytedor.phonecontactscall.adsData.moregetdata;

import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MoreAppAPIClient {

    public static void getFromResponseString(Response response) {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        try {
            // Forces the whole body into the source's buffer; a read failure is only printed, and
            // the response still continues down the chain.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = source.buffer();
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(Charset.forName("UTF-8"));
        }
        if (charset == null) {
            return;
        }
        // Reading from a clone leaves the original buffer full, so Gson can still consume the body
        // afterwards.
        buffer.clone().readString(charset);
    }
    public static Retrofit getMoreClient(String baseUrl) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                getFromResponseString(response);
                return response;
            }
        });
        OkHttpClient client = httpClient.build();
        // Retrofit rejects a baseUrl that does not end in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
        return retrofit;
    }
}
