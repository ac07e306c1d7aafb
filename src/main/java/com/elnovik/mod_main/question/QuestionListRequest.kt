/*
 * Invoking the instance signs the fields, a fixed page size and the page number, then returns the
 * result of fetchQuestionNotes, whose PageResult may be null.
 */
package com.elnovik.mod_main.question

import api.ApiResult
import api.PageResult
import app.bean3.Question
import nb.ParamSigner

class QuestionListRequest(
    private val kemu: Int,
    private val carType: Int,
    private val citycode: String,
    private val page: Int,
    private val cid: Int,
    private val viewModel: BaseQuestionViewModel
) {
    suspend operator fun invoke(): ApiResult<PageResult<Question>?> {
        val params = HashMap<String, Any>()
        params["kemu"] = kemu
        params["car_type"] = carType
        params["citycode"] = citycode
        // The page size is fixed at 30, so callers pick which slice they get only through page.
        params["perpage"] = 30
        params["page"] = page
        params["cid"] = cid
        return viewModel.api
            .fetchQuestionNotes(ParamSigner.sign(params))
    }
}
