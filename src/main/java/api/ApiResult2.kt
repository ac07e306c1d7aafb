/*
 * Plain reply holder whose data may be null; LiveDataCallAdapterFactory requires this type inside
 * LiveData.
 */
package api

/**
 * 接口返回结果
 */
class ApiResult2<T>(
    var data: T?,
    var ret: Int,
    var msg: String
) {
    override fun toString(): String = "Result(ret=$ret, msg=$msg, data=$data)"

    companion object {
        const val SUCCESS_CODE = 200
        const val ERROR_CODE_401 = 401
        const val ERROR_CODE_406 = 406
    }
}
