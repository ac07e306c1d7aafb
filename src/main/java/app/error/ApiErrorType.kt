/*
 * Pairs each kind of request failure with a code from 1000 to 1006 and its message.
 */
package app.error

/**
 * 网络请求错误类型：key 为错误码，value 为提示文字
 */
enum class ApiErrorType(val key: Int, val value: String?) {
    HTTP_ERROR(1003, "网络错误，请稍后重试"),
    PARSE_ERROR(1001, "数据解析错误"),
    NETWORD_ERROR(1002, "网络连接失败，请检查网络"),
    SSL_ERROR(1004, "证书验证失败"),
    TIMEOUT_ERROR(1006, "网络连接超时，请稍后重试"),
    UNKNOWN(1000, "未知错误")
}
