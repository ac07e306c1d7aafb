/*
 * Chooses a model method by skillType, or for type 10 posts a one-item AnswerRecord list to
 * questionItems without calling the model.
 */
package com.elnovik.mod_main.question

import com.elnovik.mod_base.base.mvvm.ErrorResponse
import app.bean3.AnswerRecord

internal fun ErrorResponse.loadSkillRecords(model: BaseQuestionViewModel, skillType: Int, kemu: Int, citycode: String, cid: Int) {
    // Only types 2 and 4 use cid; values not listed, such as 0, 3 or 5, do nothing.
    when (skillType) {
        1 -> model.loadRecordsByType(kemu, citycode)
        2 -> model.loadAnswerRecords(kemu, citycode, cid)
        4 -> model.loadRecordsForSkill(kemu, citycode, cid)
        10 -> {                                              // posts a single fixed record
            val items = ArrayList<AnswerRecord>()
            val r = AnswerRecord()
            // The record gets right = 1 and is_xingui = 0 before it is added to the list.
            r.questionId = 924900; r.is_xingui = 0; r.right = 1
            items.add(r); model.questionItems.postValue(items)
        }
        // Type 6 calls a delete method rather than a load.
        6 -> model.deleteRecordsBySkill(kemu, citycode)
        7 -> model.loadRecordsByCount(kemu, citycode)
        8 -> model.loadRecordsForStage(kemu, citycode)
    }
}
