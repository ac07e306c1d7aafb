package app.exception

/**
 * 服务接口返回异常
 */
class ServiceException(
    val code: Int = 1,
    message: String = "service_error_common",
    e: Throwable? = null
) : RuntimeException(message, e)
