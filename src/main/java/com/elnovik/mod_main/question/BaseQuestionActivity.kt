/*
 * Base screen for horizontal one-question-per-page practice, built on a RecyclerView with a pager
 * snap, a SkillPracticeAdapter and a shared MediaPlayerUtil. onCreate2 loads the ad configuration
 * and player, then initList wires the adapter callbacks. An answer flows through the select
 * callback, which updates counters, batches right and wrong ids for submission and may open the
 * skill dialog or a reward-video dialog. currentIndex is the shared cursor that scrolling,
 * auto-advance and the skill list all move; subclasses redraw after each move through
 * refreshPageUi and updateProgress. ViewModel LiveData results come back in registerObservers.
 */
package com.elnovik.mod_main.question

import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ad.AdManager as AdData
import app.bean.VipInfo
import app.bean3.AdBean
import app.bean3.AnswerRecord
import app.bean3.PageSettings
import app.bean3.Question
import app.database.UserInfo
import event.AnswerRecordEvent
import user.UserManager
import common.MediaPlayerUtil
import app.vip.VipDialogLauncher
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.elnovik.lib_photo.PhotoViewer
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.base.showToast
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.widgets.dialog.CommonDialog
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.SkillPracticeAdapter
import com.elnovik.mod_main.widget.dialog.RewardVideoDialog
import com.elnovik.mod_main.widget.dialog.SkillListDialog
import com.elnovik.mod_main.widget.dialog.SkillShowDialog
import com.elnovik.mod_main.widget.video.JzvdStdDyView
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import java.util.Locale
import kotlinx.coroutines.launch

/***
 * 题目页面的基类
 */
abstract class BaseQuestionActivity<T : ViewBinding, VM : BaseQuestionViewModel> :
    BaseViewMvvmActivity<T, VM>() {

    /***
     * 题目列表的适配器
     */
    lateinit var skillPracticeAdapter: SkillPracticeAdapter

    /***
     * 播放器
     */
    lateinit var mediaPlayerUtil: MediaPlayerUtil

    /***
     * 显示技巧的弹窗
     */
    var skillListDialog: SkillListDialog? = null

    /***
     * 用户VIP信息
     */
    var vipInfo: VipInfo? = null

    /***
     * 当前的下标
     */
    var currentIndex = 0

    /***
     * 题目列表
     */
    var questionList: ArrayList<Question>? = ArrayList<Question>()

    /***
     * 答案记录
     */
    var answerList: ArrayList<AnswerRecord>? = ArrayList<AnswerRecord>()

    var lastIndex = 0

    var startPosition = 0

    /*** 当前的下标、答对数、答错数在子类中的名字 */
    var currentPosition: Int
        get() = currentIndex
        set(value) { currentIndex = value }
    /**
     * Reads and writes go straight through to lastIndex, so the two names are one stored value.
     */
    var previousPosition: Int
        get() = lastIndex
        set(value) { lastIndex = value }
    var correctCount: Int
        get() = lastIndex
        set(value) { lastIndex = value }
    /**
     * Reads and writes go straight through to startPosition.
     */
    var pendingPosition: Int
        get() = startPosition
        set(value) { startPosition = value }
    var inCorrectPosition: Int
        get() = startPosition
        set(value) { startPosition = value }

    /***
     * 练习题目的数量
     */
    var practiceCount = 0

    /***
     * 错误题目的数量
     */
    var wrongCount = 0

    /**
     * Passed to SkillListDialog.setHideClear each time createSkillList runs.
     */
    var showSkillPanel = false

    /**
     * Copied into SkillListDialog.showDestroy each time createSkillList runs.
     */
    var showSkillHint = false

    /***
     * 答错后是否已经弹出过开通vip
     */
    private var skillFreeRecord = false

    /***
     * 答对题目的id，达到一定的数量，进行提交
     */
    private val rightIds = ArrayList<Int>()

    /***
     * 答错题目的id，达到一定的数量进行提交
     */
    private val wrongIds = ArrayList<Int>()

    /***
     * 开通vip弹窗使用的类型
     */
    var maxFreeCount = 4

    /***
     * 答题量达到后弹出激励视频的配置
     */
    private var rewardConfig: AdBean? = null

    /**
     * Filled in onCreate2 from the user config.
     */
    lateinit var adList: ArrayList<AdBean>

    /**
     * Assigned in onCreate2 before initList, and every AdData.canShow/get call reads it, so skill
     * and reward paths must not run earlier.
     */
    lateinit var adPopList: ArrayList<AdBean>

    /***
     * 免费练题的激励视频弹窗
     */
    var rewardDialog: RewardVideoDialog? = null

    /***
     * 获取技巧次数的激励视频弹窗
     */
    var skillRewardDialog: RewardVideoDialog? = null

    /***
     * 免费练题的激励视频弹窗是否正在显示
     */
    var isRewardAdRecord = false

    /***
     * 获取技巧次数的激励视频弹窗是否正在显示
     */
    var isSkillRewardAdRecord = false

    /***
     * 已答题的数量
     */
    var answerCount = 0

    /**
     * Runs the delayed auto-advance; cancelled in onDestroy so a pending advance cannot touch the
     * list or the player afterwards.
     */
    private val autoNextScope = MainScope()

    /** 错题页：是否为收藏题（extra isCollectPage） */
    var isShowAnswer = false

    /***************** View *****************/
    abstract val recyclerView: RecyclerView

    /***************** attribute *****************/
    /***
     * 题库所属的类型
     */
    abstract val categoryId: Int

    /***
     * 题库id
     */
    abstract val questionBankId: Int

    /***
     * vip支付的页面
     */
    abstract val vipPayType: Int

    /***
     * 播放试看技巧
     */
    fun operateShowSkill(fromClick: Boolean, reduceFreeNum: Boolean) {
        // Takes a snapshot of the list and does nothing while no questions are loaded.
        val list = questionList
        if (list == null || list.isEmpty()) return
        val isVip = UserManager.isVip()
        // A non-VIP user with no free skill uses left is offered, in order: a reward video if that
        // ad is allowed, otherwise the VIP dialog; with neither, nothing is shown.
        if (!isVip && UserManager.getUserInfo().skill_free_num <= 0) {
            if (AdData.canShow(6, UserManager.isVip(), adPopList)) {
                showRewardSkillVideoDialog()
                return
            }
            // A tap always prompts for VIP; a wrong-answer trigger (fromClick false) prompts only
            // once, guarded by skillFreeRecord.
            if (fromClick) {
                if (vipInfo != null) {
                    showVipOpenDialog(maxFreeCount)
                    return
                }
                // No price info yet, so it is requested; the userInfoLiveData observer stores it
                // and opens the VIP dialog.
                viewModel!!.getVipPrice(true)
                return
            }
            // Set before prompting, so later wrong answers on this screen no longer open the VIP
            // dialog.
            if (!skillFreeRecord) {
                skillFreeRecord = true
                if (vipInfo != null) {
                    showVipOpenDialog(maxFreeCount)
                    return
                }
                viewModel!!.getVipPrice(true)
                return
            }
        } else {
            // VIP users and users with free uses left reach this branch and get the skill dialog;
            // closing it stops the skill audio.
            val showSkillDialog = SkillShowDialog()
            showSkillDialog.setDismissCallback {
                mediaPlayerUtil.stop()
            }
            if (currentIndex < questionList!!.size) {
                val question = questionList?.get(currentIndex)
                question?.skillMp3?.let { mediaPlayerUtil.playUrl(it) }
                // Marking the item makes the adapter show its skill on the redraw triggered below.
                skillPracticeAdapter.getItem(currentIndex).isShowSkill = true
                skillPracticeAdapter.setHideButtons(false)
                skillPracticeAdapter.notifyItemChanged(currentIndex)
                // The replay action starts the skill audio again, or shows a toast when the
                // question has none.
                showSkillDialog.setResetCallback {
                    if (question?.skillMp3.isNullOrEmpty()) {
                        showToast("此题暂无技巧语言")
                    }
                    question?.skillMp3?.let { mediaPlayerUtil.playUrl(it) }
                }
                showSkillDialog.setVipOpenCallback {
                    if (vipInfo != null) {
                        showVipOpenDialog(maxFreeCount)
                    } else {
                        viewModel!!.getVipPrice(true)
                    }
                }
                showSkillDialog.setSkillInfo(question)
                DialogFragmentHelper.showDialog(showSkillDialog, this)
                // Only callers passing true spend a free use, e.g. skill_free_num 3 becomes 2 and
                // is saved back through UserManager.
                if (reduceFreeNum) {
                    val freeNum = UserManager.getUserInfo().skill_free_num - 1
                    val userInfo: UserInfo = UserManager.getUserInfo()
                    userInfo.skill_free_num = freeNum
                    UserManager.saveUserInfo(userInfo)
                }
            }
        }
    }

    /**
     * The first argument becomes fromClick and the second reduceFreeNum.
     */
    fun checkSkillAccess(showRobTimesDialog: Boolean, showTipDialog: Boolean) =
        operateShowSkill(showRobTimesDialog, showTipDialog)

    fun showVipDialog(type: Int, index: Int) = showVipOpenDialog(type, index)

    fun setupSkillListDialog(rvSkillList: RecyclerView) = createSkillList(rvSkillList)

    /**
     * Same as setupSkillListDialog but scrolls this page's own recyclerView on selection.
     */
    fun showSkillListDialog() = createSkillList(recyclerView)

    /***
     * 显示开通vip的弹窗
     */
    fun showVipOpenDialog(type: Int, index: Int = 0) {
        // Closing the VIP dialog redraws the current question so it reflects any change in
        // membership.
        VipDialogLauncher.showVipDialog(
            activity = this,
            source = type,
            vipInfo = vipInfo,
            onClose = { skillPracticeAdapter.notifyItemChanged(currentIndex) },
            vipType = index
        )
    }

    /***
     * 显示免费练题的激励视频弹窗
     */
    private fun showRewardVideoDialog() {
        // Runs only when that ad slot may be shown and a reward config was found in onCreate2.
        if (AdData.canShow(5, UserManager.isVip(), adPopList)) {
            rewardConfig?.let {
                MainScope().launch {
                    if (rewardDialog == null) {
                        rewardDialog = RewardVideoDialog()
                    }
                    // With reward videos switched off in the config, the dialog instance is
                    // created but never shown.
                    if (!UserManager.getConfig().isRewardVideoOpen()) {
                        return@launch
                    }
                    // The flag blocks a second copy while one is open; the close and dismiss
                    // callbacks both clear it.
                    if (isRewardAdRecord) {
                        return@launch
                    }
                    isRewardAdRecord = true
                    rewardDialog?.setRewardType(27)
                    rewardDialog?.setButtonText("免费练题")
                    val content =
                        "尊敬的用户您好，内容整理不易，请看一个广告支持一下，广告看完就能继续免费练题。并且观看广告时还需进行以下3步操作："
                    val spannable = SpannableString(content)
                    // Colors the first 57 characters, then recolors the four characters of the
                    // first "免费练题" in the text.
                    spannable.setSpan(ForegroundColorSpan(-5610442), 0, 57, 33)
                    val index = content.indexOf("免费练题")
                    if (index != -1) {
                        spannable.setSpan(ForegroundColorSpan(-113122), index, index + 4, 33)
                    }
                    // Declining the video closes the dialog and also finishes the activity, ending
                    // the practice.
                    rewardDialog?.setCloseCallback {
                        isRewardAdRecord = false
                        finish()
                    }
                    rewardDialog?.setDismissCallback { isRewardAdRecord = false }
                    rewardDialog?.setContent(spannable)
                    DialogFragmentHelper.showDialog(rewardDialog, this@BaseQuestionActivity)
                }
            }
        }
    }

    /***
     * 显示获取技巧次数的激励视频弹窗
     */
    fun showRewardSkillVideoDialog() {
        // The ad config's config_value serves both as the countdown length and as the count in the
        // button text: "3" gives a 3-second countdown and "获取3次技巧". It must be numeric for toInt.
        if (AdData.canShow(6, UserManager.isVip(), adPopList)) {
            AdData.get(6, adPopList)?.apply {
                MainScope().launch {
                    if (skillRewardDialog == null) {
                        skillRewardDialog = RewardVideoDialog()
                    }
                    if (isSkillRewardAdRecord) {
                        return@launch
                    }
                    isSkillRewardAdRecord = true
                    skillRewardDialog?.setRewardType(28)
                    skillRewardDialog?.setCountdownSeconds(config_value.toInt())
                    skillRewardDialog?.setButtonText("获取" + config_value + "次技巧")
                    val content =
                        "尊敬的用户您好，内容整理不易，请看一个广告支持一下，广告看完就能继续免费观看技巧讲解。并且观看广告时还需进行以下3步操作："
                    val spannable = SpannableString(content)
                    spannable.setSpan(ForegroundColorSpan(-5610442), 0, 61, 33)
                    val index = content.indexOf("免费观看")
                    if (index != -1) {
                        spannable.setSpan(ForegroundColorSpan(-113122), index, index + 4, 33)
                    }
                    skillRewardDialog?.setCloseCallback {
                        isSkillRewardAdRecord = false
                        // Unlike the free-practice dialog, declining here only dismisses and
                        // leaves the practice open.
                        skillRewardDialog?.dismissAllowingStateLoss()
                    }
                    skillRewardDialog?.setDismissCallback { isSkillRewardAdRecord = false }
                    skillRewardDialog?.setContent(spannable)
                    DialogFragmentHelper.showDialog(skillRewardDialog, this@BaseQuestionActivity)
                }
            }
        }
    }

    /***
     * 初始化列表的控件
     *
     * @param recyclerView
     */
    fun initList(recyclerView: RecyclerView) {
        // A new adapter is created on each call, so initList is expected to run once, from
        // onCreate2.
        skillPracticeAdapter = SkillPracticeAdapter()
        val pageSetting: PageSettings = UserManager.getConfig().getPageSetting(7)
        // The collect button is shown unless the page setting's kind is 1.
        skillPracticeAdapter.setShowCollect(pageSetting.kind != 1)
        // A horizontal layout plus the PagerSnapHelper attached below gives one question per page.
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = skillPracticeAdapter
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.setHasFixedSize(true)
        // Refreshes the current page once its skill has been revealed (the listen-skill button).
        skillPracticeAdapter.setOnItemClick { _: Question ->
            if (currentIndex < skillPracticeAdapter.data.size) {
                refreshPageUi()
            }
        }
        // Toggles the collect state of the current question: is_collect 1 goes to
        // fetchRecordEvent, anything else to loadSkillEvent; the result returns through
        // recordEvent. questionId must be non-null.
        skillPracticeAdapter.setOnCollect { _: Question ->
            if (questionList != null && !questionList!!.isEmpty()) {
                if (currentIndex >= questionList!!.size) return@setOnCollect
                val question = questionList!![currentIndex]
                if (question.is_collect == 1) {
                    viewModel!!.fetchRecordEvent(
                        currentIndex,
                        question.questionId!!,
                        categoryId
                    )
                } else {
                    viewModel!!.loadSkillEvent(
                        currentIndex,
                        question.questionId!!,
                        categoryId
                    )
                }
            }
        }
        // The order is: stop audio, tell the subclass, store the result in answerList, update
        // counters and id batches, check the reward threshold, then call onAnswerSelected.
        // answerList must hold an entry at position.
        skillPracticeAdapter.setOnMultipleSelect { questionId: Int, isRight: Int, position: Int ->
            mediaPlayerUtil.stop()
            onAnswerChanged(questionId, isRight)
            answerList?.let { records ->
                val record = records[position]
                record.right = isRight
                records[position] = record
            }
            practiceCount++
            if (isRight == 1) {
                if (UserManager.getConfig().isAnswerSoundOpen()) {
                    mediaPlayerUtil.playAsset("ddl.MP3")
                }
                // Advances 1.5 s after a right answer. currentIndex is incremented even on the
                // last page: with 10 questions, index 9 becomes 10, updateProgress still runs but
                // no scroll happens.
                if (UserManager.getConfig().isAutoNext()) {
                    autoNextScope.launch {
                        delay(1500)
                        currentIndex += 1
                        updateProgress()
                        if (currentIndex < skillPracticeAdapter.data.size) {
                            recyclerView.smoothScrollToPosition(currentIndex)
                            refreshPageUi()
                        }
                    }
                }
                // Each id is batched only once; when right and wrong ids together reach 20 they
                // are submitted. They are cleared only when answerSaved fires, so until then each
                // new id triggers another submit.
                if (!rightIds.contains(questionId)) {
                    rightIds.add(questionId)
                    if ((rightIds.size + wrongIds.size) >= 20) {
                        saveAnswers()
                    }
                }
            } else {
                // A wrong answer opens the skill automatically (fromClick false) and records the
                // wrong question at once, apart from the batch.
                operateShowSkill(false, false)
                wrongCount++
                viewModel!!.submitRecord(questionId, questionBankId)
                if (!wrongIds.contains(questionId)) {
                    wrongIds.add(questionId)
                    if ((rightIds.size + wrongIds.size) >= 20) {
                        saveAnswers()
                    }
                }
            }
            // With config_value "10", the tenth answer and every later one try to open the reward
            // dialog; isRewardAdRecord keeps it to one copy at a time.
            answerCount++
            val config = rewardConfig
            if (config != null && config.config_value.isNotEmpty()
                && answerCount >= config.config_value.toInt()
            ) {
                showRewardVideoDialog()
            }
            onAnswerSelected(questionId, isRight, position)
        }
        skillPracticeAdapter.setOnImageLoad { url: String?, imageView: ImageView ->
            showImagePreview(url, imageView)
        }
        // Tapping the option opens the skill as a tap, so the VIP prompt is not limited to once.
        skillPracticeAdapter.setOnOptionSelected { _: Question ->
            operateShowSkill(true, false)
        }
        skillPracticeAdapter.setOnReload { mediaPlayerUtil.stop() }
        // Plays the question audio; both callbacks given to play show the buttons again and redraw
        // the current page if the index is in range.
        skillPracticeAdapter.setOnItemChange { question: Question ->
            if (question.questionMp3.isNullOrEmpty()) {
                showToast("此题暂无读题语音")
            }
            question.questionMp3?.let { url ->
                mediaPlayerUtil.play(
                    url,
                    {
                        skillPracticeAdapter.setHideButtons(false)
                        if (currentIndex >= 0 && currentIndex < skillPracticeAdapter.data.size) {
                            skillPracticeAdapter.notifyItemChanged(currentIndex)
                        }
                    },
                    { _: Int, _: Int ->
                        skillPracticeAdapter.setHideButtons(false)
                        if (currentIndex >= 0 && currentIndex < skillPracticeAdapter.data.size) {
                            skillPracticeAdapter.notifyItemChanged(currentIndex)
                        }
                    }
                )
            }
        }

        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(recyclerView)
        // After a swipe settles, the first visible position becomes currentIndex. A position of -1
        // (nothing visible) or one past the data is ignored after being stored.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (questionList != null && !questionList!!.isEmpty()) {
                        if (currentIndex != linearLayoutManager.findFirstVisibleItemPosition()) {
                            currentIndex = linearLayoutManager.findFirstVisibleItemPosition()
                            if (currentIndex < 0 || currentIndex >= skillPracticeAdapter.data.size) return

                            skillPracticeAdapter.setHideButtons(false)
                            // Every page is redrawn, so buttons hidden on the page just left are
                            // reset as well.
                            skillPracticeAdapter.notifyDataSetChanged()

                            mediaPlayerUtil.stop()
                            val data = skillPracticeAdapter.getItem(currentIndex)

                            // Only media content ending in ".mp4" is played automatically.
                            if (data.mediaContent != null && data.mediaContent!!.endsWith(".mp4")) {
                                playVideoItem(data)
                            }

                            updateProgress()
                            refreshPageUi()
                        }
                    }
                }
            }
        })
    }

    /***
     * 播放
     * @param question
     */
    fun playVideoItem(question: Question) {

        // The first attached child is taken as the current page; nothing happens before a child is
        // laid out.
        if (recyclerView.getChildAt(0) == null) return

        val rlv = recyclerView.getChildAt(0)
            .findViewById<JzvdStdDyView>(R.id.jz_video)

        rlv.startVideo()
    }

    /***
     * 回调答题机制
     */
    abstract fun onAnswerChanged(questionId: Int, isRight: Int)

    /***
     * 页面UI更新
     */
    abstract fun refreshPageUi()

    /***
     * 计算并刷新进度
     */
    abstract fun updateProgress()

    /***
     * 做完题
     */
    abstract fun onAnswerSelected(questionId: Int, isRight: Int, position: Int)

    /***
     * 清空做题记录
     */
    abstract fun resetRecords()

    /***
     * 确认清空做题记录的弹窗
     */
    fun showConfirmDialog() {
        // Confirming runs the subclass's resetRecords.
        val dialog = CommonDialog()
        dialog.withContent("确定清空做题记录吗？")
        dialog.setPositiveAction { resetRecords() }
        DialogFragmentHelper.showDialog(dialog, this)
    }

    /***
     * 创建弹窗
     */
    fun createSkillList(rvSkillList: RecyclerView) {
        // One dialog instance is reused and given the current state, answerList and currentIndex
        // each time it opens.
        if (skillListDialog == null) {
            skillListDialog = SkillListDialog()
        }
        skillListDialog?.setHideClear(showSkillPanel)
        skillListDialog?.setFavoriteMode(isShowAnswer)
        skillListDialog?.showDestroy = showSkillHint
        skillListDialog?.setSkills(answerList)
        skillListDialog?.setPosition(currentIndex)
        // Picking an entry moves currentIndex, jumps the given list without animation, stops audio
        // and redraws.
        skillListDialog?.setItemClickListener { position: Int ->
            currentIndex = position
            updateProgress()
            rvSkillList.scrollToPosition(currentIndex)
            mediaPlayerUtil.stop()
            skillPracticeAdapter.setHideButtons(false)
            refreshPageUi()
        }
        skillListDialog?.setOnClearListener {
            showConfirmDialog()
        }
        // In remove mode it asks for removeRecord, otherwise loadRecordStatus; the matching
        // success LiveData finishes the activity.
        skillListDialog?.setOnConfirmListener {
            val dialog = skillListDialog
            if (dialog != null && dialog.isRemoveMode()) {
                viewModel!!.removeRecord(questionBankId)
            } else {
                viewModel!!.loadRecordStatus(questionBankId)
            }
        }
        DialogFragmentHelper.showDialog(skillListDialog, this)
    }

    /***
     * 保存答案
     */
    fun saveAnswers() {
        // Joins each list with commas, e.g. [3, 7, 9] gives "3,7,9" and an empty list gives "".
        // The ids stay until answerSaved clears them.
        val rightIdsBuilder = StringBuffer()
        val wrongIdsBuilder = StringBuffer()
        for (i in rightIds.indices) {
            if (i < rightIds.size - 1) {
                rightIdsBuilder.append(rightIds[i]).append(",")
            } else {
                rightIdsBuilder.append(rightIds[i])
            }
        }
        for (i in wrongIds.indices) {
            if (i < wrongIds.size - 1) {
                wrongIdsBuilder.append(wrongIds[i]).append(",")
            } else {
                wrongIdsBuilder.append(wrongIds[i])
            }
        }
        viewModel!!.submitAnswers(rightIdsBuilder.toString(), wrongIdsBuilder.toString())
    }

    /***
     * 发送做题记录事件
     */
    fun reportAnswers() {
        // Builds the same strings as saveAnswers but posts them as an AnswerRecordEvent instead of
        // submitting; onDestroy sends the ids still held at that point.
        val rightIdsBuilder = StringBuffer()
        val wrongIdsBuilder = StringBuffer()
        for (i in rightIds.indices) {
            if (i < rightIds.size - 1) {
                rightIdsBuilder.append(rightIds[i]).append(",")
            } else {
                rightIdsBuilder.append(rightIds[i])
            }
        }
        for (i in wrongIds.indices) {
            if (i < wrongIds.size - 1) {
                wrongIdsBuilder.append(wrongIds[i]).append(",")
            } else {
                wrongIdsBuilder.append(wrongIds[i])
            }
        }
        EventBusHelper.post(AnswerRecordEvent(rightIdsBuilder.toString(), wrongIdsBuilder.toString()))
    }

    /***
     * 显示图片
     */
    fun showImagePreview(mediaContent: String?, imageView: ImageView) {

        // Input is trimmed; null or blank content opens nothing.
        val finalUrl = mediaContent?.trim()?.toString()

        if (finalUrl.isNullOrEmpty()) return

        // GIF is detected by extension in any case, e.g. ".GIF", so it loads as an animation.
        val isGif = finalUrl.lowercase(Locale.ROOT).endsWith(".gif")

        // 链式调用 + 回调，全部在这一个地方
        PhotoViewer.setImageLoader(
            object : PhotoViewer.ImageLoader {
                override fun show(iv: ImageView, url: String) {
                    // A load requested after the activity starts finishing is skipped, so Glide is
                    // not bound to a finishing activity.
                    if (isFinishing) return

                    if (isGif) {
                        Glide.with(this@BaseQuestionActivity)
                            .asGif()
                            .load(url)
                            .into(iv)
                    } else {
                        Glide.with(this@BaseQuestionActivity)
                            .load(url)
                            .into(iv)
                    }
                }
            }
        )
            .setClickSingleImg(finalUrl, imageView)
            .start(this)
    }

    /**
     * Ad lists and rewardConfig are set, and the player built, before initList, because the
     * adapter callbacks use them.
     */
    override fun onCreate2(savedInstanceState: Bundle?) {
        adList = UserManager.getConfig().getAdList()
        adPopList = UserManager.getConfig().getAdPopList()
        rewardConfig = AdData.get(5, adPopList)
        mediaPlayerUtil = MediaPlayerUtil(this)

        initList(recyclerView)
        // Turns off queuing of Toasty toasts and sets their gravity.
        Toasty.Config.getInstance().allowQueue(false).setGravity(17).apply()
        val config = rewardConfig
        // A config_value of 0 opens the free-practice reward dialog as soon as the screen opens.
        if (config != null && config.config_value.isNotEmpty()
            && config.config_value.toInt() == 0
        ) {
            showRewardVideoDialog()
        }
    }

    override fun onDestroy() {
        // Remaining ids are posted and the auto-advance cancelled before video and audio are
        // released.
        reportAnswers()
        autoNextScope.cancel()
        super.onDestroy()
        Jzvd.releaseAllVideos()
        mediaPlayerUtil.release()
    }

    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        // A user who became VIP while away has any open reward dialogs closed.
        if (UserManager.isVip()) {
            rewardDialog?.dismissAllowingStateLoss()
            skillRewardDialog?.dismissAllowingStateLoss()
        }
        Jzvd.goOnPlayOnResume()
    }

    override fun registerObservers() {
        super.registerObservers()
        // 收藏状态变化
        viewModel!!.recordEvent.observe(this) { result ->
            val list = questionList
            if (list != null) {
                val isCollect = if (result.isCollect) 1 else 0
                // The new collect state is also written to the same question in
                // BaseApplication.questionList, found by its id: the wrong-only review holds a
                // shorter list, so positions differ.
                if (result.pos < list.size) {
                    list[result.pos].is_collect = isCollect
                    BaseApplication.questionList?.find { it.questionId == list[result.pos].questionId }?.is_collect = isCollect
                }
                skillPracticeAdapter.notifyDataSetChanged()
            }
        }
        // 做题记录已提交
        viewModel!!.answerSaved.observe(this) { _ ->
            rightIds.clear()
            wrongIds.clear()
        }
        viewModel!!.userInfoLiveData.observe(this) { info ->
            vipInfo = info
            // The VIP dialog opens only while loadingLiveData is true; otherwise the price info is
            // just kept for later prompts.
            if (viewModel!!.loadingLiveData.value == true) {
                showVipOpenDialog(maxFreeCount, vipPayType)
            }
        }
        // Loading or removing the records successfully ends the screen.
        viewModel!!.loadSuccess.observe(this) { _ ->
            finish()
        }
        viewModel!!.removeSuccess.observe(this) { _ ->
            finish()
        }
    }
}
