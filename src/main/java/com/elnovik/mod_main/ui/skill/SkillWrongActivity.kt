/*
 * Runs a practice screen over the user's wrong-answer records or, when opened as the favorites
 * page, over their favorited questions, for one subject. initView reads the subject id and the
 * mode flag, then initData asks the view model for every record. The record observer builds an
 * equally long list of empty Question placeholders and requests the 30-question group that holds
 * the current position. Later group responses fill their slots, and refreshPageUi requests another
 * group whenever the shown slot is still unloaded. A confirmation dialog starts deletion, and a
 * one-second Timer refreshes a banner when ads are allowed.
 */
package com.elnovik.mod_main.ui.skill

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.therouter.TheRouter
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.widgets.dialog.CommonDialog
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ActivitySkillWrongBinding
import com.elnovik.mod_main.question.BaseQuestionActivity
import com.elnovik.mod_main.viewmodel.SkillWrongViewModel
import user.UserManager
import event.ExamModeEvent
import ad.AdManager
import app.bean3.AnswerRecord
import app.bean3.Question
import util.DensityUtils
import util.ToastUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class SkillWrongActivity : BaseQuestionActivity<ActivitySkillWrongBinding, SkillWrongViewModel>() {

    // 定时器
    var timer: Timer? = null
    // 计时
    private var tickCount = 0

    // 科目id
    private var subjectId = 1

    // 当前题目所在的第几组（每组30题）
    private var num = 1
    /**
     * Pay type is fixed at 0, and both categoryId and questionBankId report the subject id, which
     * stays 1 until initView reads the real one.
     */
    override val vipPayType: Int
        get() = 0
    override val recyclerView: RecyclerView
        get() = binding.rvSkillList
    override val categoryId: Int
        get() = subjectId
    override val questionBankId: Int
        get() = subjectId

    /**
     * Reads isShowAnswer and subjectId, so it relies on initView having set them first; either
     * view-model call leads to the getAllList observer below.
     */
    override fun initData() {
        // Here isShowAnswer means favorites mode, taken from the "isCollectPage" extra, not
        // whether answers are revealed.
        if (isShowAnswer) {

            setTitleText("收藏题练习")
            viewModel.getCollectAll(subjectId)
        } else {
            setTitleText("错题练习")
            viewModel.getWrongAll(subjectId)
        }

        // 答题卡显示清除所有错题/收藏题目
        showSkillHint = true
        // 倒计时
        startTimer()
    }

    /**
     * The inherited previousPosition and pendingPosition serve here as the right and wrong
     * tallies: status 1 adds to the right count, any other status adds to the wrong count, and
     * both labels are rewritten.
     */
    override fun onAnswerSelected(i: Int, status: Int, answer: Int) {
        if (status == 1) {
            previousPosition++
        } else {
            pendingPosition++
        }
        binding.tvRightNum.text = "$previousPosition"
        binding.tvWrongNum.text = "$pendingPosition"
    }

    /**
     * Changing an answer does not affect the tallies on this screen.
     */
    override fun onAnswerChanged(i1: Int, i2: Int) {}

    // 开始计时
    private fun startTimer() {
        // The timer and the ad container are used only when AdManager allows ad slot 3 for this
        // user; otherwise the container is hidden and no timer is created.
        val adBeans = UserManager.settings().adBeans
        if (AdManager.canShow(3, UserManager.getUserId(), adBeans)) {
            binding.flAd.visibility = View.VISIBLE
            // 60秒*90 = 1.5小时
            var time = 60 * 90
            // Period 1000 ms with no initial delay, so the first tick runs at once on the Timer's
            // own thread; UI work has to go through runOnUiThread.
            timer = Timer()
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    // After 5400 ticks (90 minutes) the countdown restarts; this tick is skipped
                    // without incrementing tickCount.
                    if (time == 0) {
                        // 重新计时
                        time = 60 * 90
                        return
                    }
                    // The banner refresh fires on tick 1 and on every 20th tick (20, 40, 60 ...),
                    // that is once right away and then about every 20 seconds; the isFinishing
                    // check keeps it from running while the activity closes.
                    tickCount++
                    time--
                    if (!isFinishing && (tickCount == 1 || tickCount % 20 == 0)) {
                        // 刷新广告
                        runOnUiThread {
                            // Only refreshes after the first one, and only if the banner is
                            // already visible, get their height forced to 50 dp.
                            if (tickCount > 1 && binding.flBannerAd.visibility == View.VISIBLE) {
                                // 设置广告高度
                                val lp = binding.flBannerAd.layoutParams
                                lp.height = DensityUtils.dp2px(50f)
                                binding.flBannerAd.setLayoutParams(lp)
                            }
                            showBannerAd()
                        }
                    }
                }
            }, 0, 1000)
        } else {
            binding.flAd.visibility = View.GONE
        }
    }

    // 展示banner
    private fun showBannerAd() {
        // Showing the banner here only displays a toast.
        ToastUtil.show("展示banner广告")
    }

    /**
     * The theme is applied once at creation; refreshPageUi later recolors only the position
     * counter.
     */
    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)
        // 应用主题
        applyTheme()
    }

    override fun registerObservers() {
        super.registerObservers()
        // A clear result, whatever its value, zeroes the tallies and answer states through
        // resetRecords.
        viewModel.getClearResult().observe(this) { _: Boolean? ->
            // 重置数据
            resetRecords()
        }
        // 返回所有错题列表
        viewModel.getAllList().observe(this) { logRecordBeanList: MutableList<AnswerRecord>? ->
            answerList = logRecordBeanList as ArrayList<AnswerRecord>
            // 相当于重置问题列表
            questionList = ArrayList(logRecordBeanList.size)
            // 添加空数据占位
            for (i in logRecordBeanList.indices) {
                // Placeholders give the adapter one row per record before any question content
                // exists; refreshPageUi treats a slot whose id is 0 as not yet loaded.
                questionList?.add(Question())
            }


            // 展示内容
            skillPracticeAdapter.setList(questionList)


            // 判断当前页面应该在第几组
            if (currentPosition >= questionList!!.size) {
                // A position left over from a longer earlier list is reset to the first question.
                currentPosition = 0
            }
            binding.rvSkillList.scrollToPosition(currentPosition)
            // 第N组
            num = currentPosition / 30 + 1
            // 请求网络数据
            getQuestionListByPage(num)


            // Counter reads current/total, e.g. position 4 of 12 records shows "5/12", with the
            // number in dark gray whatever the theme.
            val currentNum = "<font color='#424242'>" + (currentPosition + 1) + "</font>" +
                    "/" + logRecordBeanList.size
            binding.tvListNum.text = Html.fromHtml(currentNum)
        }
        viewModel.getQuestionList2()
            .observe(this) { questionList: List<Question> ->
                // 目前已经有了题目内容
                for (i in questionList.indices) {
                    // Group item i goes to slot i + (num - 1) * 30; for num 3 item 0 lands in slot
                    // 60, and with 75 records items 15 and above (slots 75+) are dropped by this
                    // bound.
                    if ((i + (num - 1) * 30) < this@SkillWrongActivity.questionList!!.size) {
                        this@SkillWrongActivity.questionList?.set(i + (num - 1) * 30, questionList[i])
                    }
                }

                // 刷新列表
                if (this@SkillWrongActivity.questionList != null && this@SkillWrongActivity.questionList!!.isNotEmpty()) {
                    // Full rebind after filling, since one response can change up to 30 rows.
                    skillPracticeAdapter.setList(this@SkillWrongActivity.questionList)
                    skillPracticeAdapter.notifyDataSetChanged()
                }
            }
        // Runs only after the view model reports a deletion; the emitted id is not used, and the
        // row at currentPosition is removed from both lists, which must stay index-aligned.
        viewModel.getDeletedQuestionId()
            .observe(this) { questionId: Int? ->
                if (this@SkillWrongActivity.questionList != null) {
                    // 移除集合中对应题目
                    this@SkillWrongActivity.questionList?.removeAt(currentPosition)
                    answerList?.removeAt(currentPosition)
                    // 当前已经是最后一条数据
                    if (currentPosition >= this@SkillWrongActivity.questionList!!.size) {
                        // Deleting the last row moves back one: with 5 rows and position 4, the
                        // list becomes 4 rows and the position becomes 3.
                        currentPosition = this@SkillWrongActivity.questionList!!.size - 1
                    }

                    // 重新填充
                    skillPracticeAdapter.setList(this@SkillWrongActivity.questionList)
                    // 更新数据
                    skillPracticeAdapter.notifyDataSetChanged()
                    val currentnum =
                        ("<font color='#424242'>" + (currentPosition + 1) + "</font>" +
                                "/" + this@SkillWrongActivity.questionList!!.size)
                    binding.tvListNum.text = Html.fromHtml(currentnum)
                }
            }
    }

    /**
     * 获取当前题目详情
     */
    private fun getQuestionListByPage(num: Int) {
        // Groups are numbered from 1 in steps of 30 questions; the mode flag picks the favorites
        // or the wrong-answer source.
        if (isShowAnswer) {
            // 收藏题
            viewModel.getCollectQuestionList(num, subjectId)
        } else {
            // 错题
            viewModel.getWrongQuestionList(num, subjectId)
        }
    }

    // 删除当前错题记录
    private fun deleteCurrentQuestion() {
        // Silently does nothing when there is no list, the position is out of range, or the
        // current slot has no question id yet; the rows are removed only when getDeletedQuestionId
        // fires.
        if (questionList.isNullOrEmpty()) {
            return
        }
        if (currentPosition >= questionList!!.size) {
            return
        }
        // A slot whose questionId is null cannot be deleted, so nothing is sent.
        val questionId = questionList!![currentPosition].questionId ?: return
        if (isShowAnswer) {
            viewModel.deleteCollectQuestion(subjectId, questionId)
        } else {
            viewModel.deleteWrongQuestion(subjectId, questionId)
        }
    }


    @SuppressLint("SetTextI18n")
    override fun resetRecords() {
        // Zeroes both tallies and their labels, clears the right flag on every record and pushes
        // the records to the list dialog if it exists.
        previousPosition = 0
        binding.tvRightNum.text = "0"
        pendingPosition = 0
        binding.tvWrongNum.text = "0"
        // 重置集合中情况
        for (logRecordBean in answerList.orEmpty()) {
            logRecordBean.right = 0
        }
        // 更新数据
        answerList?.let { skillListDialog?.updateSkills(it) }
        // Each loaded question also loses its right flag and chosen answer, so the adapter redraws
        // it as unanswered.
        for (questionBean in
        questionList.orEmpty()) {
            // 重置题目
            questionBean.right = 0
            questionBean.your_answer = 0
        }
        skillPracticeAdapter.notifyDataSetChanged()
    }


    override fun inflateBinding(): ActivitySkillWrongBinding {
        return ActivitySkillWrongBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Lets TheRouter inject routed fields before the intent extras are read.
        TheRouter.inject(this)
        // The subject comes from the user's settings, keyed by the current user id, not from the
        // intent.
        subjectId = UserManager.settings()
            .subjectIdOf(UserManager.user().user_id)
        val bundle =
            intent?.extras
        if (bundle != null) {
            // Only changed when extras exist; without them isShowAnswer keeps its inherited value.
            isShowAnswer = bundle.getBoolean("isCollectPage")
        }
    }


    /**
     * Progress is shown by the counters instead, so this hook does nothing here.
     */
    override fun updateProgress() {}

    override fun initListener() {
        // Each click handler uses its own local flag as a debounce: the action runs, the flag
        // blocks repeat clicks for 600 ms (1000 ms for the list dialogs), then clears.
        var isDeleteClicking = false
        binding.ivDelete.setOnClickListener {
            MainScope().launch {
                if (isDeleteClicking) {
                    return@launch
                }
                openDeleteDialog()
                isDeleteClicking = true
                delay(600)
                isDeleteClicking = false
            }

        }
        var isSkillClicking = false
        binding.tvSkill.setOnClickListener {
            MainScope().launch {
                if (isSkillClicking) {
                    return@launch
                }
                checkSkillAccess(true, true)
                isSkillClicking = true
                delay(600)
                isSkillClicking = false
            }

        }
        var isBackClicking = false
        binding.ivBack.setOnClickListener {
            MainScope().launch {
                if (isBackClicking) {
                    return@launch
                }
                // Closing the screen triggers onDestroy, which posts the exam-mode event and stops
                // the timer.
                finish()
                isBackClicking = true
                delay(600)
                isBackClicking = false
            }

        }
        var isListNumClicking = false
        binding.tvListNum.setOnClickListener {
            MainScope().launch {
                if (isListNumClicking) {
                    return@launch
                }
                // The wrong-count area and the position counter both open the same question list
                // dialog.
                setupSkillListDialog(binding.rvSkillList)
                isListNumClicking = true
                delay(1000)
                isListNumClicking = false
            }

        }
        var isWrongNumClicking = false
        binding.llWrongNum.setOnClickListener {
            MainScope().launch {
                if (isWrongNumClicking) {
                    return@launch
                }
                setupSkillListDialog(binding.rvSkillList)
                isWrongNumClicking = true
                delay(1000)
                isWrongNumClicking = false
            }

        }

        // 下一题
        binding.tvNext.setOnClickListener { v ->
            // 停止声音
            mediaPlayerUtil.stop()
            // 切换到未答状态
            skillPracticeAdapter.setShowAnswer(false)
            // Before moving, audio stops and the current row is redrawn with its answer hidden; at
            // the last record the position stays put but refreshPageUi still runs.
            skillPracticeAdapter.notifyItemChanged(currentPosition)
            // 下一题
            if (currentPosition < answerList!!.size - 1) {
                currentPosition++
                binding.rvSkillList.smoothScrollToPosition(currentPosition)
            }
            refreshPageUi()
        }
        // 上一题
        binding.tvLast.setOnClickListener { v ->
            // 停止声音
            mediaPlayerUtil.stop()
            // 切换到未答状态
            skillPracticeAdapter.setShowAnswer(false)
            // Same as next, but the position stops at 0.
            skillPracticeAdapter.notifyItemChanged(currentPosition)
            // 上一题
            if (currentPosition > 0) {
                currentPosition--
                binding.rvSkillList.smoothScrollToPosition(currentPosition)
            }
            refreshPageUi()
        }
    }

    /**
     * Theme modes 3, 2 and 1 each restyle the title bar, navigation texts, tally icons, counter
     * and backgrounds; any other mode leaves the layout defaults.
     */
    private fun applyTheme() {
        val settings = UserManager.settings()
        when (settings.themeMode) {
            3 -> {
                binding.viewBottomLine.visibility = View.GONE

                binding.ivBack.setImageResource(R.drawable.title_back_night)
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorSkillSettingNightText
                    )
                )

                binding.tvLast.setTextColor(
                    ContextCompat.getColor(this, R.color.colorSkillSettingNightText)
                )
                binding.tvNext.setTextColor(
                    ContextCompat.getColor(this, R.color.colorSkillSettingNightText)
                )
                val drawable = ContextCompat.getDrawable(this, R.drawable.skill_right_night)
                if (drawable != null) {
                    // setCompoundDrawables draws nothing for a drawable without bounds, so each
                    // one is sized to its intrinsic width and height first.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                }
                binding.tvRightNum.setCompoundDrawables(null, drawable, null, null)

                val drawableWrong = ContextCompat.getDrawable(this, R.drawable.skill_wrong_night)
                if (drawableWrong != null) {
                    drawableWrong.setBounds(0, 0, drawableWrong.intrinsicWidth, drawableWrong.intrinsicHeight)
                }
                binding.tvWrongNum.setCompoundDrawables(null, drawableWrong, null, null)

                val drawableTM = ContextCompat.getDrawable(this, R.drawable.skill_tm)
                if (drawableTM != null) {
                    drawableTM.setBounds(0, 0, drawableTM.intrinsicWidth, drawableTM.intrinsicHeight)
                }
                binding.tvListNum.setCompoundDrawables(null, drawableTM, null, null)

                binding.tvSkill.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.elnovik.mod_base.R.color.black_222836
                    )
                )


                // answerList may still be null here, since records arrive later, and the total
                // then shows as "null".
                val currentnum = (("<font color='#8B93A4'>"
                        + (this.currentPosition + 1)) + "</font>" + "/"
                        + (answerList?.size))

                binding.tvListNum.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color6A7181
                    )
                )
                binding.tvListNum.text = Html.fromHtml(currentnum, Html.FROM_HTML_MODE_COMPACT)


                binding.llTitle.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorNightBg
                    )
                )
                binding.clBottom.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorNightBg
                    )
                )
                binding.rvSkillList.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorNight
                    )
                )
            }

            // Mode 2 uses the huyan colors with the same dark counter color as mode 1.
            2 -> {
                binding.viewBottomLine.visibility = View.GONE

                binding.ivBack.setImageResource(com.elnovik.mod_base.R.mipmap.ic_arrow_left_black)
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimaryText21
                    )
                )


                binding.tvLast.setTextColor(
                    ContextCompat.getColor(this, R.color.color_7AA380)
                )
                binding.tvNext.setTextColor(
                    getResources().getColor(R.color.color_7AA380)
                )
                val drawable = ContextCompat.getDrawable(this, R.drawable.skill_right)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                }
                binding.tvRightNum.setCompoundDrawables(null, drawable, null, null)

                val drawableWrong = ContextCompat.getDrawable(this, R.drawable.skill_wrong)
                if (drawableWrong != null) {
                    drawableWrong.setBounds(
                        0,
                        0,
                        drawableWrong.intrinsicWidth,
                        drawableWrong.intrinsicHeight
                    )
                }
                binding.tvWrongNum.setCompoundDrawables(null, drawableWrong, null, null)


                val drawableTM = ContextCompat.getDrawable(this, R.drawable.skill_tm)
                if (drawableTM != null) {
                    drawableTM.setBounds(0, 0, drawableTM.intrinsicWidth, drawableTM.intrinsicHeight)
                }
                binding.tvListNum.setCompoundDrawables(null, drawableTM, null, null)

                binding.tvSkill.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )


                val currentnum = (("<font color='#424242'>"
                        + (this.currentPosition + 1)) + "</font>" + "/"
                        + (answerList?.size))

                binding.tvListNum.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorGrayTextLight9E
                    )
                )
                binding.tvListNum.text = Html.fromHtml(currentnum, Html.FROM_HTML_MODE_LEGACY)

                binding.llTitle.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        com.elnovik.mod_main.R.color.colorHuYanBg
                    )
                )
                binding.clBottom.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        com.elnovik.mod_main.R.color.colorHuYanBg
                    )
                )
                binding.rvSkillList.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        com.elnovik.mod_main.R.color.colorHuyan
                    )
                )
            }

            // Mode 1 is the only one that shows the bottom divider and uses white title and bottom
            // bars.
            1 -> {
                binding.viewBottomLine.visibility = View.VISIBLE

                binding.ivBack.setImageResource(com.elnovik.mod_base.R.mipmap.ic_arrow_left_black)
                binding.tvTitle.setTextColor(
                    getResources().getColor(R.color.colorPrimaryText21)
                )


                binding.tvLast.setTextColor(
                    getResources().getColor(com.elnovik.mod_base.R.color.green_1CC978)
                )
                binding.tvNext.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.elnovik.mod_base.R.color.green_1CC978
                    )
                )
                val drawable = ContextCompat.getDrawable(this, R.drawable.skill_right)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                }
                binding.tvRightNum.setCompoundDrawables(null, drawable, null, null)

                val drawableWrong = ContextCompat.getDrawable(this, R.drawable.skill_wrong)
                if (drawableWrong != null) {
                    drawableWrong.setBounds(
                        0,
                        0,
                        drawableWrong.intrinsicWidth,
                        drawableWrong.intrinsicHeight
                    )
                }
                binding.tvWrongNum.setCompoundDrawables(null, drawableWrong, null, null)


                val drawableTM = ContextCompat.getDrawable(this, R.drawable.skill_tm)
                if (drawableTM != null) {
                    drawableTM.setBounds(0, 0, drawableTM.intrinsicWidth, drawableTM.intrinsicHeight)
                }
                binding.tvListNum.setCompoundDrawables(null, drawableTM, null, null)

                binding.tvSkill.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )


                val currentnum = (("<font color='#424242'>"
                        + (this.currentPosition + 1)) + "</font>" + "/"
                        + (answerList?.size))

                binding.tvListNum.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorGrayTextLight9E
                    )
                )
                binding.tvListNum.text = Html.fromHtml(currentnum)


                binding.llTitle.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.clBottom.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                binding.rvSkillList.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorWindowsBg
                    )
                )
            }
        }
    }

    /**
     * Returns early with no list, an empty list, or a position beyond its end; otherwise it may
     * load the current group and then redraws the counter.
     */
    override fun refreshPageUi() {
        if (questionList == null) {
            return
        }
        if (questionList!!.size == 0) {
            return
        }
        if (questionList!!.size <= currentPosition) {
            return
        }
        // 题目内容尚未加载时请求所在组
        if (questionList!!.get(currentPosition).id == 0) {

            // Example: position 65 gives 65 / 30 + 1 = 3, the group covering slots 60 to 89.
            this.num = this.currentPosition / 30 + 1

            getQuestionListByPage(this.num)
        }
        // 获取皮肤
        val settings =
            UserManager.settings()
        // Modes 1 and 2 share the dark counter color and mode 3 uses a lighter one; any other mode
        // leaves the counter text as it was.
        when (settings.themeMode) {
            3 -> {
                val currentnum = (("<font color='#8B93A4'>"
                        + (this.currentPosition + 1)) + "</font>" + "/"
                        + (answerList?.size))
                binding.tvListNum.text = Html.fromHtml(currentnum)
            }

            2 -> {
                val currentnum = (("<font color='#424242'>"
                        + (this.currentPosition + 1)) + "</font>" + "/"
                        + (answerList?.size))
                binding.tvListNum.text = Html.fromHtml(currentnum)
            }

            1 -> {
                val currentnum = (("<font color='#424242'>"
                        + (this.currentPosition + 1)) + "</font>" + "/"
                        + (answerList?.size))
                binding.tvListNum.text = Html.fromHtml(currentnum)
            }

            else -> {}
        }
    }

    // 删除当前题目
    @SuppressLint("SetTextI18n")
    private fun openDeleteDialog() {
        // The prompt names the favorites or the wrong-answer records depending on the mode.
        val dialog = CommonDialog()
        dialog.withContent(
            if (isShowAnswer)
                "确定要将该题从收藏记录中删除吗？"
            else "确定要将该题从错题记录中删除吗？"
        )
        dialog.withPositiveText("确定删除")
        // Confirming only sends the delete request; the list changes when the view model reports
        // the deleted id.
        dialog.setPositiveAction {
            deleteCurrentQuestion()
        }
        DialogFragmentHelper.showInBaseActivity(dialog, this)
    }

    /**
     * The exam-mode event carries the subject id and is posted before the base teardown.
     */
    override fun onDestroy() {
        EventBusHelper.instance.post(ExamModeEvent(subjectId))
        super.onDestroy()
        // 停止定时器
        timer?.cancel()
        // Cancelling stops future ticks so the task stops touching views of the destroyed
        // activity.
        timer?.purge()
    }
}
