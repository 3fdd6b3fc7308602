/*
 * Retrofit GET to a full URL given on each call, returning the raw response body.
 */
package com.privevik.answer.net.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface UrlGetApi {

    @GET
    Call<ResponseBody> get(@Url String url);
}
