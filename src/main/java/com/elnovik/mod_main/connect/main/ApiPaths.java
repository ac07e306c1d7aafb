package com.elnovik.mod_main.connect.main;

import org.jetbrains.annotations.NotNull;

/**
 * 【接口路径】
 * <p>
 * 集中管理 {@code main} 服务域内的相对 URL 路径（含查询串），与 {@link MainApi} 中的
 * {@code @POST} 路径一致。
 * </p>
 *
 * @see MainApi 与路径对应的 HTTP 方法与入参
 */
public final class ApiPaths {


    /** 城市数据，见 {@link MainApi#fetchCityData} / {@link MainApi#uploadCityData} */
    @NotNull
    public static final String CITY_DATA_PATH    = "/?s=V1.Home.CityData";

    /** 初始化开始上报，见 {@link MainApi#reportInitStart} */
    @NotNull
    public static final String INIT_START_PATH   = "/?s=V1.Statistics.InitStart";

    /** 初始化结束上报，见 {@link MainApi#reportInitFinish} */
    @NotNull
    public static final String INIT_FINISH_PATH  = "/?s=V1.Statistics.InitFinish";

    /** 广告列表，见 {@link MainApi#fetchAdIndex} */
    @NotNull
    public static final String AD_INDEX_PATH      = "/?s=V1.Ad.Index";
    public static final String VIDEO_LIST_PATH   = "/?s=V1.Video.List";
    public static final String ICON_LIST_PATH    = "/?s=V1.Icon.List";

    /**
     * A single shared instance. All paths are static constants, so the instance holds no state of
     * its own.
     */
    @NotNull
    public static final ApiPaths INSTANCE = new ApiPaths();
}
