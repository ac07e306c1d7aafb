/*
 * Reveals a question's skill on click when the user is VIP or still has free views, saves the
 * updated count through UserManager and redraws the row. onItemClick receives the question either
 * way, and then the delayMillis click lock applies.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import app.bean3.Question
import user.UserManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SkillClickListener(
    private val isSingleClick: Ref.BooleanRef,

    private val view: View,
    private val delayMillis: Long,
    private val item: Question,
    private val adapter: SkillPracticeAdapter,
    private val holder: SkillPracticeViewHolder
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainScope().launch {
            if (isSingleClick.element)
                return@launch
            if (UserManager.isVip() || UserManager.getUserInfo().skill_free_num > 0) {
                // Revealing the skill for the first time uses up one free view
                if (!item.isShowSkill) {
                    // The count is read, lowered by one and written back with saveUserInfo, so 3
                    // becomes 2.
                    val skill_free_num = UserManager.getUserInfo().skill_free_num - 1
                    val userInfo = UserManager.getUserInfo()
                    userInfo.skill_free_num = skill_free_num
                    UserManager.saveUserInfo(userInfo)
                }
                // With the flag set, later clicks on this question are not charged, and
                // notifyItemChanged rebinds the row to show the skill.
                item.isShowSkill = true
                adapter.notifyItemChanged(holder.layoutPosition)
            }
            adapter.onItemClick?.invoke(item)

            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
