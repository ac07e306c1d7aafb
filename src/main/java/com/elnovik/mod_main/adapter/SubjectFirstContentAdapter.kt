/*
 * Fills one staggered-grid card from a SubjectConfigBean. It picks a banner image by subject
 * number, loads an asset GIF, and shows the online count and question progress read through
 * UserManager.recordDao. It also sets a level-dependent label and top icon on tvCrash. The card is
 * made to span every column, and each tappable view reports its own SkillCategory through
 * clickListener, so taps do nothing until the host sets one.
 */
package com.elnovik.mod_main.adapter

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.bean.SubjectConfigBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ItemSubjectFirstContentLayoutBinding
import user.UserManager

class SubjectFirstContentAdapter :
    BaseQuickAdapter<SubjectConfigBean, BaseViewHolder>(R.layout.item_subject_first_content_layout) {

    /**
     * Null until set. Every click handler reads it when the tap happens, so a listener set after
     * binding still receives taps.
     */
    var clickListener: ((SkillCategory) -> Unit)? = null

    /**
     * A public var already generates a JVM setter named setClickListener with the same signature,
     * so this rename keeps the two from clashing.
     */
    @JvmName("clickListenerSetter")
    fun setClickListener(listener: (SkillCategory) -> Unit) {
        clickListener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseViewHolder,
        item: SubjectConfigBean,
    ) {
        // Binds to the existing item view rather than inflating a new one, so each convert call
        // reuses the holder's layout.
        val viewBind = ItemSubjectFirstContentLayoutBinding.bind(holder.itemView)

        // Subject values other than 1, 4 and 5 leave ivBanner showing whatever image it already
        // had, which may come from a recycled item.
        when (item.currentSubject) {
            1 -> {
                viewBind.ivBanner.setImageResource(R.mipmap.ic_subject_first_banner)
            }
            4 -> {
                viewBind.ivBanner.setImageResource(R.mipmap.ic_subject_four_banner)
            }
            5 -> {
                viewBind.ivBanner.setImageResource(R.mipmap.ic_full_leaning)
            }
        }
        Glide.with(context)
            .load("file:///android_asset/subject_2026.gif")
            .into(viewBind.iv2026)
        viewBind.tvLiveOnline.text = ("${item.liveOnlineCount}" + "人在线")
        // The stored count plus one becomes the first half of the text; for example, 12 matching
        // records give "13/" followed by item.questionCount.
        val count =
            UserManager.recordDao.countQuestions(UserManager.user.user_id, 1, 1, 0) + 1
        viewBind.tvQuestionCount.text = count.toString() + "/" + item.questionCount
        val countValue = UserManager.recordDao.speedLevel()
        // Levels outside 1 to 4 give a null drawable and leave tvCrash's text unchanged from its
        // previous value.
        val drawable = when (countValue) {
            1 -> {
                viewBind.tvCrash.text = "精简500题"
                ContextCompat.getDrawable(context, R.mipmap.ic_speed_500)
            }
            2 -> {
                viewBind.tvCrash.text = "精简700题"
                ContextCompat.getDrawable(context, R.mipmap.ic_speed_700)
            }
            3 -> {
                viewBind.tvCrash.text = "精简700题"
                ContextCompat.getDrawable(context, R.mipmap.ic_speed_700)
            }
            4 -> {
                viewBind.tvCrash.text = "精简200题"
                ContextCompat.getDrawable(context, R.mipmap.ic_speed_200)
            }
            else -> {
                null
            }
        }
        // setCompoundDrawables draws using the drawable's own bounds, so without this step the
        // icon would have zero size and not appear.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        viewBind.tvCrash.setCompoundDrawables(null, drawable, null, null)
        val layoutParams = holder.itemView.layoutParams
        // Only staggered-grid layout params carry isFullSpan; under other layout managers this
        // step is skipped.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }

        // Each handler below maps one view to one SkillCategory value, and each one goes through
        // the same nullable listener.
        viewBind.tvCrash.click(delay = 600L) {
            clickListener?.invoke(SkillCategory.SKILL_CRASH)
        }
        viewBind.tvClass.click(delay = 600L) {
            clickListener?.invoke(SkillCategory.SKILL_CLASS)
        }
        viewBind.tvSimulation.click(delay = 600L) {
            clickListener?.invoke(SkillCategory.SKILL_SIMULATION)
        }
        viewBind.tvWrong.click(delay = 600L) {
            clickListener?.invoke(SkillCategory.SKILL_WRONG)
        }
        viewBind.ivReal.click(delay = 600L) {
            clickListener?.invoke(SkillCategory.SKILL_REAL)
        }
        viewBind.layoutHard.click(delay = 600L) {
            clickListener?.invoke(SkillCategory.SKILL_HARD)
        }
        viewBind.layoutNew.click(delay = 600L) {
            clickListener?.invoke(SkillCategory.SKILL_NEW)
        }
        viewBind.layoutTest.click(delay = 600L) {
            clickListener?.invoke(SkillCategory.SKILL_TEST)
        }
        viewBind.layoutSkillSkill.click(delay = 600L) {
            clickListener?.invoke(SkillCategory.SKILL_SKILL)
        }
        viewBind.layoutIconShorthand.click(delay = 600L) {
            clickListener?.invoke(SkillCategory.ICON_SHORTHAND)
        }
        viewBind.layoutSkillLive.click(delay = 600L) {
            clickListener?.invoke(SkillCategory.SKILL_LIVE)
        }
        viewBind.tvSkillsVideoMore.click(delay = 600L) {
            clickListener?.invoke(SkillCategory.SKILL_VIDEO_MORE)
        }
    }
}
