/*
 * Sends one request: execute maps the question id, kemu and the current car type, signs the map
 * and returns the result of viewModel.api.fetchQuestionLevels unchanged.
 */
package com.elnovik.mod_main.question

import user.UserManager
import api.ApiResult
import nb.ParamSigner

/**
 * 取消收藏Action
 */
class CancelCollectAction(
    private val viewModel: BaseQuestionViewModel,
    private val questionId: Int,
    private val kemu: Int
) {

    suspend fun execute(): ApiResult<Any> {
        val params = HashMap<String, Any>()
        params["questionId"] = questionId
        params["kemu"] = kemu
        // This is looked up when execute runs, not when the action is constructed, so it reflects
        // the car selected at call time.
        params["car_type"] = UserManager.getCarInfo().type
        
        return viewModel.api.fetchQuestionLevels(ParamSigner.sign(params))
    }
}
