/*
 * Holds two Retrofit instances with the same base URL and client setup. One adds the LiveData call
 * adapter; the other only converts bodies. Both are built once, on the object's first use, so
 * later changes to ApiConfig.baseUrl never reach them.
 */
package api

import gsonconverter.GsonConverterFactory as ResponseConverterFactory
import retrofit2.Retrofit

/**
 * Retrofit单例管理类
 */
object RetrofitInitializer {
    private var retrofit: Retrofit
    private var plainRetrofit: Retrofit

    init {
        val builder = Retrofit.Builder()
        val baseUrl = ApiConfig.baseUrl
        builder.baseUrl(if (baseUrl.isEmpty()) ApiConfig.BASE_URL else baseUrl)
        builder.client(HttpClientProvider.httpClient())
        builder.addCallAdapterFactory(LiveDataCallAdapterFactory())//设置 返回 LiveData
        builder.addConverterFactory(ResponseConverterFactory.create())//设置数据转换
        retrofit = builder.build()

        val plainApiService = Retrofit.Builder()
        val basePlainUrl = ApiConfig.baseUrl
        plainApiService.baseUrl(if (basePlainUrl.isEmpty()) ApiConfig.BASE_URL else basePlainUrl)
        plainApiService.client(HttpClientProvider.httpClient())
        plainApiService.addConverterFactory(ResponseConverterFactory.create())//设置数据转换
        plainRetrofit = plainApiService.build()
    }

    /**
     * Use this for interfaces returning LiveData<ApiResult2<X>>; interfaces from
     * createPlainService get no LiveData adapter.
     */
    fun <T> createService(service: Class<T>?): T {
        return retrofit.create(service)
    }

    fun <T> createPlainService(service: Class<T>?): T {
        return plainRetrofit.create(service)
    }
}
