/*
 * Runs a timed mock exam. Questions from the view model fill a horizontal list that snaps one page
 * per question, and each answer updates the matching AnswerRecord and Question, the right and
 * wrong counters, the accuracy label and the batched statistics. A one-second Timer counts the
 * exam down; at zero it hands the questions, answers and counts to BaseApplication and routes to
 * the result page. The submit button, back arrow and back key take the same route through a
 * confirm dialog once anything has been answered. currentPosition is shared state: the scroll
 * listener, the list dialog and auto-advance write it, and the collect, skill and refresh paths
 * read it.
 */
package com.elnovik.mod_main.ui.simulation

import app.bean.CollectOperationResultBean
import app.bean.VipInfo
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import common.MediaPlayerUtil
import app.vip.VipDialogLauncher
import app.bean3.AnswerRecord
import app.bean3.Question
import com.bumptech.glide.Glide
import com.therouter.router.Autowired
import com.elnovik.lib_photo.PhotoViewer
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.base.toast
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.SkillPracticeAdapter
import com.elnovik.mod_main.databinding.ActivitySimulationExamBinding
import com.elnovik.mod_main.viewmodel.SimulationExamViewModel
import com.elnovik.mod_main.widget.dialog.ExamSubmitDialog
import com.elnovik.mod_main.widget.dialog.SkillListDialog
import com.elnovik.mod_main.widget.dialog.SkillShowDialog
import es.dmoral.toasty.Toasty
import user.UserManager
import event.AnswerStatisticsEvent
import event.ExamModeEvent
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ad.AdManager
import router.AppRouter
import util.DensityUtils as DensityUtil

/**
 * 模拟考试页面
 */
class SimulationExamActivity : BaseViewMvvmActivity<ActivitySimulationExamBinding, SimulationExamViewModel>() {

    /**
     * Filled by onQuestionsLoaded; its indexes match the adapter positions and the answers list,
     * so one position addresses the same question everywhere.
     */
    private var questions: ArrayList<Question>? = null
    /**
     * Holds one AnswerRecord per question, built in the same order as questions; it stays null
     * until the question list arrives.
     */
    private var answers: ArrayList<AnswerRecord>? = null
    /**
     * Incremented once per onAnswerSelected call, not once per distinct question; these counts
     * drive accuracy, score, the exit checks and the result page.
     */
    private var rightNum = 0
    private var wrongNum = 0
    private var currentPosition = 0
    private lateinit var skillPracticeAdapter: SkillPracticeAdapter
    private var skillListDialog: SkillListDialog? = null
    private var adBean: VipInfo? = null
    /**
     * Seconds elapsed, incremented on the Timer thread each tick; it is forced to the full
     * duration when time runs out.
     */
    private var examSeconds = 0
    lateinit var mediaPlayerUtil: MediaPlayerUtil

    /**
     * Counts ad-timer ticks for the whole life of the activity and is never reset, so the
     * every-20th-tick check keeps its rhythm.
     */
    private var adCountdown = 0
    var adTimer: Timer? = null
    var examTimer: Timer? = null
    /**
     * Once set by the wrong-answer path in checkSkillUsage, that path never opens the VIP offer
     * again during this activity.
     */
    private var skillTipVisible = false

    /**
     * The four Autowired fields are filled by AppRouter.inject in initView; the defaults stay when
     * the route supplies no value.
     */
    @Autowired
    @JvmField
    var subjectType: Int = 1

    @Autowired
    @JvmField
    var examDuration: Int = 45

    @Autowired
    @JvmField
    var fraction: Int = 1

    /**
     * Only forwarded to the result page; the question count actually shown comes from the loaded
     * list.
     */
    @Autowired
    @JvmField
    var numQuestions: Int = 100

    /**
     * Read in initView and passed to getQuestionList in initData, so initView must run first or an
     * empty code is sent.
     */
    private var cityCode = ""
    /**
     * Distinct ids answered since the last successful upload; both lists are cleared when
     * statisticsResult emits.
     */
    private var rightQuestionIds = ArrayList<Int>()
    private var wrongQuestionIds = ArrayList<Int>()
    /**
     * Runs the delayed auto-advance; it is cancelled in onDestroy so a pending advance cannot
     * scroll a destroyed view.
     */
    private val uiScope = MainScope()

    override fun createBinding() = ActivitySimulationExamBinding.inflate(layoutInflater)

    override fun initView() {
        AppRouter.inject(this)
        cityCode = UserManager.getAppConfig().getLocationInfo().citycode
    }

    override fun initListener() {
        // 收藏按钮
        binding.tvCollect.click(600L) {
            // The view model gets currentPosition back, so onCollectChanged can find the question
            // even if the user has scrolled on meanwhile.
            if (!questions.isNullOrEmpty()) {
                val q = questions?.getOrNull(currentPosition)
                if (q != null) {
                    if (q.is_collect == 1) {
                        // The !! throws if the question has no id.
                        viewModel.cancelCollect(currentPosition, q.questionId!!, subjectType)
                    } else {
                        viewModel.addCollect(currentPosition, q.questionId!!, subjectType)
                    }
                }
            }
        }

        // 交卷按钮
        binding.tvSubmit.click(600L) {
            // With nothing answered the page just closes and no result page opens; otherwise the
            // user confirms first.
            if (wrongNum + rightNum == 0) {
                finish()
            } else {
                showSubmitDialog()
            }
        }

        // 返回按钮
        binding.ivBack.click(600L) {
            if (wrongNum + rightNum == 0) {
                finish()
            } else {
                showSubmitDialog()
            }
        }

        // 题目列表
        binding.tvListNum.click(1000L) {
            showSkillList()
        }
    }

    override fun initData() {
        viewModel.getQuestionList(subjectType, cityCode)
        updateAdBanner()
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        mediaPlayerUtil = MediaPlayerUtil(this)
        Toasty.Config.getInstance().allowQueue(false).setGravity(17).apply()
        initSkillAdapter()
        // The countdown starts as soon as the page is created, before the questions have loaded.
        startExamTimer()
        applyThemeStyle()
    }

    override fun registerObservers() {
        super.registerObservers()
        // A finished upload resets the batch, so the next 20 distinct ids start a new upload.
        viewModel.statisticsResult.observe(this) {
            rightQuestionIds.clear()
            wrongQuestionIds.clear()
        }
        viewModel.collectResult.observe(this) { onCollectChanged(it) }
        viewModel.vipPriceData.observe(this) { onAdLoaded(it) }
        viewModel.wrongResult.observe(this) { Toasty.normal(this, "错题已存入错题库", 0).show() }
        viewModel.questionItems.observe(this) { onQuestionsLoaded(it) }
    }

    /**
     * 启动考试计时器
     */
    private fun startExamTimer() {
        // The count is captured by the task; with the default 45 minutes it is 2700. The first run
        // has a delay of 0, so the label shows 44:59 at once.
        val totalSeconds = examDuration * 60
        var remaining = totalSeconds
        examTimer = Timer()
        examTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Ticks are skipped once the activity is finishing, but the timer itself keeps
                // running until onDestroy cancels it.
                if (!isFinishing) {
                    // This branch runs on the Timer thread. examSeconds is set to the full
                    // duration so the result page sees the whole exam time used.
                    if (remaining == 0) {
                        examTimer?.cancel()
                        examTimer?.purge()
                        examSeconds = examDuration * 60
                        navigateToResult()
                    } else {
                        examSeconds++
                        remaining--
                        runOnUiThread {
                            // TimerTask runs off the main thread, so the label is set through
                            // runOnUiThread.
                            binding.tvTime.text = "倒计时 ${formatTime(remaining)}"
                        }
                    }
                }
            }
        }, 0L, 1000L)
    }

    /**
     * 格式化时间
     */
    fun formatTime(seconds: Int): String {
        // Splits seconds into minutes and seconds, e.g. 2699 gives 44 and 59, shown as "44:59".
        // Minutes are not capped, so 6000 gives "100:00".
        val min = seconds / 60
        val sec = seconds % 60
        return String.format("%02d:%02d", min, sec)
    }

    /**
     * 根据主题应用样式
     */
    private fun applyThemeStyle() {
        // Modes 1, 2 and 3 each restyle the bars, icons and counter; any other value leaves the
        // layout defaults. Only mode 3 also restyles the collect button.
        val theme = UserManager.getAppConfig().getThemeMode()
        when (theme) {
            1 -> {
                binding.viewLine.visibility = View.VISIBLE
                binding.ivBack.setImageResource(com.elnovik.mod_base.R.mipmap.ic_arrow_left_black)
                binding.tvTime.setTextColor(resources.getColor(R.color.colorPrimaryText21))
                val skillDrawable = resources.getDrawable(R.drawable.skill_tm)
                skillDrawable.setBounds(0, 0, skillDrawable.intrinsicWidth, skillDrawable.intrinsicHeight)
                binding.tvListNum.setCompoundDrawables(null, skillDrawable, null, null)
                // The current index is colored through HTML; the literal text "null" appears when
                // answers has not been built yet.
                binding.tvListNum.text = Html.fromHtml(
                    "<font color='#424242'>${currentPosition + 1}</font>" +
                    "/${if (answers == null) "null" else answers!!.size}"
                )
                binding.tvListNum.setTextColor(resources.getColor(R.color.colorGrayTextLight9E))
                binding.clTop.setBackgroundColor(resources.getColor(R.color.white))
                binding.clBottom.setBackgroundColor(resources.getColor(R.color.white))
                binding.rvQuestion.setBackgroundColor(resources.getColor(R.color.colorWindowsBg))
            }
            2 -> {
                binding.viewLine.visibility = View.GONE
                binding.ivBack.setImageResource(com.elnovik.mod_base.R.mipmap.ic_arrow_left_black)
                binding.tvTime.setTextColor(resources.getColor(R.color.colorPrimaryText21))
                val skillDrawable = resources.getDrawable(R.drawable.skill_tm_huyan)
                skillDrawable.setBounds(0, 0, skillDrawable.intrinsicWidth, skillDrawable.intrinsicHeight)
                binding.tvListNum.setCompoundDrawables(null, skillDrawable, null, null)
                binding.tvListNum.text = Html.fromHtml(
                    "<font color='#424242'>${currentPosition + 1}</font>" +
                    "/${if (answers == null) "null" else answers!!.size}"
                )
                binding.tvListNum.setTextColor(resources.getColor(R.color.colorGrayTextLight9E))
                binding.clTop.setBackgroundColor(resources.getColor(R.color.colorHuYanBg))
                binding.clBottom.setBackgroundColor(resources.getColor(R.color.colorHuYanBg))
                binding.rvQuestion.setBackgroundColor(resources.getColor(R.color.colorHuyan))
            }
            3 -> {
                binding.viewLine.visibility = View.GONE
                binding.ivBack.setImageResource(R.drawable.title_back_night)
                binding.tvTime.setTextColor(resources.getColor(R.color.colorSkillSettingNightText))
                binding.tvCollect.setTextColor(resources.getColorStateList(R.color.colorSkillSettingNightText))
                val collectDrawable = resources.getDrawable(R.drawable.selector_skill_collect_night)
                collectDrawable.setBounds(0, 0, collectDrawable.intrinsicWidth, collectDrawable.intrinsicHeight)
                binding.tvCollect.setCompoundDrawables(null, collectDrawable, null, null)
                val skillDrawable = resources.getDrawable(R.drawable.skill_tm_night)
                skillDrawable.setBounds(0, 0, skillDrawable.intrinsicWidth, skillDrawable.intrinsicHeight)
                binding.tvListNum.setCompoundDrawables(null, skillDrawable, null, null)
                binding.tvListNum.text = Html.fromHtml(
                    "<font color='#8B93A4'>${currentPosition + 1}</font>" +
                    "/${if (answers == null) "null" else answers!!.size}"
                )
                binding.tvListNum.setTextColor(resources.getColor(R.color.color6A7181))
                binding.clTop.setBackgroundColor(resources.getColor(R.color.colorNightBg))
                binding.clBottom.setBackgroundColor(resources.getColor(R.color.colorNightBg))
                binding.rvQuestion.setBackgroundColor(resources.getColor(R.color.colorNight))
            }
            else -> {}
        }
    }

    /**
     * 广告计时回调（空实现）
     */
    private fun onExamTick() {
    }

    /**
     * 显示交卷确认弹窗
     */
    fun showSubmitDialog() {
        // Unanswered questions are left out and integer division truncates, e.g. 30 right and 10
        // wrong give 3000 / 40 = 75.
        val dialog = ExamSubmitDialog()
        dialog.score =
            if (rightNum + wrongNum == 0) 0
            else rightNum * 100 / (rightNum + wrongNum)
        dialog.onConfirm = {
            navigateToResult()
        }
        DialogFragmentHelper.showInBaseActivity(dialog, this)
    }

    /**
     * 显示图片预览
     * @param url 图片地址
     * @param imageView 点击的ImageView
     */
    private fun showImage(url: String?, imageView: ImageView) {
        // A null or blank url opens nothing.
        val trimmed = url?.trim() ?: return
        if (trimmed.isEmpty()) return
        // The check is made on a lower-cased copy, so "a.GIF" also loads through Glide's GIF path.
        val isGif = trimmed.lowercase().endsWith(".gif")
        val imageLoader: PhotoViewer.ImageLoader = object : PhotoViewer.ImageLoader {
            override fun show(iv: ImageView, url: String) {
                // Glide is bound to this activity, so loading is skipped once it is finishing.
                if (!isFinishing) {
                    if (isGif) {
                        Glide.with(this@SimulationExamActivity)
                            .asGif()
                            .load(url)
                            .into(iv)
                    } else {
                        Glide.with(this@SimulationExamActivity)
                            .load(url)
                            .into(iv)
                    }
                }
            }
        }
        PhotoViewer.setImageLoader(imageLoader)
            .setClickSingleImg(trimmed, imageView)
            .start(this)
    }

    /**
     * 显示题目列表弹窗
     */
    fun showSkillList() {
        // One dialog instance is reused; each opening resets its list, position and listeners.
        if (skillListDialog == null) {
            skillListDialog = SkillListDialog()
        }
        skillListDialog?.setHideClear(true)
        skillListDialog?.setSkills(answers)
        skillListDialog?.setPosition(currentPosition)
        // Picking an item jumps through onPageSelected, which also moves the collect state to the
        // new question.
        skillListDialog?.setItemClickListener { pos -> onPageSelected(this, pos) }
        skillListDialog?.setOnClearListener { noopCallback() }
        DialogFragmentHelper.showInBaseActivity(skillListDialog, this)
    }

    /** 无操作回调（占位） */
    private fun noopCallback() {}

    /**
     * 检查技巧使用权限
     * @param directUse 是否直接使用
     * @param isExamSkill 是否扣减免费次数
     */
    private fun checkSkillUsage(directUse: Boolean, isExamSkill: Boolean) {
        if (questions == null || questions!!.isEmpty()) return

        // Members, or users with free uses left, get the skill dialog, and the question's skill
        // audio starts playing right away.
        if (UserManager.isVip() || UserManager.getUserProfile().skill_free_num > 0) {
            // 会员或仍有免费次数，显示技巧弹窗
            val dialog = SkillShowDialog()
            dialog.setDismissCallback { stopPlayback(this) }
            val q = questions?.getOrNull(currentPosition)
            q?.skillMp3?.let { mediaPlayerUtil.playUrl(it) }
            dialog.setResetCallback { playSkillTip(q, this) }
            dialog.setVipOpenCallback { showSkillAd(this) }
            dialog.setSkillInfo(questions?.getOrNull(currentPosition))
            DialogFragmentHelper.showInBaseActivity(dialog, this)
            // Only decrements the free count in the locally stored profile; both callers in this
            // class pass false.
            if (isExamSkill) {
                val remaining = UserManager.getUserProfile().skill_free_num - 1
                val profile = UserManager.getUserProfile()
                profile.skill_free_num = remaining
                UserManager.updateLocalUser(profile)
            }
        } else {
            // 免费次数用完，弹出开通会员弹窗
            if (directUse) {
                if (adBean != null) {
                    showRewardAd()
                } else {
                    // With no price cached, onAdLoaded opens the VIP dialog when the price
                    // arrives, provided viewModel.priceVisible is true.
                    viewModel.getVipPrice(true)
                }
            } else {
                if (!skillTipVisible) {
                    skillTipVisible = true
                    if (adBean != null) {
                        showRewardAd()
                    } else {
                        viewModel.getVipPrice(true)
                    }
                }
            }
        }
    }

    /** 停止播放语音 */
    private fun stopPlayback(context: SimulationExamActivity) {
        context.mediaPlayerUtil.stop()
    }

    /**
     * 播放技巧语音提示
     */
    private fun playSkillTip(question: Question?, context: SimulationExamActivity) {
        val mp3 = question?.skillMp3
        // The toast warns that there is no audio; the playUrl call below then does nothing because
        // skillMp3 is null or empty.
        if (mp3.isNullOrEmpty()) {
            context.toast("此题暂无技巧语言")
        }
        question?.skillMp3?.let { context.mediaPlayerUtil.playUrl(it) }
    }

    /**
     * 开通会员入口
     */
    private fun showSkillAd(context: SimulationExamActivity) {
        if (adBean != null) {
            showRewardAd()
        } else {
            context.viewModel.getVipPrice(true)
        }
    }

    /**
     * 弹出开通会员弹窗
     */
    private fun showRewardAd() {
        // Closing the dialog redraws the current page through refreshAdapter.
        VipDialogLauncher.showVipDialog(
            activity = this,
            source = 19,
            vipInfo = adBean,
            onClose = { refreshAdapter(this) }
        )
    }

    /** 刷新适配器 */
    private fun refreshAdapter(context: SimulationExamActivity) {
        context.skillPracticeAdapter.notifyItemChanged(context.currentPosition)
    }

    /**
     * 答案选择回调
     * @param correct 1=正确 其他=错误
     * @param questionId 题目ID
     * @param positionL 题目位置
     */
    private fun onAnswerSelected(correct: Int, questionId: Int, positionL: Int) {
        val position = positionL

        // Any skill or question audio stops when an answer is chosen.
        mediaPlayerUtil.stop()

        // The record and the question both get the result; it[position] throws if the position is
        // outside the list.
        answers?.let {
            val record = it[position]
            record.right = correct
            it[position] = record
        }
        questions?.let {
            val question = it[position]
            question.right = correct
            it[position] = question
        }

        // Only a value of 1 counts as right; every other value goes down the wrong path.
        if (correct == 1) {
            handleCorrectAnswer(questionId, position)
        } else {
            handleWrongAnswer(questionId)
        }

        // 更新正确率
        val total = rightNum + wrongNum
        // Same formula as the dialog score, e.g. 7 right of 9 gives 77%.
        if (total == 0) {
            binding.tvAccuracy.text = "0%"
        } else {
            binding.tvAccuracy.text = (rightNum * 100 / total).toString() + "%"
        }
    }

    /**
     * 处理正确答案
     */
    private fun handleCorrectAnswer(questionId: Int, position: Int) {
        if (UserManager.getAppConfig().isAnswerSoundOpen()) {
            mediaPlayerUtil.playAssets("ddl.MP3")
        }
        rightNum++
        binding.tvRightNum.text = rightNum.toString()

        // 自动下一题
        if (currentPosition < answers!!.size - 1) {
            if (UserManager.getAppConfig().isAutoNext()) {
                uiScope.launch {
                    delay(1500)
                    currentPosition++
                    if (currentPosition < skillPracticeAdapter.data.size) {
                        binding.rvQuestion.smoothScrollToPosition(currentPosition)
                    }
                }
            }
        }

        // 记录正确题目ID
        if (!rightQuestionIds.contains(questionId)) {
            rightQuestionIds.add(questionId)
            if (rightQuestionIds.size + wrongQuestionIds.size >= 20) {
                uploadAnswerRecords()
            }
        }
    }

    /**
     * 处理错误答案
     */
    private fun handleWrongAnswer(questionId: Int) {
        // Runs before the counters change: it may open the skill dialog for members or users with
        // free uses, or the VIP offer once for others.
        checkSkillUsage(directUse = false, isExamSkill = false)
        wrongNum++
        binding.tvWrongNum.text = wrongNum.toString()
        // Sent on every wrong answer, even for a question already marked wrong; the wrongResult
        // observer shows the toast.
        viewModel.addWrong(questionId, subjectType)

        if (!wrongQuestionIds.contains(questionId)) {
            wrongQuestionIds.add(questionId)
            if (rightQuestionIds.size + wrongQuestionIds.size >= 20) {
                uploadAnswerRecords()
            }
        }
    }

    /**
     * 初始化考试适配器
     */
    private fun initSkillAdapter() {
        skillPracticeAdapter = SkillPracticeAdapter()
        skillPracticeAdapter.setHideButtons(true)

        // Together with the PagerSnapHelper below, this shows one question per horizontal page.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvQuestion.apply {
            this.adapter = skillPracticeAdapter
            this.layoutManager = layoutManager
        }

        // The adapter gives (questionId, correct, position), while onAnswerSelected takes correct
        // first.
        skillPracticeAdapter.setOnMultipleSelect { questionId, correct, position ->
            onAnswerSelected(correct, questionId, position)
        }
        skillPracticeAdapter.setOnImageLoad { url, imageView ->
            onImageClicked(this, url, imageView)
        }
        skillPracticeAdapter.setOnOptionSelected { question ->
            onSkillClicked(this, question)
        }
        skillPracticeAdapter.setOnReload {
            onSkillTipDismissed(this)
        }
        skillPracticeAdapter.setOnItemChange { question ->
            onQuestionSpeakClicked(this, question)
        }

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvQuestion)
        binding.rvQuestion.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Work is done only after scrolling settles: the position is taken from the first
                // visible item and the whole list is redrawn. Audio stops, and the counter and
                // collect button follow the new question.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!questions.isNullOrEmpty()) {
                        currentPosition = layoutManager.findFirstVisibleItemPosition()
                        if (currentPosition >= 0 && currentPosition < skillPracticeAdapter.data.size) {
                            skillPracticeAdapter.setShowVisual(false)
                            skillPracticeAdapter.notifyDataSetChanged()
                            mediaPlayerUtil.stop()
                            binding.tvListNum.text = Html.fromHtml(
                                "<font color='#424242'>${currentPosition + 1}</font>" +
                                "/${answers?.size?.toString() ?: "null"}"
                            )
                            val q = questions?.getOrNull(currentPosition)
                            binding.tvCollect.isSelected = q?.is_collect == 1
                            binding.tvCollect.text = if (q?.is_collect == 1) "已收藏" else "收藏"
                        }
                    }
                }
            }
        })
    }

    /**
     * 图片点击回调
     */
    private fun onImageClicked(activity: SimulationExamActivity, url: String?, imageView: ImageView) {
        activity.showImage(url, imageView)
    }

    /**
     * 技巧按钮点击回调
     */
    private fun onSkillClicked(activity: SimulationExamActivity, question: Question) {
        activity.checkSkillUsage(directUse = true, isExamSkill = false)
    }

    /**
     * 停止播放回调
     */
    private fun onSkillTipDismissed(activity: SimulationExamActivity) {
        activity.mediaPlayerUtil.stop()
    }

    /**
     * 读题按钮点击回调
     */
    private fun onQuestionSpeakClicked(activity: SimulationExamActivity, question: Question) {
        // The toast warns that there is no audio and the let below then skips playback. Both
        // playback callbacks redraw the current page; the second ignores its two arguments.
        if (question.questionMp3.isNullOrEmpty()) {
            activity.toast("此题暂无读题语音")
        }
        question.questionMp3?.let {
            activity.mediaPlayerUtil.playWithCallback(it, { refreshCurrentItem(activity) },
                { _, _ -> refreshCurrentItemRange(activity, 0, 0) })
        }
    }

    /** 刷新当前项 */
    private fun refreshCurrentItem(activity: SimulationExamActivity) {
        activity.skillPracticeAdapter.setShowVisual(false)
        // The guard avoids notifying a position past the end, e.g. before the data has loaded.
        if (activity.skillPracticeAdapter.data.size > activity.currentPosition) {
            activity.skillPracticeAdapter.notifyItemChanged(activity.currentPosition)
        }
    }

    /** 刷新当前项范围 */
    private fun refreshCurrentItemRange(activity: SimulationExamActivity, start: Int, count: Int) {
        activity.skillPracticeAdapter.setShowVisual(false)
        if (activity.skillPracticeAdapter.data.size > activity.currentPosition) {
            activity.skillPracticeAdapter.notifyItemChanged(activity.currentPosition)
        }
    }

    /**
     * 题目列表加载回调
     */
    private fun onQuestionsLoaded(items: List<Question>) {
        // The cast throws ClassCastException unless the view model emits a real ArrayList.
        questions = items as ArrayList<Question>
        answers = ArrayList(questions!!.size)

        for (question in questions!!) {
            val record = AnswerRecord()
            // Each record copies only the id and the is_xingui flag; right is filled in later by
            // onAnswerSelected.
            record.is_xingui = question.is_xingui
            record.questionId = question.questionId
            answers!!.add(record)
        }

        skillPracticeAdapter.setList(questions)
        binding.tvListNum.text = Html.fromHtml(
            "<font color='#424242'>${currentPosition + 1}</font>/${items.size}"
        )
    }

    /**
     * 页面切换回调（题目列表选择）
     */
    private fun onPageSelected(activity: SimulationExamActivity, position: Int) {
        activity.mediaPlayerUtil.stop()
        activity.currentPosition = position
        // Jumps with no animation, and currentPosition is set directly rather than waiting for the
        // scroll listener.
        activity.binding.rvQuestion.scrollToPosition(activity.currentPosition)

        // The !! throws if the list is opened before the questions have loaded.
        activity.binding.tvListNum.text = Html.fromHtml(
            "<font color='#424242'>${activity.currentPosition + 1}</font>" +
            "/${activity.answers!!.size}"
        )

        val q = activity.questions?.getOrNull(activity.currentPosition)
        activity.binding.tvCollect.isSelected = q?.is_collect == 1
        activity.binding.tvCollect.text = if (q?.is_collect == 1) "已收藏" else "收藏"
    }

    /**
     * 收藏结果回调
     */
    private fun onCollectChanged(result: CollectOperationResultBean) {
        questions?.let {
            val collect = if (result.isCollect) 1 else 0
            val size = it.size
            val pos = result.pos
            // Results for positions outside the list are ignored; the button changes only if the
            // user is still on that question.
            if (pos >= 0 && pos < size) {
                it[result.pos].is_collect = collect
            }
        }
        if (currentPosition == result.pos) {
            val q = questions?.getOrNull(currentPosition)
            binding.tvCollect.isSelected = q?.is_collect == 1
            binding.tvCollect.text = if (q?.is_collect == 1) "已收藏" else "收藏"
        }
    }

    /**
     * 会员价格信息加载回调
     */
    private fun onAdLoaded(ad: VipInfo) {
        // Cached so later skill paths open the VIP dialog at once instead of fetching the price
        // again.
        adBean = ad
        if (viewModel.priceVisible.value == true) {
            showRewardAd()
        }
    }

    /**
     * 检查是否展示广告，并启动广告计时
     */
    fun updateAdBanner() {
        val adConfigs = UserManager.getAppConfig().getAdConfigList()
        if (AdManager.isShowAd(3, UserManager.getUserLevel(), adConfigs)) {
            binding.llAd.visibility = View.VISIBLE
            // A local countdown: when it reaches 0 it restarts at 5400 and that tick does nothing
            // else.
            var adSeconds = 5400
            adTimer = Timer()
            adTimer?.schedule(object : TimerTask() {
                override fun run() {
                    if (adSeconds == 0) {
                        adSeconds = 5400
                        return
                    }
                    adCountdown++
                    adSeconds--
                    if (adCountdown != 1 && adCountdown % 20 != 0) {
                        return
                    }
                    runOnUiThread {
                        if (!isFinishing) {
                            if (adCountdown > 1 && binding.flAd.visibility == View.VISIBLE) {
                                val params = binding.flAd.layoutParams
                                params.height = DensityUtil.dp2px(50f)
                                binding.flAd.layoutParams = params
                            }
                            onExamTick()
                        }
                    }
                }
            }, 0L, 1000L)
            return
        }
        binding.llAd.visibility = View.GONE
    }

    /**
     * 跳转到结果页
     */
    fun navigateToResult() {
        // The lists and counts travel through static BaseApplication holders, since only plain
        // ints go in the route.
        BaseApplication.setQuestionList(questions)
        BaseApplication.setRightNum(rightNum)
        BaseApplication.setWrongNum(wrongNum)
        BaseApplication.setAnswerList(answers)

        AppRouter.build("/basic_moduleExamFinishActivity")
            .withInt("exam_time", examSeconds)
            .withInt("simulationType", 0)
            .withInt("subject", subjectType)
            .withInt("rightNum", rightNum)
            .withInt("wrongNum", wrongNum)
            .withInt("of_time", examDuration)
            .withInt("fraction", fraction)
            .withInt("num_questions", numQuestions)
            .apply {
                // Unanswered count, e.g. 100 questions with 60 right and 15 wrong gives 25; it is
                // left out if the questions never loaded.
                questions?.let { withInt("noAnswerNum", it.size - rightNum - wrongNum) }
            }
            .navigation()

        // Finishing here means back on the result page does not return to the exam; onDestroy then
        // stops the timers.
        finish()
    }

    /**
     * 上报答题统计
     */
    private fun uploadAnswerRecords() {
        // Joins the ids with commas and no trailing comma, e.g. [3, 7, 9] gives "3,7,9"; an empty
        // list gives "".
        val rightIds = StringBuffer()
        for (i in rightQuestionIds.indices) {
            if (i < rightQuestionIds.size - 1) {
                rightIds.append(rightQuestionIds[i]).append(",")
            } else {
                rightIds.append(rightQuestionIds[i])
            }
        }

        val wrongIds = StringBuffer()
        for (j in wrongQuestionIds.indices) {
            if (j < wrongQuestionIds.size - 1) {
                wrongIds.append(wrongQuestionIds[j]).append(",")
            } else {
                wrongIds.append(wrongQuestionIds[j])
            }
        }

        viewModel.timuStatistics(rightIds.toString(), wrongIds.toString())
    }

    /**
     * 发送未上报的答题记录事件
     */
    private fun cacheAnswerRecords() {
        // Same join as the upload, but the ids are posted as an event on destroy instead, covering
        // any batch that had not reached 20 or had not been cleared.
        val rightIds = StringBuffer()
        for (i in rightQuestionIds.indices) {
            if (i < rightQuestionIds.size - 1) {
                rightIds.append(rightQuestionIds[i]).append(",")
            } else {
                rightIds.append(rightQuestionIds[i])
            }
        }

        val wrongIds = StringBuffer()
        for (j in wrongQuestionIds.indices) {
            if (j < wrongQuestionIds.size - 1) {
                wrongIds.append(wrongQuestionIds[j]).append(",")
            } else {
                wrongIds.append(wrongQuestionIds[j])
            }
        }

        EventBusHelper.post(
            AnswerStatisticsEvent(rightIds.toString(), wrongIds.toString()))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The key never reaches super while answers exist, so the confirm dialog decides whether
        // to leave.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wrongNum + rightNum == 0) {
                super.onKeyDown(keyCode, event)
            } else {
                showSubmitDialog()
                false
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        // Playback is released and the unsent statistics and mode event are posted first; then
        // both timers and the coroutine scope are stopped so no tick or delayed scroll touches the
        // destroyed views.
        mediaPlayerUtil.release()
        cacheAnswerRecords()
        EventBusHelper.post(ExamModeEvent(subjectType))
        adTimer?.cancel()
        adTimer?.purge()
        examTimer?.cancel()
        examTimer?.purge()
        uiScope.cancel()
        super.onDestroy()
    }
}
