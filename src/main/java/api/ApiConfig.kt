/*
 * Holds the service addresses and a runtime base URL that overrides BASE_URL when it is not empty.
 */
package api

/**
 * 接口地址配置
 */
object ApiConfig {
    const val BASE_URL = "https://api.examhub.example"
    const val BACKUP_BASE_URL = "https://api.examhub.example"
    const val SIGN_PATH = "/?s=V1."
    const val SIGNED_URL = "https://api.examhub.example/?s=V1."

    // 运行时设置的地址，为空时使用 BASE_URL
    var baseUrl: String = ""

    /**
     * Set this before RetrofitInitializer or RetrofitUtils is first used, because each reads
     * baseUrl only once, when it is created.
     */
    fun setBaseUrlRaw(url: String) {
        baseUrl = url
    }
}
