package api

/**
 * 接口返回结果：ret 为 200 表示成功，406 表示登录失效
 */
interface ApiResult<out T> {
    fun isSuccess(): Boolean
    fun isLoginLose(): Boolean
    fun code(): Int
    fun msg(): String
    fun data(): T
}
