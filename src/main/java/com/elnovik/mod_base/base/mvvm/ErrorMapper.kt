package com.elnovik.mod_base.base.mvvm

import com.elnovik.mod_base.R

class ErrorMapper {
    companion object {

        fun toErrorResponse(throwable: Throwable): ErrorResponse {
            val serverError =
                ua.a_2.a(this).getString(R.string.error_handler_server)
            val errorResponse = ErrorResponse(serverError, 0)
            // Only bb.a_2 errors keep their own code and message, with status 1. All other errors
            // leave status at 0.
            if (throwable is bb.a_2) {
                errorResponse.status = 1
                errorResponse.code = throwable.code
                errorResponse.message = throwable.message ?: ""
                return errorResponse
            }

            val isSimulator = eb.a_2.a.a()
            if (isSimulator) {
                // Example: "IOException:timeout".
                errorResponse.message =
                    throwable.javaClass.simpleName + ":" + throwable.message
                return errorResponse
            }
            errorResponse.message = cb.a_2.a.a(throwable)
            return errorResponse
        }
    }
}
