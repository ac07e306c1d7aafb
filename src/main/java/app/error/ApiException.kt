/*
 * Exception holding a numeric code and a message, built from an ApiErrorType, from explicit
 * values, or from an ApiResponse; the cause goes to Exception, and errMsg is kept apart from
 * message.
 */
package app.error

import api.ApiResponse

/**
 * Exception carrying an error code and an error message.
 */
open class ApiException : Exception {

    var code: Int
    var errMsg: String?

    constructor(error: ApiErrorType, e: Throwable? = null) : super(e) {
        this.code = error.key
        this.errMsg = error.value
    }

    constructor(code: Int, errMsg: String?, e: Throwable? = null) : super(e) {
        this.code = code
        this.errMsg = errMsg
    }

    constructor(base: ApiResponse<*>, e: Throwable? = null) : super(e) {
        this.code = base.code()
        this.errMsg = base.msg()
    }

}
