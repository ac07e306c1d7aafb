/*
 * Turns any Throwable into an ErrorResponse whose message defaults to the localized server-error
 * string, with status and code 0. ApiException keeps its own fields. Other errors get the raw
 * exception on emulators and a message from app.error.ErrorMapper on devices.
 */
package com.elnovik.mod_base.base.mvvm

import android.os.Build
import app.error.ApiException
import com.elnovik.mod_base.R
import com.elnovik.mod_base.base.app.BaseApplication

class ErrorMapper {
    companion object {

        fun toErrorResponse(throwable: Throwable): ErrorResponse {
            val serverError =
                BaseApplication.context.getString(R.string.error_handler_server)
            val errorResponse = ErrorResponse(serverError, 0)
            // Only ApiException errors keep their own code and message, with status 1. All other errors
            // leave status at 0.
            if (throwable is ApiException) {
                errorResponse.status = 1
                errorResponse.code = throwable.code
                errorResponse.message = throwable.errMsg ?: ""
                return errorResponse
            }

            // Build fingerprints starting with "generic" mark emulators, where the message shows
            // the exception type, e.g. "SocketTimeoutException:timeout".
            val isSimulator = Build.FINGERPRINT.startsWith("generic")
            if (isSimulator) {
                errorResponse.message =
                    throwable.javaClass.simpleName + ":" + throwable.message
                return errorResponse
            }
            errorResponse.message = app.error.ErrorMapper.toApiException(throwable).errMsg ?: ""
            return errorResponse
        }
    }
}
