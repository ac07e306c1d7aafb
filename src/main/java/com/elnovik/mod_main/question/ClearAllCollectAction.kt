/*
 * Sends one request that is scoped only by kemu and the current car type, with no question id, and
 * returns the result of fetchQuestionAuthors unchanged.
 */
package com.elnovik.mod_main.question

import user.UserManager
import api.ApiResult
import nb.ParamSigner

/**
 * 清空所有收藏Action
 */
class ClearAllCollectAction(
    private val viewModel: BaseQuestionViewModel,
    private val kemu: Int
) {

    suspend fun execute(): ApiResult<Any> {
        val params = HashMap<String, Any>()
        params["kemu"] = kemu
        // This is read at execute time rather than at construction.
        params["car_type"] = UserManager.getCarInfo().type
        
        return viewModel.api.fetchQuestionAuthors(ParamSigner.sign(params))
    }
}
