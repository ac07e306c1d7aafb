/*
 * Invoking the action accepts an ErrorResponse and deliberately ignores it.
 */
package com.elnovik.mod_main.question

import com.elnovik.mod_base.base.mvvm.ErrorResponse

class RefreshRecordListAction {
    suspend operator fun invoke(errorResponse: ErrorResponse) {
        // 不做处理
    }
}
