package com.elnovik.mod_base.base.ad;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import api.ApiResponse;

import app.bean3.AdBean;

import coroutine.DvdControllerEntity;

import java.util.HashMap;
import java.util.List;

import http.Body;
import http.Post;

// Suspend-style endpoints: the last parameter receives the result asynchronously.
public interface AdApi {
    /**
     * Only endpoint given as a full URL; every other method here uses a relative path.
     */
    @Post("http://ad-service.example/api.php")
    @Nullable
    Object fetchCcAd(@Body @NotNull HashMap<String, Object> hashMap, @NotNull DvdControllerEntity<? super ApiResponse<Object>> dvdControllerEntity);

    /**
     * Only call with a concrete result type, a list of AdBean; the others yield
     * ApiResponse<Object>.
     */
    @Post("/?s=V1.Ad.index")
    @Nullable
    Object fetchAdList(@Body @NotNull HashMap<String, Object> hashMap, @NotNull DvdControllerEntity<? super ApiResponse<List<AdBean>>> dvdControllerEntity);

    /**
     * Both click reports send the caller's map as the whole request body.
     */
    @Post("/?s=V1.Ad.ClickStatistics")
    @Nullable
    Object reportAdClick(@Body @NotNull HashMap<String, Object> hashMap, @NotNull DvdControllerEntity<? super ApiResponse<Object>> dvdControllerEntity);

    @Post("/?s=V1.Ad.CustomAdClick")
    @Nullable
    Object reportCustomAdClick(@Body @NotNull HashMap<String, Object> hashMap, @NotNull DvdControllerEntity<? super ApiResponse<Object>> dvdControllerEntity);

    @Post("/?s=V1.Welfare.AdCoins")
    @Nullable
    Object fetchAdCoins(@Body @NotNull HashMap<String, Object> hashMap, @NotNull DvdControllerEntity<? super ApiResponse<Object>> dvdControllerEntity);
}
