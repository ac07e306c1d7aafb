/*
 * Retrofit declarations for ad requests: fetching ads and ad coins and reporting ad clicks, each
 * posting a map as the request body.
 */
package com.elnovik.mod_base.base.ad;

import org.jetbrains.annotations.NotNull;

import api.ApiResponse;

import app.bean3.AdBean;

import kotlin.coroutines.Continuation;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

// Suspend-style endpoints: the last parameter receives the result asynchronously.
public interface AdApi {
    /**
     * An absolute URL, so Retrofit sends this request there instead of to the configured base URL.
     */
    @POST("http://ad-service.example/api.php")
    Object fetchCcAd(@Body @NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    /**
     * Relative paths resolve against the base URL; between these endpoints only the s query value
     * differs.
     */
    @POST("/?s=V1.Ad.index")
    Object fetchAdList(@Body @NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super ApiResponse<List<AdBean>>> continuation);

    @POST("/?s=V1.Ad.ClickStatistics")
    Object reportAdClick(@Body @NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    @POST("/?s=V1.Ad.CustomAdClick")
    Object reportCustomAdClick(@Body @NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    @POST("/?s=V1.Welfare.AdCoins")
    Object fetchAdCoins(@Body @NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super ApiResponse<Object>> continuation);
}
