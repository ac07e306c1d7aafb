/*
 * Builds one OkHttp client lazily on the first httpClient call and returns that same client
 * afterwards, with 10-second connect, read and write timeouts.
 */
package api

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * OkHttp 客户端：RetrofitUtils / RetrofitInitializer 的所有实例共用一个
 */
object HttpClientProvider {
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    fun httpClient(): OkHttpClient = client
}
