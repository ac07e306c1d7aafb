/*
 * Invoking the instance puts the fields into a parameter map, signs it with ParamSigner and
 * returns the paged AnswerRecord result of fetchQuestionImages on the view model's api.
 */
package com.elnovik.mod_main.question

import api.ApiResult
import api.PageResult
import app.bean3.AnswerRecord
import nb.ParamSigner

class QuestionAllRequest(
    private val kemu: Int,
    private val carType: Int,
    private val citycode: String,
    private val cid: Int,
    private val viewModel: BaseQuestionViewModel
) {
    suspend operator fun invoke(): ApiResult<PageResult<AnswerRecord>> {
        // The map keys are the request names, so carType is sent as car_type.
        val params = HashMap<String, Any>()
        params["kemu"] = kemu
        params["car_type"] = carType
        params["citycode"] = citycode
        params["cid"] = cid
        return viewModel.api
            .fetchQuestionImages(ParamSigner.sign(params))
    }
}
