/*
 * Sends the true_ids and false_ids strings exactly as given, together with a kemu looked up from
 * prefs, and returns the result of fetchQuestionScores.
 */
package com.elnovik.mod_main.question

import user.UserManager
import api.ApiResult
import nb.ParamSigner

/**
 * 提交答对与答错题目统计Action
 */
class TimuStatisticsAction(
    private val viewModel: BaseQuestionViewModel,
    private val trueIds: String,
    private val falseIds: String
) {

    suspend fun execute(): ApiResult<Any> {
        val params = HashMap<String, Any>()
        params["true_ids"] = trueIds
        params["false_ids"] = falseIds
        // 当前用户所选科目
        params["kemu"] = UserManager.getPrefs().getKemu(UserManager.getUserInfo().user_id)
        
        return viewModel.api.fetchQuestionScores(ParamSigner.sign(params))
    }
}
