/*
 * Handles a tap on the answer choice valued 64 for a Question in SkillPracticeAdapter. In
 * single-answer mode, it stores 64 as the answer and deducts a free skill use on a miss. It then
 * notifies adapter.onMultipleSelect with 1 for correct or 2 for wrong and redraws the row. In
 * multi-select mode, it adds or removes 64 from multipleAnswer. Nothing changes once an answer is
 * recorded or revealed.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import app.bean3.Question
import user.UserManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class AnswerChoice64ClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val view: View,
    private val delay: Long,
    private val item: Question,
    private val adapter: SkillPracticeAdapter,
    private val holder: SkillPracticeViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        kotlinx.coroutines.MainScope().launch {
            if (isSingleClick.element) return@launch
            if (item.optionType != 2) {//非多选
                if (item.your_answer == 0) {
                    if (!item.isSeeAnswer) {
                        item.your_answer = 64
                        //答错时，看看有没有可用的免费技能次数
                        if (item.your_answer != item.answer) {
                            var free = UserManager.getUserInfo()?.skill_free_num
                            if (free!! > 0) {
                                // The free count is re-read and reduced by one (for example, 2
                                // becomes 1) and saved before isShowSkill marks the row to show
                                // the skill.
                                val userInfo = UserManager.getUserInfo()
                                userInfo!!.skill_free_num = (free - 1)
                                UserManager.saveUserInfo(userInfo)
                                item.isShowSkill=true
                            }
                        }
                        adapter.onMultipleSelect?.invoke(
                            item.questionId!!,
                            if (item.answer == item.your_answer) 1 else 2,
                            holder.layoutPosition
                        )
                        // Redrawing the row lets it show the recorded choice and, if flagged, the
                        // skill.
                        adapter.notifyItemChanged(holder.layoutPosition)
                    }
                }
            } else { //多选时
                if (item.your_answer == 0) {
                    if (!item.isSeeAnswer) {
                        if (item.multipleAnswer!!.contains(64)) {
                            item.multipleAnswer!!.remove(64)
                        } else {
                            item.multipleAnswer!!.add(64)
                        }
                        adapter.notifyItemChanged(holder.layoutPosition)
                    }
                }
            }
            // The guard is raised even when nothing changed, so every tap inside the delay window
            // is ignored.
            isSingleClick.element = true
            kotlinx.coroutines.delay(delay)
            isSingleClick.element = false
        }
    }
}
