/*
 * Wraps a decoded reply so callers can query it through ApiResult: a ret of 200 counts as success
 * and 406 as a lost login, while msg and data pass through unchanged.
 */
package api

/**
 * 接口返回数据
 */
data class ApiResponse<T>(
    val data: T,
    var ret: Int,
    var msg: String
) : ApiResult<T> {

    override fun isSuccess(): Boolean = ret == SUCCESS_CODE
    override fun isLoginLose(): Boolean = ret == ERROR_CODE_406
    override fun code(): Int = ret
    override fun msg(): String = msg
    override fun data(): T = data

    override fun toString(): String = "BaseResult(data=$data, ret=$ret, msg=$msg)"

    companion object {
        const val SUCCESS_CODE = 200
        const val ERROR_CODE_401 = 401
        const val ERROR_CODE_406 = 406
    }
}
