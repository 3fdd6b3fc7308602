/*
 * Retrofit form-encoded POST to a URL given on each call; each map entry becomes one form field,
 * and the raw response body is returned.
 */
package com.privevik.answer.net.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UrlPostApi {
    @FormUrlEncoded()
    @POST

    Call<ResponseBody> post (@Url String url, @FieldMap Map<String,String> map);

}
