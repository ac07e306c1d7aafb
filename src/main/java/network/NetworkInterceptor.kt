/*
 * Rebuilds each request with User-Agent and Accept-Language taken from the AppContext resolvers on
 * every call; header() replaces any value already set.
 */
package network

import com.calnevo.lib_repository.AppContext
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 仓库请求的拦截器：按 AppContext 的客户端与语言设置请求头
 */
class NetworkInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("User-Agent", AppContext.clientResolver.getClientInfo().ua)
            .header("Accept-Language", AppContext.localeResolver.getLocale().toLanguageTag())
            .build()
    )
}
