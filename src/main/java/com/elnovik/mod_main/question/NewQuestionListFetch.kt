/*
 * Requests one page of questions through the model's fetchQuestionRecords call and returns its
 * ApiResult unchanged.
 */
package com.elnovik.mod_main.question

import api.ApiResult
import api.PageResult
import app.bean3.Question
import nb.ParamSigner

internal suspend fun fetchNewQuestionList(model: BaseQuestionViewModel, kemu: Int, carType: Int, citycode: String, page: Int): ApiResult<PageResult<Question>> {
    val p = HashMap<String, Any>()
    // perpage is fixed at 30, so between calls with the same filters only page varies.
    p.put("kemu", kemu); p.put("car_type", carType); p.put("citycode", citycode); p.put("perpage", 30); p.put("page", page)
    val signed = ParamSigner.sign(p)
    return model.api.fetchQuestionRecords(signed)
}
