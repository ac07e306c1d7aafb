/*
 * Sends one signed request filtered only by kemu, car type and city code, and returns the result
 * of fetchQuestionStates as a PageResult of AnswerRecord.
 */
package com.elnovik.mod_main.question

import api.ApiResult
import api.PageResult
import app.bean3.AnswerRecord
import nb.ParamSigner

/**
 * 按科目、车型与城市获取全部题目Action
 */
class GetDiffQuestionAllAction(
    private val viewModel: BaseQuestionViewModel,
    private val kemu: Int,
    private val carType: Int,
    private val citycode: String
) {

    suspend fun execute(): ApiResult<PageResult<AnswerRecord>> {
        val params = HashMap<String, Any>()
        params["kemu"] = kemu
        params["car_type"] = carType
        // No cid is sent, so unlike the Category actions this request is not narrowed to one
        // category.
        params["citycode"] = citycode
        
        return viewModel.api.fetchQuestionStates(ParamSigner.sign(params))
    }
}
