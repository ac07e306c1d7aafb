/*
 * Sends one signed request filtered by kemu, car type, city code and cid, and returns the result
 * of fetchQuestionRatings typed as a PageResult of AnswerRecord.
 */
package com.elnovik.mod_main.question

import api.ApiResult
import api.PageResult
import app.bean3.AnswerRecord
import nb.ParamSigner

/**
 * 获取分类下全部题目Action
 */
class GetCategoryQuestionAllAction(
    private val viewModel: BaseQuestionViewModel,
    private val kemu: Int,
    private val carType: Int,
    private val citycode: String,
    private val cid: Int
) {

    suspend fun execute(): ApiResult<PageResult<AnswerRecord>> {
        val params = HashMap<String, Any>()
        params["kemu"] = kemu
        params["car_type"] = carType
        params["citycode"] = citycode
        // Unlike the list action, no page or perpage is sent, so the request does not name a page.
        params["cid"] = cid
        
        return viewModel.api.fetchQuestionRatings(ParamSigner.sign(params))
    }
}
