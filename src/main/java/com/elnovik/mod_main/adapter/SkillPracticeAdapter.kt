package com.elnovik.mod_main.adapter

import android.view.View
import app.bean3.Question
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elnovik.mod_main.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import user.UserManager

class SkillPracticeAdapter(data: ArrayList<Question>) : BaseQuickAdapter<Question, SkillPracticeViewHolder>(
    R.layout.item_skill_practice, data) {

    /**
     * Shared by every row, not per item; a toggle on one row flips it for all rows, but only that
     * row's views are changed here.
     */
    var showVisual = false
    var onItemChange: ((data: Question) -> Unit)? = null
    var onItemClick: ((data: Question) -> Unit)? = null
    var onReload: (() -> Unit)? = null

    //holder：项目视图持有人
    //item：条目实体数据
    override fun convert(holder: SkillPracticeViewHolder, item: Question) {
    }

    /**
     * isSingleClick is a mutable ref, so the debounce state outlives each coroutine and is seen by
     * later clicks.
     */
    class ToggleClickListener(
        private val isSingleClick: Ref.BooleanRef, //是否正在执行单击事件
        private val clickedView: View, //被点击的视图
        private val delayMillis: Long, //防抖间隔
        private val adapter: SkillPracticeAdapter,
        private val holder: SkillPracticeViewHolder,
        private val item: Question
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            // Runs on the main thread, so reading and setting the flag cannot race with another
            // click.
            MainScope().launch {
                //正在执行单击事件，直接返回
                if (isSingleClick.element) return@launch

                //更改模式
                if (!adapter.showVisual) {//点击以后显示可视
                    adapter.showVisual = true
                    holder.soundLayout.visibility = View.VISIBLE //音频控件展示
                    holder.readQuestionText.visibility = View.GONE
                    adapter.onItemChange?.invoke(item)
                } else { //隐藏可视
                    adapter.showVisual = false
                    holder.soundLayout.visibility = View.GONE //音频控件隐藏
                    holder.readQuestionText.visibility = View.VISIBLE
                    adapter.onReload?.invoke()
                }

                // Set after the work is done, so only clicks that arrive during the next
                // delayMillis are dropped.
                isSingleClick.element = true
                delay(delayMillis) //设置防抖间隔
                isSingleClick.element = false
            }
        }
    }

    class DelayedClickListener(
        private val isSingleClick: Ref.BooleanRef, //是否正在执行单击事件
        private val clickedView: View, //被点击的视图
        private val delayMillis: Long, //防抖间隔
        private val item: Question,
        private val adapter: SkillPracticeAdapter,
        private val holder: SkillPracticeViewHolder
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            MainScope().launch {
                //正在执行单击事件，直接返回
                if (isSingleClick.element) return@launch

                //显示技巧
                if(UserManager.isVip() || UserManager.getUserInfo().skill_free_num > 0) {
                    //第一次点击消耗一个免费技巧
                    if(!item.isShowSkill){
                        // Only the first reveal of an item spends a free skill; isShowSkill keeps
                        // later taps on it free.
                        val skillFreeNum = UserManager.getUserInfo().skill_free_num
                        val userInfo = UserManager.getUserInfo()
                        userInfo.skill_free_num = skillFreeNum - 1
                        UserManager.updateUserInfo(userInfo)
                    }
                    item.isShowSkill =true
                    // Rebinds this row so the skill content is redrawn.
                    adapter.notifyItemChanged(holder.layoutPosition)
                }

                // Called whether or not the skill was revealed.
                adapter.onItemClick?.invoke(item)
                isSingleClick.element = true
                delay(delayMillis) //设置防抖间隔
                isSingleClick.element = false
            }
        }
    }
}
