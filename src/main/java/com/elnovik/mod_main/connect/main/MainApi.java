package com.elnovik.mod_main.connect.main;

import app.bean.ExplanationVideoBean;
import app.bean.IconShortIconBean;
import app.bean.IconShorthandItemBean;
import app.bean.LocationCityGroupBean;
import app.bean.SkillsVideoBean;

import app.bean2.BaseAdListBean;

import app.bean3.AdBean;

import api.ApiResponse;
import api.PageResult;

import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 【网络接口】
 * <p>
 * {@code main} 服务域的 Retrofit 接口，路径与 {@link ApiPaths} 中的常量一致。
 * 各方法为挂起函数，最后一个参数为协程的 {@link Continuation}。
 * </p>
 */
public interface MainApi {

    /** 上报初始化/统计开始，以服务端约定为准。 */
    @POST(ApiPaths.INIT_START_PATH)
    Object reportInitStart(@Body @NotNull HashMap<String, Object> options,
            @NotNull Continuation<? super ApiResponse<Object>> continuation);

    /** 上报初始化/统计结束。 */
    @POST(ApiPaths.INIT_FINISH_PATH)
    Object reportInitFinish(@Body @NotNull HashMap<String, Object> options,
            @NotNull Continuation<? super ApiResponse<Object>> continuation);

    /** 拉取广告列表。 */
    @POST(ApiPaths.AD_INDEX_PATH)
    Object fetchAdIndex(@Body @NotNull HashMap<String, Object> options,
            @NotNull Continuation<? super ApiResponse<BaseAdListBean<AdBean>>> continuation);

    /** 获取城市数据。 */
    @POST(ApiPaths.CITY_DATA_PATH)
    Object fetchCityData(@Body @NotNull HashMap<String, Object> options,
            @NotNull Continuation<? super ApiResponse<LocationCityGroupBean>> continuation);

    /** 以 multipart 形式向城市数据路径提交参数与文件，与 {@link #fetchCityData} 共用同一路径。 */
    @Multipart
    @POST(ApiPaths.CITY_DATA_PATH)
    Object uploadCityData(@PartMap @NotNull HashMap<String, RequestBody> options,
            @Part @NotNull List<MultipartBody.Part> files,
            @NotNull Continuation<? super ApiResponse<Object>> continuation);

    /** 技巧视频（按 kemu 分页） */
    @POST(ApiPaths.VIDEO_LIST_PATH)
    Object fetchSkillsVideos(@Body @NotNull HashMap<String, Object> options,
            @NotNull Continuation<? super ApiResponse<PageResult<SkillsVideoBean>>> continuation);

    /** 科目二、三讲解视频（按 kemu） */
    @POST(ApiPaths.VIDEO_LIST_PATH)
    Object fetchExplanationVideos(@Body @NotNull HashMap<String, Object> options,
            @NotNull Continuation<? super ApiResponse<PageResult<ExplanationVideoBean>>> continuation);

    /** 速记图标分组（cid 为上级分组，0 为第一级） */
    @POST(ApiPaths.ICON_LIST_PATH)
    Object fetchIconGroups(@Body @NotNull HashMap<String, Object> options,
            @NotNull Continuation<? super ApiResponse<PageResult<IconShorthandItemBean>>> continuation);

    /** 分组 cid 下的图标（分页） */
    @POST(ApiPaths.ICON_LIST_PATH)
    Object fetchIcons(@Body @NotNull HashMap<String, Object> options,
            @NotNull Continuation<? super ApiResponse<PageResult<IconShortIconBean>>> continuation);
}
