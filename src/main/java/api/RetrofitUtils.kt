/*
 * Builds the same two Retrofit instances as RetrofitInitializer, plus a backup instance whose
 * default address is BACKUP_BASE_URL. All three are created once, on first access, from the
 * ApiConfig.baseUrl value at that moment.
 */
package api

import gsonconverter.GsonConverterFactory as ResponseConverterFactory
import retrofit2.Retrofit

object RetrofitUtils {
    private var retrofit: Retrofit
    /**
     * Unlike the other two instances, this one is public, so callers build plain services from it
     * directly.
     */
    val plainRetrofit: Retrofit
    private var backupRetrofit: Retrofit

    init {
        val builder = Retrofit.Builder()
        val baseUrl = ApiConfig.baseUrl
        builder.baseUrl(if (baseUrl.isEmpty()) ApiConfig.BASE_URL else baseUrl)
        builder.client(HttpClientProvider.httpClient())
        builder.addCallAdapterFactory(LiveDataCallAdapterFactory()) // 设置 返回 LiveData
        builder.addConverterFactory(ResponseConverterFactory.create()) // 设置数据转换
        retrofit = builder.build()

        val plainApiService = Retrofit.Builder()
        val basePlainUrl = ApiConfig.baseUrl
        plainApiService.baseUrl(if (basePlainUrl.isEmpty()) ApiConfig.BASE_URL else basePlainUrl)
        plainApiService.client(HttpClientProvider.httpClient())
        plainApiService.addConverterFactory(ResponseConverterFactory.create()) // 设置数据转换
        plainRetrofit = plainApiService.build()

        val backupApiService = Retrofit.Builder()
        val basePlainUrl2 = ApiConfig.baseUrl
        // A non-empty ApiConfig.baseUrl overrides the backup address as well, so all three
        // instances then point at the same host.
        backupApiService.baseUrl(
          if (basePlainUrl2.isEmpty()) ApiConfig.BACKUP_BASE_URL
          else basePlainUrl2
        )
        backupApiService.client(HttpClientProvider.httpClient())
        backupApiService.addConverterFactory(ResponseConverterFactory.create()) // 设置数据转换
        backupRetrofit = backupApiService.build()
    }

    fun <T> createService(service: Class<T>?): T {
        return retrofit.create(service)
    }

    /**
     * Services from here cannot return LiveData, because the backup instance has only the
     * converter and no LiveData call adapter.
     */
    fun <T> createBackupService(service: Class<T>?): T {
        return backupRetrofit.create(service)
    }
}
