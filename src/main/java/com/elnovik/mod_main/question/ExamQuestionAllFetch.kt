/*
 * Fetches AnswerRecord results for a kemu, car type and city through the model's fetchQuestionSet
 * call; no page or perpage is sent, so no paging is requested.
 */
package com.elnovik.mod_main.question

import api.ApiResult
import api.PageResult
import app.bean3.AnswerRecord
import nb.ParamSigner

internal suspend fun fetchExamQuestionAll(model: BaseQuestionViewModel, kemu: Int, carType: Int, citycode: String): ApiResult<PageResult<AnswerRecord>> {
    val p = HashMap<String, Any>()
    p.put("kemu", kemu); p.put("car_type", carType); p.put("citycode", citycode)
    val signed = ParamSigner.sign(p)
    return model.api.fetchQuestionSet(signed)
}
