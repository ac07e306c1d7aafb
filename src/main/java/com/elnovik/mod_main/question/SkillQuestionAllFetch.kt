/*
 * Fetches AnswerRecord results through the model's fetchQuestionIndex call with no paging
 * parameters.
 */
package com.elnovik.mod_main.question

import api.ApiResult
import api.PageResult
import app.bean3.AnswerRecord
import nb.ParamSigner

internal suspend fun fetchSkillQuestionAll(model: BaseQuestionViewModel, kemu: Int, driverType: Int, citycode: String): ApiResult<PageResult<AnswerRecord>> {
    val p = HashMap<String, Any>()
    // driverType is sent under the car_type key, the same key the other fetches use.
    p.put("kemu", kemu); p.put("car_type", driverType); p.put("citycode", citycode)
    val signed = ParamSigner.sign(p)
    return model.api.fetchQuestionIndex(signed)
}
