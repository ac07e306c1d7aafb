/*
 * Requests one page of Question entries for a category: it sends kemu, car type, city code, cid,
 * page and a fixed page size, and returns the result of fetchQuestionFlags.
 */
package com.elnovik.mod_main.question

import api.ApiResult
import api.PageResult
import app.bean3.Question
import nb.ParamSigner

/**
 * 分页获取分类下的题目列表Action
 */
class GetCategoryQuestionListAction(
    private val viewModel: BaseQuestionViewModel,
    private val kemu: Int,
    private val carType: Int,
    private val citycode: String,
    private val page: Int,
    private val cid: Int
) {

    suspend fun execute(): ApiResult<PageResult<Question>> {
        val params = HashMap<String, Any>()
        params["kemu"] = kemu
        params["car_type"] = carType
        params["citycode"] = citycode
        // The page size is fixed in code; to reach another page, build a new action with a
        // different page value. Page 3, for example, sends page=3 with perpage=30.
        params["perpage"] = 30 // 每页30条
        params["page"] = page
        params["cid"] = cid
        
        return viewModel.api.fetchQuestionFlags(ParamSigner.sign(params))
    }
}
