/*
 * Sends one request: execute puts the three constructor values into a map, passes it through
 * ParamSigner.sign and returns the result of viewModel.api.fetchQuestionComments unchanged.
 */
package com.elnovik.mod_main.question

import api.ApiResult
import nb.ParamSigner

/**
 * 收藏题目Action
 */
class AddCollectAction(
    private val viewModel: BaseQuestionViewModel,
    private val questionId: Int,
    private val kemu: Int,
    private val carType: Int
) {

    suspend fun execute(): ApiResult<Any> {
        val params = HashMap<String, Any>()
        params["questionId"] = questionId
        params["kemu"] = kemu
        // Unlike most sibling actions, car_type comes from the caller and is not looked up in
        // UserManager.
        params["car_type"] = carType
        
        return viewModel.api.fetchQuestionComments(ParamSigner.sign(params))
    }
}
