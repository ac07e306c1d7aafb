/*
 * Binds each Question to one practice page: the question with its type tag, up to four option
 * rows, a video or image, the answer card, a tip card gated by VIP status or free uses, and an
 * explanation. convert resets text sizes and baseline colors from UserManager.settings via
 * applyThemeStyle, then takes one of two paths: before an answer or reveal,
 * applyMultipleAnswerStyle shows only the pending selection in multipleAnswer; afterwards,
 * updateOptionState marks right and wrong options. Most click listeners are built anew on each
 * bind with a fresh BooleanRef and a 600 ms interval, and they report through the callback fields.
 * The hideButtons, showVisual and showCollect flags apply to every item and are read at bind time.
 */
package com.elnovik.mod_main.adapter

import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.bean3.Question
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elnovik.mod_base.ktx.clickWithTrigger
import com.elnovik.mod_base.ktx.flagsToLetters
import com.elnovik.mod_base.ktx.highlightKeywords
import com.elnovik.mod_main.R
import com.elnovik.mod_main.utils.CenteredImageSpan
import app.image.ImageLoader
import user.UserManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import media.MediaSource
import player.VideoCacheHelper

/**
 * Holders are recycled between questions, so convert mostly sets each view on both paths of its
 * ifs. A new branch should do the same, or the previous question's visibility, color or text stays
 * on screen.
 */
class SkillPracticeAdapter : BaseQuickAdapter<Question, SkillPracticeViewHolder>(R.layout.item_skill_question) {
    /**
     * Arguments are the question id, 1 for a right answer or 2 for a wrong one, then the adapter
     * position.
     */
    @JvmField var onMultipleSelect: ((Int, Int, Int) -> Unit)? = null
    @JvmField var onImageLoad: ((String?,ImageView) -> Unit)? = null
    /**
     * Invoked by DelayedClickListener after each accepted tap, whether or not the tip was
     * unlocked.
     */
    @JvmField var onItemClick: ((Question) -> Unit)? = null
    /**
     * Invoked by ToggleClickListener with the tapped question when it turns showVisual on.
     */
    @JvmField var onItemChange: ((Question) -> Unit)? = null
    @JvmField var onCollect: ((Question) -> Unit)? = null
    /**
     * No-argument callback fired by the retry text and by ToggleClickListener when it turns
     * showVisual off; the host decides what to reload.
     */
    @JvmField var onReload: (() -> Unit)? = null
    /**
     * Read only in convert: true hides tvListenSkill, tvSeeAnswer and tvCollect. As with the two
     * flags below, a change shows up only when items are bound again.
     */
    @JvmField var hideButtons = false
    /**
     * Adapter-wide, not per item: true shows soundLayout and hides readQuestionText on every page
     * bound afterwards. ToggleClickListener flips it from a tap.
     */
    @JvmField var showVisual = false
    /**
     * tvCollect is shown only when this is true and hideButtons is false.
     */
    @JvmField var showCollect = false
    @JvmField var onOptionSelected: ((Question) -> Unit)? = null

    fun setOnMultipleSelect(block: (Int, Int, Int) -> Unit) { onMultipleSelect = block }
    fun setOnImageLoad(block: (String?, ImageView) -> Unit) { onImageLoad = block }
    fun setOnItemClick(block: (Question) -> Unit) { onItemClick = block }
    fun setOnItemChange(block: (Question) -> Unit) { onItemChange = block }
    fun setOnCollect(block: (Question) -> Unit) { onCollect = block }
    fun setOnReload(block: () -> Unit) { onReload = block }
    fun setOnOptionSelected(block: (Question) -> Unit) { onOptionSelected = block }
    fun setHideButtons(value: Boolean) { hideButtons = value }
    fun setShowVisual(value: Boolean) { showVisual = value }
    fun setShowCollect(value: Boolean) { showCollect = value }
    /**
     * Called by BaseQuickAdapter for each bind. applyThemeStyle must run first because the option
     * styling later in this method overwrites the card and text colors it sets. Reversing the
     * order would wipe out the selection marks and the right/wrong marks.
     */
    override fun convert(holder: SkillPracticeViewHolder, item: Question) {
        // Font sizes and theme colors are reapplied on every bind, so a settings change reaches a
        // page the next time it is bound.
        applyThemeStyle(holder)
        setQuestionText(holder.tvQuestion, item)

        // Only a null or 0 questionId shows the retry text. Its listener is attached on every
        // bind, but a GONE view receives no taps, so onReload fires only for such items.
        if (item.questionId == null || item.questionId == 0){
            holder.tvRetry.visibility = View.VISIBLE
        }else{
            holder.tvRetry.visibility = View.GONE
        }

        // With a 600 ms interval, the tap calls onReload and passes no question data.
        holder.tvRetry.clickWithTrigger(600L) {
            onReload?.invoke()
        }
        // A null or empty option hides its whole row, so a question with only A and B filled shows
        // two rows. C and D below follow the same rule.
        if (item.optionA.isNullOrEmpty()) {
            holder.llAnswerA.visibility = View.GONE
        } else {
            holder.llAnswerA.visibility = View.VISIBLE
            // Every highlightKeywords call in convert receives the same reveal test, isSeeAnswer
            // or a non-zero your_answer, so question, options and tip switch their highlighting
            // together. Options pass an empty keyword list and an empty color string.
            holder.answerAText.text = item.optionA?.highlightKeywords(ArrayList(),
                item.isSeeAnswer || item.your_answer != 0, "")
        }
        // Exactly one of soundLayout and readQuestionText is visible, chosen by the adapter-wide
        // showVisual. ToggleClickListener switches the same pair in place on a tap.
        if (showVisual) {
            holder.soundLayout.visibility = View.VISIBLE
            holder.readQuestionText.visibility = View.GONE
        } else {
            holder.soundLayout.visibility = View.GONE
            holder.readQuestionText.visibility = View.VISIBLE
        }

        if (item.optionB.isNullOrEmpty()) {
            holder.llAnswerB.visibility = View.GONE
        } else {
            holder.llAnswerB.visibility = View.VISIBLE
            holder.answerBText.text = item.optionB?.highlightKeywords(ArrayList(),
                item.isSeeAnswer || item.your_answer != 0, "")
        }
        // The button shows the next action: once the answer is seen it gets the hide label and
        // icon, and otherwise the show label. Only themeMode 1, 2 and 3 set a background; any
        // other value keeps whatever background the recycled view already had.
        if (item.isSeeAnswer) {
            when (UserManager.settings.themeMode) {
                1, 2 -> {
                    holder.tvSeeAnswer.setBackgroundResource(R.drawable.shape_skill_ycda)
                }

                3 -> {
                    holder.tvSeeAnswer.setBackgroundResource(R.drawable.shape_skill_tjq_night)
                }
            }
            holder.tvSeeAnswer.setTextColor(context.resources.getColor(R.color.color0EAB90))
            val drawable = context.resources.getDrawable(R.drawable.skill_yinchangdaan)
            // setCompoundDrawables, unlike setCompoundDrawablesWithIntrinsicBounds, draws with the
            // drawable's own bounds, which are empty until set. The same setBounds step comes
            // before every such call in this class.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            holder.tvSeeAnswer.setCompoundDrawables(drawable, null, null, null)
            holder.tvSeeAnswer.text = "隐藏答案"
        } else {
            when (UserManager.settings.themeMode) {
                1, 2 -> {
                    holder.tvSeeAnswer.setBackgroundResource(R.drawable.shape_skill_dt)
                }

                3 -> {
                    holder.tvSeeAnswer.setBackgroundResource(R.drawable.shape_skill_tjq_night)
                }
            }
            holder.tvSeeAnswer.setTextColor(context.resources.getColor(com.elnovik.mod_base.R.color.green_1CC978))
            val drawable = context.resources.getDrawable(R.drawable.skill_kda)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            holder.tvSeeAnswer.setCompoundDrawables(drawable, null, null, null)
            holder.tvSeeAnswer.text = "看答案"
        }
        if (item.optionC.isNullOrEmpty()) {
            holder.llAnswerC.visibility = View.GONE
        } else {
            holder.llAnswerC.visibility = View.VISIBLE
            holder.answerCText.text = item.optionC?.highlightKeywords(ArrayList(),
                item.isSeeAnswer || item.your_answer != 0, "")
        }
        if (item.optionD.isNullOrEmpty()) {
            holder.llAnswerD.visibility = View.GONE
        } else {
            holder.llAnswerD.visibility = View.VISIBLE
            holder.answerDText.text = item.optionD?.highlightKeywords(ArrayList(),
                item.isSeeAnswer || item.your_answer != 0, "")
        }

        // Both tip views get the same text. skillText is the one shown with the locked
        // skillVipFrame, and skillAllText is the one shown when unlocked. Which one is visible is
        // decided in the answered branch below, and the whole tip card is hidden before an answer
        // or reveal.
        holder.skillText.text = item.skillTxt?.highlightKeywords(item.skillLight, item.isSeeAnswer || item.your_answer != 0, "#FF4B3B")
        holder.skillAllText.text = item.skillTxt?.highlightKeywords(item.skillLight, item.isSeeAnswer || item.your_answer != 0, "#FF4B3B")
        // Clearing on empty input keeps the last question's explanation off a recycled holder. A
        // non-empty detailExplain is parsed as HTML.
        if (item.detailExplain.isNullOrEmpty()) {
            holder.jiangjieText.setText("")
        } else {
            holder.jiangjieText.text = Html.fromHtml(item.detailExplain)
        }
        // Pending state: no answer recorded (your_answer 0) and the answer has not been revealed.
        // The answer card, explanation and tip card are hidden, and options show only the current
        // selection held in multipleAnswer.
        if (item.your_answer == 0 && !item.isSeeAnswer) {
            holder.answerCard.visibility = View.GONE
            holder.jiangjieTitleText.visibility = View.GONE
            holder.jiangjieText.visibility = View.GONE
            holder.skillCard.visibility = View.GONE
            applyMultipleAnswerStyle(holder, item)
            // The media type is decided by suffix alone: a URL ending in .mp4 goes to the video
            // player and anything else goes to ivImage. An empty mediaContent hides both.
            if (item.mediaContent.isNullOrEmpty()) {
                holder.ivImage.visibility = View.GONE
                holder.videoFrame.visibility = View.GONE
            } else {
                if (item.mediaContent!!.endsWith(".mp4")) {
                    holder.ivImage.visibility = View.GONE
                    holder.videoFrame.visibility = View.VISIBLE
                    val source = MediaSource(item.mediaContent, "")
                    // The thumbnail is loaded from the video URL itself, not from a separate image
                    // URL.
                    Glide.with(holder.video.context)
                        .load(item.mediaContent)
                        .into(holder.video.ivThumb)
                    // isLooping is set before setUp hands the source to the player.
                    // Jzvd.setVideoImageDisplayType is called on the class, so it is a global
                    // setting shared by every player, not just this holder's.
                    source.isLooping = true
                    holder.video.setUp(source, 0, VideoCacheHelper::class.java)
                    Jzvd.setVideoImageDisplayType(0)
                } else {
                    holder.ivImage.visibility = View.VISIBLE
                    holder.videoFrame.visibility = View.GONE
                    ImageLoader.loadUrlDefaultSize(holder.ivImage,item.mediaContent)
                }
            }
        } else {
            // Answered or revealed state: the answer card, tip card and explanation are shown, and
            // updateOptionState colors the options from answer and your_answer.
            holder.answerCard.visibility = View.VISIBLE
            holder.skillCard.visibility = View.VISIBLE
            holder.answerACard.setCardBackgroundColor(context.resources.getColor(com.elnovik.mod_base.R.color.green_1CC978))
            holder.rightAnswerText.text = item.answer.flagsToLetters()
            // Here your_answer 0 means the page was only revealed through see-answer. The
            // your-choice row is hidden, although its text and color are still set below.
            if (item.your_answer == 0) {
                holder.yourChoiceText.visibility = View.GONE
                holder.yourAnswerText.visibility = View.GONE
            } else {
                holder.yourChoiceText.visibility = View.VISIBLE
                holder.yourAnswerText.visibility = View.VISIBLE
            }
            holder.yourAnswerText.text = item.your_answer?.flagsToLetters()
            // Right or wrong is decided on whole flag sums, so a multiple-choice pick is green
            // only when it equals answer exactly. Example: answer 80 (A and C) with your_answer 16
            // (A alone) shows red, even though A is correct.
            if (item.your_answer != item.answer) {
                holder.yourAnswerText.setTextColor(context.resources.getColor(R.color.colorSysRed))
            } else {
                holder.yourAnswerText.setTextColor(context.resources.getColor(com.elnovik.mod_base.R.color.green_1CC978))
            }
            // VIP users always see the full tip, with no lock and an empty free-use text.
            if (UserManager.isVip) {
                holder.freeNumText.text = ""
                holder.skillCard.setCardBackgroundColor(Color.parseColor("#E0F8F2"))
                holder.skillVipFrame.visibility = View.GONE
                holder.skillText.visibility = View.GONE
                holder.skillAllText.visibility = View.VISIBLE
            } else {
                // Non-VIP with free uses left: the count is built as HTML so that only the number
                // takes the highlight color. The full tip appears only for a question whose
                // isShowSkill is already true, which DelayedClickListener sets when it spends a
                // use; other questions stay locked.
                if (UserManager.userInfo.skill_free_num > 0) {
                    val text =
                        "免费次数还剩<font color='#FF4B3B'>${UserManager.userInfo.skill_free_num}</font>次"
                    holder.freeNumText.text = Html.fromHtml(text)
                    holder.skillCard.setCardBackgroundColor(Color.parseColor("#E0F8F2"))
                    if (item.isShowSkill == true) {
                        holder.skillVipFrame.visibility = View.GONE
                        holder.skillText.visibility = View.GONE
                        holder.skillAllText.visibility = View.VISIBLE
                    } else {
                        holder.skillVipFrame.visibility = View.VISIBLE
                        holder.skillText.visibility = View.VISIBLE
                        holder.skillAllText.visibility = View.GONE
                    }
                } else {
                    // No free uses left: the tip is locked and the card takes the other
                    // background. This holds even for a question unlocked earlier, because
                    // isShowSkill is not checked on this path.
                    holder.skillCard.setCardBackgroundColor(Color.parseColor("#FFF2DC"))
                    holder.freeNumText.text =
                        Html.fromHtml("免费体验次数<font color='#FF4B3B'>已用完</font>")
                    holder.skillVipFrame.visibility = View.VISIBLE
                    holder.skillText.visibility = View.VISIBLE
                    holder.skillAllText.visibility = View.GONE
                }
            }
            // The explanation title and text are shown in this state even when detailExplain was
            // empty and the text was cleared above.
            holder.jiangjieTitleText.visibility = View.VISIBLE
            holder.jiangjieText.visibility = View.VISIBLE
            // Runs after the theme colors and the answerACard color set above, so its green and
            // red marks are the last colors applied. It needs answer and your_answer to be
            // non-null.
            updateOptionState(holder, item)
            if (item.mediaContent.isNullOrEmpty()) {
                holder.ivImage.visibility = View.GONE
                holder.videoFrame.visibility = View.GONE
            } else {
                if (item.mediaContent!!.endsWith(".mp4")) {
                    holder.ivImage.visibility = View.GONE
                    holder.videoFrame.visibility = View.VISIBLE
                    val source = MediaSource(item.mediaContent, "")
                    Glide.with(holder.video.context)
                        .load(item.mediaContent)
                        .into(holder.video.ivThumb)
                    source.isLooping = true
                    holder.video.setUp(source, 0, VideoCacheHelper::class.java)
                    Jzvd.setVideoImageDisplayType(0)
                } else {
                    holder.ivImage.visibility = View.VISIBLE
                    holder.videoFrame.visibility = View.GONE

                    // skillMedia is consulted only on this path, with a non-.mp4 mediaContent. A
                    // skillMedia ending in .gif replaces the question image in ivImage and plays
                    // as an animated GIF. Any other skillMedia is ignored, and mediaContent is
                    // shown as before the answer.
                    if (item.skillMedia != null){
                        if (item.skillMedia!!.endsWith(".gif")){
                            Glide.with(context).asGif().load(item.skillMedia).into(holder.ivImage)
                        }else{
                            ImageLoader.loadUrlDefaultSize(holder.ivImage,item.mediaContent)
                        }
                    }else{
                        ImageLoader.loadUrlDefaultSize(holder.ivImage,item.mediaContent)
                    }
                }
            }
        }
        // The confirm button exists only for optionType 2 and only while unanswered.
        // multipleAnswer must be non-null here. The button stays disabled until it holds more than
        // one flag, so a single option can't be submitted: A picked (size 1) is disabled, while A
        // and C picked (size 2) is enabled.
        if (item.optionType == 2) {
            if (item.your_answer == 0) {
                holder.tvMultipleConfirm.visibility = View.VISIBLE
            } else {
                holder.tvMultipleConfirm.visibility = View.GONE
            }
            if (item.multipleAnswer!!.size > 1) {
                holder.tvMultipleConfirm.isEnabled = true
            } else {
                holder.tvMultipleConfirm.isEnabled = false
            }
        } else {
            holder.tvMultipleConfirm.visibility = View.GONE
        }
        // Each option reports its own flag: A 16, B 32, C 64, D 128, the same values
        // applyMultipleAnswerStyle tests. layoutPosition is read when tapped, not at bind time, so
        // it reflects any move since binding.
        // A single-choice pick scores at once; a multiple-choice pick toggles its flag and the
        // confirm button scores the summed flags (for example A and C give 16 + 64 = 80, the same
        // form as answer). Both report questionId, 1 right / 2 wrong, and the position.
        holder.llAnswerA.setOnClickListener(SingleAnswerClickListener(Ref.BooleanRef(), holder.llAnswerA, 600L, item, this, holder))
        holder.llAnswerB.setOnClickListener(MultipleAnswerClickListener(Ref.BooleanRef(), holder.llAnswerB, 600L, item, this, holder))
        holder.llAnswerC.setOnClickListener(AnswerChoice64ClickListener(Ref.BooleanRef(), holder.llAnswerC, 600L, item, this, holder))
        holder.llAnswerD.setOnClickListener(AnswerChoice128ClickListener(Ref.BooleanRef(), holder.llAnswerD, 600L, item, this, holder))
        holder.tvSeeAnswer.setOnClickListener(SeeAnswerClickListener(Ref.BooleanRef(), holder.tvSeeAnswer, 600L, item, this, holder))
        holder.ivImage.setOnClickListener(MediaClickListener(Ref.BooleanRef(), holder.ivImage, 600L, item, this, holder))
        holder.tvListenSkill.setOnClickListener(SkillClickListener(Ref.BooleanRef(), holder.tvListenSkill, 600L, item, this, holder))
        // Flips the adapter-wide flag; showing the visual reads the question, hiding it stops.
        holder.flSound.setOnClickListener(ToggleClickListener(Ref.BooleanRef(), holder.flSound, 600L, this, holder, item))
        holder.tvCollect.setOnClickListener(ItemClickListener(Ref.BooleanRef(), holder.tvCollect, 600L, this, item))
        // tvJiuCuo and tvSkillEdit below get separate FeedbackClickListener2 instances built from
        // the same item, each with its own BooleanRef.
        holder.tvJiuCuo.setOnClickListener(FeedbackClickListener2(Ref.BooleanRef(), holder.tvJiuCuo, 600L, item))
        // Sends the page's question. The unlock view reports through onOptionSelected rather than
        // a dedicated callback.
        holder.ivVipOpen.setOnClickListener(PositionClickListener(Ref.BooleanRef(), holder.ivVipOpen, 600L, this, holder))
        holder.tvMultipleConfirm.setOnClickListener(SkillClickListener2(Ref.BooleanRef(), holder.tvMultipleConfirm, 600L, item, this, holder))
        // hideButtons wins over showCollect: when it is set, the next check hides tvCollect as
        // well.
        if (hideButtons) {
            holder.tvListenSkill.visibility = View.GONE
            holder.tvSeeAnswer.visibility = View.GONE

        } else {
            holder.tvListenSkill.visibility = View.VISIBLE
            holder.tvSeeAnswer.visibility = View.VISIBLE

        }
        if (showCollect && !hideButtons) {
            holder.tvCollect.visibility = View.VISIBLE
        } else {
            holder.tvCollect.visibility = View.GONE
        }

        // Only is_collect() == 1 counts as collected; every other value gets the default style.
        // The text, text color and icon change with the state, while themeMode 3 uses the same
        // night background for both states.
        if (item.is_collect() == 1){
            when (UserManager.settings.themeMode) {
                1, 2 -> {
                    holder.tvCollect.setBackgroundResource(R.drawable.shape_skill_collect_selected)
                }

                3 -> {
                    holder.tvCollect.setBackgroundResource(R.drawable.shape_skill_tjq_night)
                }
            }
            holder.tvCollect.setTextColor(context.resources.getColor(R.color.color_FF9A0A))
            val drawable = context.resources.getDrawable(R.drawable.skill_practice_collect_selected)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            holder.tvCollect.setCompoundDrawables(drawable, null, null, null)
            holder.tvCollect.text = "已收藏"
        }else{
            when (UserManager.settings.themeMode) {
                1, 2 -> {
                    holder.tvCollect.setBackgroundResource(R.drawable.shape_skill_dt)
                }

                3 -> {
                    holder.tvCollect.setBackgroundResource(R.drawable.shape_skill_tjq_night)
                }
            }
            holder.tvCollect.setTextColor(context.resources.getColor(R.color.colorTheme))
            val drawable = context.resources.getDrawable(R.drawable.skill_practice_collect_default)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            holder.tvCollect.setCompoundDrawables(drawable, null, null, null)
            holder.tvCollect.text = "收藏"
        }

        // Without tip text, the placeholder layout replaces the tip and tvJiuCuo is hidden.
        // tvSkillEdit keeps its listener either way, set just below.
        if (item.skillTxt.isNullOrEmpty()){
            holder.skillEmptyLayout.visibility = View.VISIBLE
            holder.skillLayout.visibility = View.GONE
            holder.tvJiuCuo.visibility = View.GONE
        }else{
            holder.skillEmptyLayout.visibility = View.GONE
            holder.skillLayout.visibility = View.VISIBLE
            holder.tvJiuCuo.visibility = View.VISIBLE
        }

        holder.tvSkillEdit.setOnClickListener(FeedbackClickListener2(Ref.BooleanRef(), holder.tvSkillEdit, 600L, item))
    }

    /**
     * Resets every option to its pending look, then marks the current selection. Titles are shown,
     * both icons are hidden, and text takes the theme color. Each option whose flag is in
     * multipleAnswer gets the colorA7B8DC card; for example, [16, 64] highlights A and C, while B
     * and D take white (modes 1, 2) or black_alpha20 (mode 3). convert calls this for every
     * pending item, single choice included, so multipleAnswer must be non-null for all of them.
     */
    fun applyMultipleAnswerStyle(holder: SkillPracticeViewHolder, item: Question) {
        holder.answerATitle.visibility = View.VISIBLE
        holder.answerARightIcon.visibility = View.GONE
        holder.answerAWrongIcon.visibility = View.GONE
        holder.answerBTitle.visibility = View.VISIBLE
        holder.answerBRightIcon.visibility = View.GONE
        holder.answerBWrongIcon.visibility = View.GONE
        holder.answerCTitle.visibility = View.VISIBLE
        holder.answerCRightIcon.visibility = View.GONE
        holder.answerCWrongIcon.visibility = View.GONE
        holder.answerDTitle.visibility = View.VISIBLE
        holder.answerDRightIcon.visibility = View.GONE
        holder.answerDWrongIcon.visibility = View.GONE
        // Text color depends only on themeMode. Values outside 1 to 3 leave option text and
        // unselected cards unchanged.
        when (UserManager.settings.themeMode) {
            1, 2 -> {
                holder.answerAText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerBText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerCText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerDText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
            }

            3 -> {
                holder.answerAText.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                holder.answerBText.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                holder.answerCText.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                holder.answerDText.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
            }
        }
        // Option flags: A = 16, B = 32, C = 64, D = 128
        if (item.multipleAnswer!!.contains(16)) {
            holder.answerATitle.setTextColor(context.resources.getColor(R.color.colorWhiteTextFa))
            holder.answerACard.setCardBackgroundColor(context.resources.getColor(R.color.colorA7B8DC))
        } else {
            when (UserManager.settings.themeMode) {
                1, 2 -> {
                    holder.answerATitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                    holder.answerACard.setCardBackgroundColor(context.resources.getColor(R.color.white))
                }

                3 -> {
                    holder.answerATitle.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                    holder.answerACard.setCardBackgroundColor(context.resources.getColor(R.color.black_alpha20))
                }
            }
        }
        if (item.multipleAnswer!!.contains(32)) {
            holder.answerBTitle.setTextColor(context.resources.getColor(R.color.colorWhiteTextFa))
            holder.answerBCard.setCardBackgroundColor(context.resources.getColor(R.color.colorA7B8DC))
        } else {
            when (UserManager.settings.themeMode) {
                1, 2 -> {
                    holder.answerBTitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                    holder.answerBCard.setCardBackgroundColor(context.resources.getColor(R.color.white))
                }

                3 -> {
                    holder.answerBTitle.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                    holder.answerBCard.setCardBackgroundColor(context.resources.getColor(R.color.black_alpha20))
                }
            }
        }
        if (item.multipleAnswer!!.contains(64)) {
            holder.answerCTitle.setTextColor(context.resources.getColor(R.color.colorWhiteTextFa))
            holder.answerCCard.setCardBackgroundColor(context.resources.getColor(R.color.colorA7B8DC))
        } else {
            when (UserManager.settings.themeMode) {
                1, 2 -> {
                    holder.answerCTitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                    holder.answerCCard.setCardBackgroundColor(context.resources.getColor(R.color.white))
                }

                3 -> {
                    holder.answerCTitle.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                    holder.answerCCard.setCardBackgroundColor(context.resources.getColor(R.color.black_alpha20))
                }
            }
        }
        if (item.multipleAnswer!!.contains(128)) {
            holder.answerDTitle.setTextColor(context.resources.getColor(R.color.colorWhiteTextFa))
            holder.answerDCard.setCardBackgroundColor(context.resources.getColor(R.color.colorA7B8DC))
        } else {
            when (UserManager.settings.themeMode) {
                1, 2 -> {
                    holder.answerDTitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                    holder.answerDCard.setCardBackgroundColor(context.resources.getColor(R.color.white))
                }

                3 -> {
                    holder.answerDTitle.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                    holder.answerDCard.setCardBackgroundColor(context.resources.getColor(R.color.black_alpha20))
                }
            }
        }
    }

    /** 错题、收藏页切题时回到未答的样子（同 setHideButtons） */
    fun setShowAnswer(value: Boolean) = setHideButtons(value)

    /**
     * Five leading blanks reserve slots for image tags. The type tag covers index 0 and the
     * is_xingui tag covers index 2, which leaves index 1 as a visible space between them. Example:
     * question text Q becomes five blanks plus Q, and the span 0..1 draws the judge, single or
     * multiple icon over the first blank. An optionType outside 0 to 2 gets no type tag, and the
     * blanks stay visible.
     */
    fun setQuestionText(view: TextView, item: Question) {
        var word = item.question
        // An empty question still gets the five blanks plus placeholder text. The padded string
        // therefore has at least five characters before highlighting, which the spans at 0..1 and
        // 2..3 rely on.
        var question = "     " + if (item.question.isNullOrEmpty()) "加载中……" else word

        // The reveal test matches convert's. The result must accept setSpan, since the tag spans
        // are added to it below.
        var stringBuilder = question.highlightKeywords(item.questionKeywords,
            item.isSeeAnswer || item.your_answer != 0, "#FF4B3B")

        val drawable4 = context.resources.getDrawable(R.drawable.skill_tag_xtg)
        drawable4.setBounds(0, 0, drawable4.intrinsicWidth, drawable4.intrinsicHeight)
        val drawable1 = context.resources.getDrawable(R.drawable.skill_tag_danxuan)
        drawable1.setBounds(0, 0, drawable1.intrinsicWidth, drawable1.intrinsicHeight)
        val drawable2 = context.resources.getDrawable(R.drawable.skill_tag_dx)
        drawable2.setBounds(0, 0, drawable2.intrinsicWidth, drawable2.intrinsicHeight)
        val drawable3 = context.resources.getDrawable(R.drawable.skill_tag_pd)
        drawable3.setBounds(0, 0, drawable3.intrinsicWidth, drawable3.intrinsicHeight)
        // Question type tag over the leading blank: 0 judge, 1 single choice, 2 multiple choice
        when (item.optionType) {
            0 -> {
                stringBuilder.setSpan(CenteredImageSpan(drawable3, 2),
                    0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            1 -> {
                stringBuilder.setSpan(CenteredImageSpan(drawable1, 2),
                    0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            2 -> {
                stringBuilder.setSpan(CenteredImageSpan(drawable2, 2),
                    0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        // The is_xingui tag is independent of the type tag, and only the value 1 adds it.
        if (item.is_xingui() == 1) {
            stringBuilder.setSpan(CenteredImageSpan(drawable4, 2),
                2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // The spannable is assigned as is, so tag images and keyword highlights appear together.
        view.text = stringBuilder
    }

    /**
     * Marks the result after an answer or reveal, in two passes. First, each option is made green
     * with the right icon if its letter is in a, or reset to the theme look if not. Then options
     * in b but not in a turn red with the wrong icon. Example: a holds A and C and b holds A and
     * B, giving A and C green, B red and D neutral. A correct option the user did not pick looks
     * the same as a correct pick.
     */
    fun updateOptionState(holder: SkillPracticeViewHolder, item: Question) {
        val a = item.answer.flagsToLetters()
        val b = item.your_answer?.flagsToLetters()
        // a!! and b!! require flagsToLetters to return non-null for answer and your_answer.
        // your_answer itself must also be non-null, or b is null.
        if (a!!.contains("A")) {
            holder.answerAText.setTextColor(context.resources.getColor(com.elnovik.mod_base.R.color.green_1CC978))
            holder.answerACard.setCardBackgroundColor(context.resources.getColor(com.elnovik.mod_base.R.color.green_1CC978))
            holder.answerATitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
            holder.answerATitle.visibility = View.GONE
            holder.answerARightIcon.visibility = View.VISIBLE
            holder.answerAWrongIcon.visibility = View.GONE
        }else{
            when(UserManager.settings.themeMode){
                1,2->{
                    holder.answerAText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                    holder.answerACard.setCardBackgroundColor(context.resources.getColor(R.color.white))
                    holder.answerATitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                }
                3->{
                    holder.answerAText.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                    holder.answerACard.setCardBackgroundColor(context.resources.getColor(R.color.black_alpha20))
                    holder.answerATitle.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                }
            }
            holder.answerATitle.visibility = View.VISIBLE
            holder.answerARightIcon.visibility = View.GONE
            holder.answerAWrongIcon.visibility = View.GONE
        }
        if (a.contains("B")) {
            holder.answerBText.setTextColor(context.resources.getColor(com.elnovik.mod_base.R.color.green_1CC978))
            holder.answerBCard.setCardBackgroundColor(context.resources.getColor(com.elnovik.mod_base.R.color.green_1CC978))
            holder.answerBTitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
            holder.answerBTitle.visibility = View.GONE
            holder.answerBRightIcon.visibility = View.VISIBLE
            holder.answerBWrongIcon.visibility = View.GONE
        }else{
            when(UserManager.settings.themeMode){
                1,2->{
                    holder.answerBText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                    holder.answerBCard.setCardBackgroundColor(context.resources.getColor(R.color.white))
                    holder.answerBTitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                }
                3->{
                    holder.answerBText.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                    holder.answerBCard.setCardBackgroundColor(context.resources.getColor(R.color.black_alpha20))
                    holder.answerBTitle.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                }
            }
            holder.answerBTitle.visibility = View.VISIBLE
            holder.answerBRightIcon.visibility = View.GONE
            holder.answerBWrongIcon.visibility = View.GONE
        }
        if (a.contains("C")) {
            holder.answerCText.setTextColor(context.resources.getColor(com.elnovik.mod_base.R.color.green_1CC978))
                holder.answerCCard.setCardBackgroundColor(context.resources.getColor(com.elnovik.mod_base.R.color.green_1CC978))
            holder.answerCTitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
            holder.answerCTitle.visibility = View.GONE
            holder.answerCRightIcon.visibility = View.VISIBLE
            holder.answerCWrongIcon.visibility = View.GONE
        }else{
            when(UserManager.settings.themeMode){
                1,2->{
                    holder.answerCText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                    holder.answerCCard.setCardBackgroundColor(context.resources.getColor(R.color.white))
                    holder.answerCTitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                }
                3->{
                    holder.answerCText.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                    holder.answerCCard.setCardBackgroundColor(context.resources.getColor(R.color.black_alpha20))
                    holder.answerCTitle.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                }
            }
            holder.answerCTitle.visibility = View.VISIBLE
            holder.answerCRightIcon.visibility = View.GONE
            holder.answerCWrongIcon.visibility = View.GONE
        }
        if (a.contains("D")) {
            holder.answerDText.setTextColor(context.resources.getColor(com.elnovik.mod_base.R.color.green_1CC978))
            holder.answerDCard.setCardBackgroundColor(context.resources.getColor(com.elnovik.mod_base.R.color.green_1CC978))
            holder.answerDTitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
            holder.answerDTitle.visibility = View.GONE
            holder.answerDRightIcon.visibility = View.VISIBLE
            holder.answerDWrongIcon.visibility = View.GONE
        }else{
            when(UserManager.settings.themeMode){
                1,2->{
                    holder.answerDText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                    holder.answerDCard.setCardBackgroundColor(context.resources.getColor(R.color.white))
                    holder.answerDTitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                }
                3->{
                    holder.answerDText.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                    holder.answerDCard.setCardBackgroundColor(context.resources.getColor(R.color.black_alpha20))
                    holder.answerDTitle.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                }
            }
            holder.answerDTitle.visibility = View.VISIBLE
            holder.answerDRightIcon.visibility = View.GONE
            holder.answerDWrongIcon.visibility = View.GONE
        }
        // The wrong pass runs after the right pass and skips letters in a, so it never overwrites
        // a green option. It only changes options that the right pass left neutral.
        if (b!!.contains("A") && !a.contains("A")) {
            holder.answerAText.setTextColor(context.resources.getColor(R.color.colorSysRed))
            holder.answerACard.setCardBackgroundColor(context.resources.getColor(R.color.colorSysRed))
            holder.answerATitle.visibility = View.GONE
            holder.answerARightIcon.visibility = View.GONE
            holder.answerAWrongIcon.visibility = View.VISIBLE
        }
        if (b.contains("B") && !a.contains("B")) {
            holder.answerBText.setTextColor(context.resources.getColor(R.color.colorSysRed))
            holder.answerBCard.setCardBackgroundColor(context.resources.getColor(R.color.colorSysRed))
            holder.answerBTitle.visibility = View.GONE
            holder.answerBRightIcon.visibility = View.GONE
            holder.answerBWrongIcon.visibility = View.VISIBLE
        }
        if (b.contains("C") && !a.contains("C")) {
            holder.answerCText.setTextColor(context.resources.getColor(R.color.colorSysRed))
            holder.answerCCard.setCardBackgroundColor(context.resources.getColor(R.color.colorSysRed))
            holder.answerCTitle.visibility = View.GONE
            holder.answerCRightIcon.visibility = View.GONE
            holder.answerCWrongIcon.visibility = View.VISIBLE
        }
        if (b.contains("D") && !a.contains("D")) {
            holder.answerDText.setTextColor(context.resources.getColor(R.color.colorSysRed))
            holder.answerDCard.setCardBackgroundColor(context.resources.getColor(R.color.colorSysRed))
            holder.answerDTitle.visibility = View.GONE
            holder.answerDRightIcon.visibility = View.GONE
            holder.answerDWrongIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the per-bind baseline that the option styling later overrides. fontSize 1 to 4 gives
     * question and option text 16, 18, 19 and 20 sp, with labels, tip and explanation scaled
     * alongside; setTextSize(float) takes sp. Any other fontSize leaves the sizes from the view's
     * last bind.
     */
    fun applyThemeStyle(holder: SkillPracticeViewHolder) {
        when (UserManager.settings.fontSize) {
            1 -> {
                holder.tvQuestion.setTextSize(16f)
                holder.answerAText.setTextSize(16f)
                holder.answerBText.setTextSize(16f)
                holder.answerCText.setTextSize(16f)
                holder.answerDText.setTextSize(16f)
                holder.rightAnswerTitleText.setTextSize(13f)
                holder.rightAnswerText.setTextSize(13f)
                holder.yourChoiceText.setTextSize(13f)
                holder.yourAnswerText.setTextSize(13f)
                holder.freeNumText.setTextSize(10f)
                holder.skillText.setTextSize(14f)
                holder.jiangjieTitleText.setTextSize(13f)
                holder.jiangjieText.setTextSize(14f)
            }

            2 -> {
                holder.tvQuestion.setTextSize(18f)
                holder.answerAText.setTextSize(18f)
                holder.answerBText.setTextSize(18f)
                holder.answerCText.setTextSize(18f)
                holder.answerDText.setTextSize(18f)
                holder.rightAnswerTitleText.setTextSize(15f)
                holder.rightAnswerText.setTextSize(15f)
                holder.yourChoiceText.setTextSize(15f)
                holder.yourAnswerText.setTextSize(15f)
                holder.freeNumText.setTextSize(12f)
                holder.skillText.setTextSize(16f)
                holder.jiangjieTitleText.setTextSize(15f)
                holder.jiangjieText.setTextSize(16f)
            }

            3 -> {
                holder.tvQuestion.setTextSize(19f)
                holder.answerAText.setTextSize(19f)
                holder.answerBText.setTextSize(19f)
                holder.answerCText.setTextSize(19f)
                holder.answerDText.setTextSize(19f)
                holder.rightAnswerTitleText.setTextSize(16f)
                holder.rightAnswerText.setTextSize(16f)
                holder.yourChoiceText.setTextSize(16f)
                holder.yourAnswerText.setTextSize(16f)
                holder.freeNumText.setTextSize(13f)
                holder.skillText.setTextSize(17f)
                holder.jiangjieTitleText.setTextSize(16f)
                holder.jiangjieText.setTextSize(17f)
            }

            4 -> {
                holder.tvQuestion.setTextSize(20f)
                holder.answerAText.setTextSize(20f)
                holder.answerBText.setTextSize(20f)
                holder.answerCText.setTextSize(20f)
                holder.answerDText.setTextSize(20f)
                holder.rightAnswerTitleText.setTextSize(17f)
                holder.rightAnswerText.setTextSize(17f)
                holder.yourChoiceText.setTextSize(17f)
                holder.yourAnswerText.setTextSize(17f)
                holder.freeNumText.setTextSize(14f)
                holder.skillText.setTextSize(18f)
                holder.jiangjieTitleText.setTextSize(17f)
                holder.jiangjieText.setTextSize(18f)
            }

        }
        // themeMode 1 and 2 share drawables and text colors and differ in the scroll, option card
        // and answer card backgrounds. Mode 3 switches to night drawables and colors.
        when (UserManager.settings.themeMode) {
            1 -> {
                holder.scrollView.setBackgroundColor(context.resources.getColor(R.color.colorWindowsBg))
                holder.tvListenSkill.setBackgroundResource(R.drawable.shape_skill_tjq)
                holder.soundLayout.setBackgroundResource(R.drawable.shape_skill_dt)
                holder.readQuestionText.setBackgroundResource(R.drawable.shape_skill_dt)
                holder.tvQuestion.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerACard.setCardBackgroundColor(context.resources.getColor(R.color.white))
                holder.answerBCard.setCardBackgroundColor(context.resources.getColor(R.color.white))
                holder.answerCCard.setCardBackgroundColor(context.resources.getColor(R.color.white))
                holder.answerDCard.setCardBackgroundColor(context.resources.getColor(R.color.white))
                holder.answerATitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerBTitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerCTitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerDTitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerAText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerBText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerCText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerDText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.rightAnswerTitleText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.yourChoiceText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerCard.setCardBackgroundColor(context.resources.getColor(R.color.colorEAF1FF))
                holder.jiangjieTitleText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                val drawable = context.resources.getDrawable(R.drawable.sikll_gf)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.jiangjieTitleText.setCompoundDrawables(drawable, null, null, null)
                holder.jiangjieText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
            }
            2 -> {
                holder.scrollView.setBackgroundColor(context.resources.getColor(R.color.colorHuyan))
                holder.tvListenSkill.setBackgroundResource(R.drawable.shape_skill_tjq)
                holder.soundLayout.setBackgroundResource(R.drawable.shape_skill_dt)
                holder.readQuestionText.setBackgroundResource(R.drawable.shape_skill_dt)
                holder.tvQuestion.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerACard.setCardBackgroundColor(context.resources.getColor(R.color.colorE9FBEB))
                holder.answerBCard.setCardBackgroundColor(context.resources.getColor(R.color.colorE9FBEB))
                holder.answerCCard.setCardBackgroundColor(context.resources.getColor(R.color.colorE9FBEB))
                holder.answerDCard.setCardBackgroundColor(context.resources.getColor(R.color.colorE9FBEB))
                holder.answerATitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerBTitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerCTitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerDTitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerAText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerBText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerCText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerDText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.rightAnswerTitleText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.yourChoiceText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                holder.answerCard.setCardBackgroundColor(context.resources.getColor(R.color.colorB4D9B9))
                holder.jiangjieTitleText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
                // Mode 2 alone uses ContextCompat.getDrawable, which is nullable, hence the safe
                // call. setCompoundDrawables accepts null and then draws no left icon.
                val drawable = ContextCompat.getDrawable(context, R.drawable.sikll_gf)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.jiangjieTitleText.setCompoundDrawables(drawable, null, null, null)
                holder.jiangjieText.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
            }
            3->{
                holder.scrollView.setBackgroundColor(context.resources.getColor(R.color.colorNight))
                holder.tvListenSkill.setBackgroundResource(R.drawable.shape_skill_tjq_night)
                holder.soundLayout.setBackgroundResource(R.drawable.shape_skill_tjq_night)
                holder.readQuestionText.setBackgroundResource(R.drawable.shape_skill_tjq_night)
                holder.tvQuestion.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                holder.answerACard.setCardBackgroundColor(context.resources.getColor(R.color.black_alpha20))
                holder.answerBCard.setCardBackgroundColor(context.resources.getColor(R.color.black_alpha20))
                holder.answerCCard.setCardBackgroundColor(context.resources.getColor(R.color.black_alpha20))
                holder.answerDCard.setCardBackgroundColor(context.resources.getColor(R.color.black_alpha20))
                holder.answerATitle.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                holder.answerBTitle.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                holder.answerCTitle.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                holder.answerDTitle.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                holder.answerAText.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                holder.answerBText.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                holder.answerCText.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                holder.answerDText.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                holder.rightAnswerTitleText.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                holder.yourChoiceText.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                holder.answerCard.setCardBackgroundColor(context.resources.getColor(R.color.color14171E))
                holder.jiangjieTitleText.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
                val drawable = context.resources.getDrawable(R.drawable.sikll_gf_night)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                holder.jiangjieTitleText.setCompoundDrawables(drawable, null, null, null)
                holder.jiangjieText.setTextColor(context.resources.getColor(R.color.colorSkillSettingNightText))
            }
        }

    }

    /**
     * Switches showVisual from a tap without a rebind. It writes the adapter-wide flag but updates
     * only this holder's two views, so other pages already bound keep their old layout until
     * convert runs for them again.
     */
    class ToggleClickListener(
        private val isSingleClick: Ref.BooleanRef, //是否正在执行单击事件
        private val clickedView: View, //被点击的视图
        private val delayMillis: Long, //防抖间隔
        private val adapter: SkillPracticeAdapter,
        private val holder: SkillPracticeViewHolder,
        private val item: Question
    ) : View.OnClickListener {
        /**
         * There is no check of the view or position; each tap acts on the holder and item captured
         * at bind time.
         */
        override fun onClick(view: View?) {
            // MainScope dispatches to the main thread. The flag check, the toggle and raising the
            // flag run with no suspension point between them, so a second tap queued meanwhile
            // finds the flag raised and returns.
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

                // The flag is raised after the action, so the first tap acts at once. Taps in the
                // next delayMillis (600 ms as passed from convert) are dropped, and the flag drops
                // when the delay ends.
                isSingleClick.element = true
                delay(delayMillis) //设置防抖间隔
                isSingleClick.element = false
            }
        }
    }

    /**
     * Unlocks the full tip for one question. With VIP or free uses left, the first unlock spends
     * one use, sets isShowSkill and rebinds the page so that convert shows skillAllText. Example:
     * with skill_free_num 3 and isShowSkill false, the count goes to 2; a second tap on the same
     * question finds isShowSkill true and spends nothing. Without VIP and with no free uses,
     * nothing changes.
     */
    class DelayedClickListener(
        private val isSingleClick: Ref.BooleanRef, //是否正在执行单击事件
        private val clickedView: View, //被点击的视图
        private val delayMillis: Long, //防抖间隔
        private val item: Question,
        private val adapter: SkillPracticeAdapter,
        private val holder: SkillPracticeViewHolder
    ) : View.OnClickListener {
        /**
         * Same debounce pattern as ToggleClickListener: check the flag, act, then hold the flag
         * for delayMillis.
         */
        override fun onClick(view: View?) {
            MainScope().launch {
                //正在执行单击事件，直接返回
                if (isSingleClick.element) return@launch

                //显示技巧
                if(UserManager.isVip() || UserManager.getUserInfo().skill_free_num > 0) {
                    //第一次点击消耗一个免费技巧
                    if(!item.isShowSkill){
                        // The count is lowered and passed to updateUserInfo before the rebind
                        // below, which reads skill_free_num for the remaining-uses text.
                        val skillFreeNum = UserManager.getUserInfo().skill_free_num
                        val userInfo = UserManager.getUserInfo()
                        userInfo.skill_free_num = skillFreeNum - 1
                        UserManager.updateUserInfo(userInfo)
                    }
                    item.isShowSkill =true
                    // layoutPosition is read at tap time. The rebind swaps skillText and
                    // skillVipFrame for skillAllText and also rebuilds every listener on the page.
                    adapter.notifyItemChanged(holder.layoutPosition)
                }

                adapter.onItemClick?.invoke(item)
                isSingleClick.element = true
                delay(delayMillis) //设置防抖间隔
                isSingleClick.element = false
            }
        }
    }
}
