/*
 * Sends one request: execute maps the question id, kemu and the current car type, signs the map
 * and returns the result of viewModel.api.fetchQuestionVotes unchanged.
 */
package com.elnovik.mod_main.question

import user.UserManager
import api.ApiResult
import nb.ParamSigner

/**
 * 添加错题本Action
 */
class AddWrongAction(
    private val viewModel: BaseQuestionViewModel,
    private val questionId: Int,
    private val kemu: Int
) {

    suspend fun execute(): ApiResult<Any> {
        val params = HashMap<String, Any>()
        params["questionId"] = questionId
        params["kemu"] = kemu
        // This is read each time execute runs, so a car change made after the action was built is
        // picked up.
        params["car_type"] = UserManager.getCarInfo().type
        
        return viewModel.api.fetchQuestionVotes(ParamSigner.sign(params))
    }
}
