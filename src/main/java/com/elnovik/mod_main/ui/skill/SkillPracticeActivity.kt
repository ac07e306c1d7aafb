/*
 * Runs a paged question-practice screen: the route fields pick a practice type (skillType),
 * subject and cid, and initData asks the view model for the full answer-record list. The
 * answerListData observer fills questionList with one blank Question per record, restores the
 * saved position and requests the 30-question page holding it; each page that arrives is written
 * into its slots. Moving with next/last calls refreshPageUi, which requests another page when it
 * lands on a slot whose id is still 0. Theme, counters, collect state and the "n/total" counter
 * are redrawn from UserManager.store and the shared lists, and progress is saved under user,
 * subject, skillType and cid.
 */
package com.elnovik.mod_main.ui.skill

import ad.AdManager
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.Keep
import app.bean3.AnswerRecord
import app.bean3.Question
import com.therouter.TheRouter
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.ktx.clickWithTrigger
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ActivitySkillPracticeBinding
import com.elnovik.mod_main.question.BaseQuestionActivity
import com.elnovik.mod_main.viewmodel.SkillPracticeViewModel
import com.elnovik.mod_main.widget.dialog.SkillSettingDialog
import event.ExamModeEvent
import java.util.Timer
import java.util.TimerTask
import user.UserManager
import router.AppRouter
import util.GsonHelper
import kotlin.jvm.internal.Ref

/**
 * des:技能练习
 */
class SkillPracticeActivity :
    BaseQuestionActivity<ActivitySkillPracticeBinding, SkillPracticeViewModel>() {

    //路由
    @Keep
    @JvmField
    var skillType = 0

    /**
     * Route field passed to every typed request, to saveResult, clearRecord and the progress key,
     * so one skillType can keep separate progress per cid.
     */
    @Keep
    @JvmField
    var cid = 0

    /**
     * Route flag read once in initData to show or hide tvZkbx.
     */
    @Keep
    @JvmField
    var showZkbx = false

    var answered = 0
    /**
     * Set only when the ad countdown starts; cancelled and purged in onDestroy so no tick posts to
     * the UI after the screen is gone.
     */
    var timer: Timer? = null
    /**
     * Filled by updateTimeLimit and read through getTimeLimit; stays 0 when subject is not 5 and
     * carType is outside 1 to 4.
     */
    private var timeLimit = 0

    @Keep
    @JvmField
    var subject = 1//练习科目 1科1 4科4

    /**
     * One-based page index, pages of 30 questions: position 65 gives 65 / 30 + 1 = 3, the page
     * covering positions 60 to 89.
     */
    private var currentGroup = 1
    /**
     * Read from the stored city in initView and sent with every paged request.
     */
    private var cityCode = ""

    /**
     * 刷新收藏状态
     */
    private fun updateCollectVisibility() {
        // Only kind 1 from this config shows the collect button; every other value shows the
        // setting button in its place, so exactly one of the two is visible.
        val user = UserManager.store.config(7)
        if (user.kind == 1) {
            binding.tvCollect.visibility = View.VISIBLE
            binding.tvSetting.visibility = View.GONE
        } else {
            binding.tvCollect.visibility = View.GONE
            binding.tvSetting.visibility = View.VISIBLE
        }
    }

    /**
     * 设置答题超时时间
     */
    private fun updateTimeLimit() {
        // Subject 5 takes 700 regardless of car type and skips the car-type table.
        if (subject == 5) {
            timeLimit = 700
            return
        }
        // Car types 1 to 4 map to 500, 700, 700 and 200; any other value leaves timeLimit
        // unchanged.
        when (UserManager.store.carType) {
            1 -> timeLimit = 500
            2 -> timeLimit = 700
            3 -> timeLimit = 700
            4 -> timeLimit = 200
        }
    }

    /**
     * Restyles the title bar, bottom bar, list background, icons and counter for theme modes 1, 2
     * and 3 read from the store; any other mode changes nothing. Called from initData and again
     * after the setting dialog reports a change.
     */
    private fun applyTheme() {
        val mu = UserManager.store
        when (mu.themeMode) {
            1 -> {
                binding.viewBottomLine.visibility = View.VISIBLE
                binding.ivBack.setImageResource(com.elnovik.mod_base.R.mipmap.ic_arrow_left_black)
                binding.tvCity.setTextColor(resources.getColor(R.color.black))
                binding.tvTitle.setTextColor(resources.getColor(R.color.colorPrimaryText21))
                binding.tvLast.setTextColor(resources.getColor(com.elnovik.mod_base.R.color.green_1CC978))
                // Each compound drawable gets its intrinsic size as bounds because
                // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing
                // without bounds.
                var drawable =
                    ContextCompat.getDrawable(this@SkillPracticeActivity, R.drawable.selector_skill_collect)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvCollect.setCompoundDrawables(null, drawable, null, null)

                drawable = ContextCompat.getDrawable(
                    this@SkillPracticeActivity,
                    R.drawable.skill_practice_setting_light
                )
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvSetting.setCompoundDrawables(null, drawable, null, null)
                binding.tvSetting.setTextColor(
                    ContextCompat.getColor(this, com.elnovik.mod_base.R.color.colorSecondaryText42)
                )

                drawable = ContextCompat.getDrawable(this@SkillPracticeActivity, R.drawable.selector_skill_zkbx)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvZkbx.setCompoundDrawables(null, drawable, null, null)
                binding.tvZkbx.setTextColor(ContextCompat.getColor(this, R.color.color_zhikan_text))

                binding.tvNext.setTextColor(ContextCompat.getColor(this, com.elnovik.mod_base.R.color.green_1CC978))

                drawable = ContextCompat.getDrawable(this@SkillPracticeActivity, R.drawable.skill_right)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvRightNum.setCompoundDrawables(null, drawable, null, null)

                drawable = ContextCompat.getDrawable(this@SkillPracticeActivity, R.drawable.skill_wrong)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvWrongNum.setCompoundDrawables(null, drawable, null, null)

                drawable = ContextCompat.getDrawable(this@SkillPracticeActivity, R.drawable.skill_tm)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvListNum.setCompoundDrawables(null, drawable, null, null)

                binding.tvSkill.setTextColor(ContextCompat.getColor(this, R.color.white))

                // Counter shows the one-based position in a coloured span over the answer-record
                // count: position 0 of 150 records renders "1/150".
                val format = ("<font color='#424242'>" + (currentPosition + 1) + "</font>/"
                        + if (answerList == null) "null" else answerList!!.size)
                binding.tvListNum.setTextColor(ContextCompat.getColor(this, R.color.colorGrayTextLight9E))
                binding.tvListNum.text = Html.fromHtml(format)

                binding.llTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                binding.clBottom.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
                binding.rvSkillList.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWindowsBg))
            }
            // Mode 2 keeps the mode-1 icons but hides the bottom line and uses colorHuYanBg and
            // colorHuyan backgrounds with a green-grey text colour.
            2 -> {
                binding.viewBottomLine.visibility = View.GONE
                binding.ivBack.setImageResource(com.elnovik.mod_base.R.mipmap.ic_arrow_left_black)
                binding.tvCity.setTextColor(
                    ContextCompat.getColor(this, com.elnovik.mod_base.R.color.colorSecondaryText42)
                )
                binding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryText21))
                binding.tvLast.setTextColor(ContextCompat.getColor(this, R.color.color_7AA380))
                var drawable =
                    ContextCompat.getDrawable(this@SkillPracticeActivity, R.drawable.selector_skill_collect)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvCollect.setCompoundDrawables(null, drawable, null, null)

                drawable = ContextCompat.getDrawable(
                    this@SkillPracticeActivity,
                    R.drawable.skill_practice_setting_light
                )
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvSetting.setCompoundDrawables(null, drawable, null, null)
                binding.tvSetting.setTextColor(resources.getColor(com.elnovik.mod_base.R.color.colorSecondaryText42))

                drawable = ContextCompat.getDrawable(this@SkillPracticeActivity, R.drawable.selector_skill_zkbx)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvZkbx.setCompoundDrawables(null, drawable, null, null)
                binding.tvZkbx.setTextColor(ContextCompat.getColor(this, R.color.color_zhikan_text))

                binding.tvNext.setTextColor(resources.getColor(R.color.color_7AA380))

                drawable = ContextCompat.getDrawable(this@SkillPracticeActivity, R.drawable.skill_right)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvRightNum.setCompoundDrawables(null, drawable, null, null)

                drawable = ContextCompat.getDrawable(this@SkillPracticeActivity, R.drawable.skill_wrong)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvWrongNum.setCompoundDrawables(null, drawable, null, null)

                drawable = ContextCompat.getDrawable(this@SkillPracticeActivity, R.drawable.skill_tm)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvListNum.setCompoundDrawables(null, drawable, null, null)

                binding.tvSkill.setTextColor(ContextCompat.getColor(this, R.color.white))

                val htmlText = "<font color='#424242'>" + (currentPosition + 1) + "</font>/" +
                        if (answerList == null) "null" else answerList!!.size
                binding.tvListNum.setTextColor(ContextCompat.getColor(this, R.color.colorGrayTextLight9E))
                val spanned = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
                binding.tvListNum.text = spanned
                binding.llTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.colorHuYanBg))
                binding.clBottom.setBackgroundColor(ContextCompat.getColor(this, R.color.colorHuYanBg))
                binding.rvSkillList.setBackgroundColor(ContextCompat.getColor(this, R.color.colorHuyan))
            }
            // Mode 3 swaps in the *_night drawables, colorNightBg backgrounds and a lighter
            // counter span colour.
            3 -> {
                binding.viewBottomLine.visibility = View.GONE
                binding.ivBack.setImageResource(R.drawable.title_back_night)
                binding.tvCity.setTextColor(ContextCompat.getColor(this, R.color.colorSkillSettingNightText))
                binding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.colorSkillSettingNightText))
                binding.tvZkbx.setTextColor(ContextCompat.getColor(this, R.color.color_zhikan_text_night))
                binding.tvCollect.setTextColor(ContextCompat.getColor(this, R.color.colorSkillSettingNightText))
                binding.tvLast.setTextColor(ContextCompat.getColor(this, R.color.colorSkillSettingNightText))
                var drawable =
                    ContextCompat.getDrawable(this@SkillPracticeActivity, R.drawable.selector_skill_collect_night)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvCollect.setCompoundDrawables(null, drawable, null, null)

                drawable = ContextCompat.getDrawable(
                    this@SkillPracticeActivity,
                    R.drawable.skill_practice_setting_dark
                )
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvSetting.setCompoundDrawables(null, drawable, null, null)
                binding.tvSetting.setTextColor(ContextCompat.getColor(this, R.color.colorSkillSettingNightText))

                drawable = ContextCompat.getDrawable(this@SkillPracticeActivity, R.drawable.selector_skill_zkbx_night)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvZkbx.setCompoundDrawables(null, drawable, null, null)

                binding.tvNext.setTextColor(ContextCompat.getColor(this, R.color.colorSkillSettingNightText))

                drawable = ContextCompat.getDrawable(this@SkillPracticeActivity, R.drawable.skill_right_night)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvRightNum.setCompoundDrawables(null, drawable, null, null)

                drawable = ContextCompat.getDrawable(this@SkillPracticeActivity, R.drawable.skill_wrong_night)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvWrongNum.setCompoundDrawables(null, drawable, null, null)

                drawable = ContextCompat.getDrawable(this@SkillPracticeActivity, R.drawable.skill_tm)
                drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                binding.tvListNum.setCompoundDrawables(null, drawable, null, null)

                binding.tvSkill.setTextColor(ContextCompat.getColor(this, com.elnovik.mod_base.R.color.black_222836))
                val htmlText = "<font color='#8B93A4'>" + (currentPosition + 1) + "</font>/" +
                        if (answerList == null) "null" else answerList!!.size
                binding.tvListNum.setTextColor(ContextCompat.getColor(this, R.color.color6A7181))
                binding.tvListNum.text = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT)
                binding.llTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.colorNightBg))
                binding.clBottom.setBackgroundColor(ContextCompat.getColor(this, R.color.colorNightBg))
                binding.rvSkillList.setBackgroundColor(ContextCompat.getColor(this, R.color.colorNight))
            }
        }
    }

    private fun onSkillClick() {}

    /**
     * After any setting change the theme is reapplied and every item is rebound, so the list items
     * pick up the new setting too.
     */
    private fun showSettingDialog() {
        val dialog = SkillSettingDialog()
        dialog.setOnSettingChanged {
            applyTheme()
            skillPracticeAdapter.notifyDataSetChanged()
        }
        DialogFragmentHelper.show(dialog, this)
    }

    override fun onAnswerSelected(currentAnswer: Int, answerIndex: Int, correctAnswer: Int) {}

    /**
     * An empty questionList returns at once; a null list or a position past its end skips the
     * whole update.
     */
    override fun refreshPageUi() {
        if (questionList != null && questionList!!.size == 0) {
            return
        }
        if (questionList != null && questionList!!.size > currentPosition) {
            val question = questionList!![currentPosition]
            // An id of 0 marks a slot no page has filled yet, so the page containing the current
            // position is requested; at position 31 that is page 2.
            if (question.id == 0) {
                currentGroup = currentPosition / 30 + 1
                requestPage(currentGroup)
            }
            val mu = UserManager.store
            when (mu.themeMode) {
                1 -> {
                    val listNumText = Html.fromHtml(
                        "<font color='#424242'>"
                                + (currentPosition + 1) + "</font>/"
                                + if (answerList == null) "null" else answerList!!.size
                    )
                    binding.tvListNum.text = listNumText
                }
                2 -> {
                    val listNumText = Html.fromHtml(
                        "<font color='#424242'>"
                                + (currentPosition + 1) + "</font>/"
                                + if (answerList == null) "null" else answerList!!.size
                    )
                    binding.tvListNum.text = listNumText
                }
                3 -> {
                    val listNumText = Html.fromHtml(
                        "<font color='#8B93A4'>"
                                + (currentPosition + 1) + "</font>/"
                                + if (answerList == null) "null" else answerList!!.size
                    )
                    binding.tvListNum.text = listNumText
                }
            }
            // Collect button state comes from is_collect of the current question, 1 meaning
            // collected.
            binding.tvCollect.isSelected = questionList!![currentPosition].is_collect == 1
            if (questionList!![currentPosition].is_collect == 1) {
                binding.tvCollect.text = "已收藏"
            } else {
                binding.tvCollect.text = "收藏"
            }
        }
    }

    /**
     * Dispatches the page request by practice type; type 10 loads everything in one call and
     * ignores the page, and types not listed request nothing.
     */
    fun requestPage(currentGroup: Int) {
        when (skillType) {
            1 -> viewModel.requestSkillQuestions(currentGroup, subject, cityCode)
            2 -> viewModel.requestCategoryQuestions(
                currentGroup,
                subject, cityCode, cid
            )
            4 -> viewModel.requestSectionQuestions(currentGroup, subject, cityCode, cid)
            10 -> viewModel.requestAllQuestions()
            6 -> viewModel.requestSingleQuestions(currentGroup, subject, cityCode)
            7 -> viewModel.requestWrongQuestions(currentGroup, subject, cityCode)
            8 -> viewModel.requestCollectQuestions(currentGroup, subject, cityCode)
        }
    }

    /**
     * Asks the view model to clear stored records for this type, cid and subject; the on-screen
     * reset happens in the clearResult observer.
     */
    override fun resetRecords() {
        viewModel.clearRecord(skillType, cid, subject)
    }

    /**
     * Persists the count under the same skillType, cid and subject key used for clearing.
     */
    override fun onAnswerChanged(categoryId: Int, correctCount: Int) {
        viewModel.saveResult(categoryId, correctCount, skillType, cid, subject)
    }

    /**
     * Both categoryId and questionBankId resolve to the routed subject.
     */
    override val categoryId: Int
        get() = subject

    override val vipPayType: Int
        get() = 0

    override fun inflateBinding(): ActivitySkillPracticeBinding {
        return ActivitySkillPracticeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        TheRouter.inject(this)
        cityCode = UserManager.store.city.citycode
        // Default of 4, raised to 22 for type 4 and 21 for type 8.
        maxFreeCount = 4
        when (skillType) {
            4 -> maxFreeCount = 22
            8 -> maxFreeCount = 21
        }
    }

    /** 练习计时的刷新点（RefreshTimerTask）：保存当前进度 */
    fun onPracticeTimerTick() = updateProgress()

    /**
     * Stores the current position keyed by user id, subject, skillType and cid; the answerListData
     * observer reads it back with the same key.
     */
    override fun updateProgress() {
        val mu = UserManager.store
        mu.saveProgress(currentPosition, UserManager.user.user_id, subject, skillType, cid)
    }

    override val questionBankId: Int
        get() = subject

    override fun initListener() {
        binding.cvSetting.clickWithTrigger(600) {
            showSettingDialog()
        }
        binding.tvSetting.clickWithTrigger(600) {
            showSettingDialog()
        }
        // Each of these listeners gets its own fresh BooleanRef, so no flag is shared between
        // them.
        binding.tvZkbx.setOnClickListener(ToggleClickListener(Ref.BooleanRef(), binding.tvZkbx, 600, this))
        binding.tvSkill.setOnClickListener(RefreshClickListener(Ref.BooleanRef(), binding.tvSkill, 600, this))
        binding.ivBack.clickWithTrigger(600) {
            // Only type 1 leaves through the result page; the back key follows the same rule in
            // onKeyDown.
            if (skillType == 1) {
                openResult()
            } else {
                finish()
            }
        }
        binding.tvListNum.clickWithTrigger(1000) {
            showSkillListDialog()
        }
        binding.llWrongNum.clickWithTrigger(1000) {
            showSkillListDialog()
        }
        // Stops audio and rebinds the item being left with its buttons shown before moving, so a
        // later return finds it reset.
        binding.tvNext.setOnClickListener {
            mediaPlayerUtil.stop()
            skillPracticeAdapter.setHideButtons(false)
            skillPracticeAdapter.notifyItemChanged(currentPosition)
            // Requires questionList to be set; the non-null assertion throws if next is tapped
            // before the answer list has arrived.
            val size = questionList?.size!!
            // Stops at the last question; at the end the position stays put and only the page UI
            // is refreshed.
            if (currentPosition < size - 1) {
                currentPosition += 1
                binding.rvSkillList.smoothScrollToPosition(currentPosition)
            }
            refreshPageUi()
        }
        binding.tvLast.setOnClickListener {
            mediaPlayerUtil.stop()
            skillPracticeAdapter.setHideButtons(false)
            skillPracticeAdapter.notifyItemChanged(currentPosition)
            // Stops at the first question in the same way.
            if (currentPosition > 0) {
                currentPosition -= 1
                binding.rvSkillList.smoothScrollToPosition(currentPosition)
            }
            refreshPageUi()
        }
        binding.tvCollect.setOnClickListener(CollectToggleClickListener(Ref.BooleanRef(), binding.tvCollect, 600, this))
    }

    override fun registerObservers() {
        super.registerObservers()
        // Writes the collect flag into questionList and into BaseApplication.cachedQuestions at
        // the same index, each only when pos is inside that list.
        viewModel.collectResult.observe(this) {
            if (questionList != null) {
                val isCollect = if (it.isCollect) 1 else 0
                if (it.pos < questionList!!.size) {
                    questionList!![it.pos].is_collect = isCollect
                    //修改对题目收藏状态
                    val tempList = BaseApplication.cachedQuestions
                    if (tempList != null) {
                        if (it.pos < tempList.size) {
                            tempList[it.pos].is_collect = isCollect
                        }
                    }
                }
            }
            // The button is redrawn only when the result belongs to the question on screen;
            // results for other positions just update the data.
            if (currentPosition == it.pos) {
                binding.tvCollect.isSelected = it.isCollect
                if (it.isCollect) {
                    binding.tvCollect.text = "已收藏"
                } else {
                    binding.tvCollect.text = "收藏"
                }
            }
        }
        // Zeroes both counters, every record's right flag and every question's right and
        // your_answer, then pushes the records to an open list dialog and rebinds the list.
        viewModel.clearResult.observe(this) {
            correctCount = 0
            binding.tvRightNum.text = "0"
            wrongCount = 0
            binding.tvWrongNum.text = "0"
            if (answerList != null) {
                for (i in answerList!!.indices) {
                    val answer = answerList!![i]
                    answer.right = 0
                }
            }
            if (answerList != null) {
                skillListDialog?.updateSkills(answerList!!)
            }
            if (questionList != null) {
                for (i in questionList!!.indices) {
                    val question = questionList!![i]
                    question.right = 0
                    question.your_answer = 0
                }
            }
            skillPracticeAdapter.notifyDataSetChanged()
        }
        viewModel.answerListData.observe(this) {
            GsonHelper.toJson(it)
            val mu = UserManager.store
            // Restores saved progress before the list is built so the clamp below can check it
            // against the new size.
            currentPosition = mu.getProgress(UserManager.user.user_id, subject, skillType, cid)
            // The cast requires the delivered list to be an ArrayList; any other list type throws
            // ClassCastException.
            val list = it as ArrayList<AnswerRecord>
            answerList = list
            // One blank Question per record keeps positions aligned with answerList until real
            // pages replace them.
            questionList = ArrayList(list.size)
            for (i in list.indices) {
                questionList?.add(Question())
            }
            skillPracticeAdapter.setList(questionList)
            // A saved position beyond the current list, such as 120 for 100 records, falls back to
            // 0.
            if (currentPosition >= questionList!!.size) {
                currentPosition = 0
            }
            binding.rvSkillList.scrollToPosition(currentPosition)
            // Requests only the page containing the restored position; other pages load as
            // refreshPageUi reaches their placeholders.
            currentGroup = currentPosition / 30 + 1
            requestPage(currentGroup)
            val mu2 = UserManager.store
            when (mu2.themeMode) {
                1 -> {
                    val listNumText = Html.fromHtml(
                        "<font color='#424242'>"
                                + (currentPosition + 1) + "</font>/" + list.size
                    )
                    binding.tvListNum.text = listNumText
                }
                2 -> {
                    val listNumText = Html.fromHtml(
                        "<font color='#424242'>"
                                + (currentPosition + 1) + "</font>/" + list.size
                    )
                    binding.tvListNum.text = listNumText
                }
                3 -> {
                    val listNumText = Html.fromHtml(
                        "<font color='#8B93A4'>"
                                + (currentPosition + 1) + "</font>/" + list.size
                    )
                    binding.tvListNum.text = listNumText
                }
            }
        }
        // Places each question of the page at i + (currentGroup - 1) * 30, so the field must still
        // hold the group that was requested; item 5 of page 3 lands at 65.
        viewModel.questionPageData.observe(this) {
            var i = 0
            for (question in it) {
                val pos = i + (currentGroup - 1) * 30
                // Questions past the end of questionList are dropped, and nothing is placed while
                // answerList is null, since is_xingui is copied from the record at the same
                // position.
                if (pos < questionList!!.size) {
                    if (answerList != null) {
                        question.is_xingui = answerList!![pos].is_xingui
                        questionList?.set(pos, question)
                    }
                }
                i++
            }
            // The collect button is refreshed here as well because the current question may only
            // now have its is_collect value.
            if (questionList != null && questionList!!.isNotEmpty()) {
                skillPracticeAdapter.setList(questionList)
                skillPracticeAdapter.notifyDataSetChanged()
                if (questionList != null && currentPosition < questionList!!.size) {
                    binding.tvCollect.isSelected = questionList!![currentPosition].is_collect == 1
                    if (questionList!![currentPosition].is_collect == 1) {
                        binding.tvCollect.text = "已收藏"
                    } else {
                        binding.tvCollect.text = "收藏"
                    }
                }
            }
        }
        // Counters from the view model overwrite the inherited correctCount and wrongCount and
        // their labels.
        viewModel.rightCountData.observe(this) {
            correctCount = it
            binding.tvRightNum.text = it.toString()
        }
        viewModel.wrongCountData.observe(this) {
            wrongCount = it
            binding.tvWrongNum.text = it.toString()
        }
        viewModel.wrongSavedData.observe(this) { es.dmoral.toasty.Toasty.normal(this, "错题已存入错题库", 0).show() }
    }

    /**
     * Title, time limit and collect/setting visibility are set after the base onCreate2 has run.
     */
    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)
        updateTitle()
        updateTimeLimit()
        updateCollectVisibility()
    }

    /**
     * Sends subject as "kemu", plus type, cid, practice and wrong counts, then finishes so back
     * does not return to this screen.
     */
    private fun openResult() {
        AppRouter.buildRequest("/basic_moduleSkillPracticeResultActivity")
            .withInt("kemu", subject)
            .withInt("skillType", skillType)
            .withInt("cid", cid)
            .withInt("PracticeNum", practiceCount)
            .withInt("WrongNum", wrongCount)
            .navigation()
        finish()
    }

    /**
     * Title is the car-type label joined to the subject label: car type 2 with subject 4 gives
     * "客车·科四"; an unknown car type leaves the label before "·" empty, and subjects other than 1
     * and 4 get "满分学习".
     */
    fun updateTitle() {
        binding.tvCity.text = UserManager.store.city.abname
        val role = when (UserManager.store.carType) {
            1 -> "小车"
            2 -> "客车"
            3 -> "货车"
            4 -> "摩托车"
            else -> ""
        }
        binding.tvTitle.text = when (subject) {
            1 -> "${role}·科一"
            4 -> "${role}·科四"
            else -> "${role}·满分学习"
        }
    }

    override val recyclerView: RecyclerView
        get() = binding.rvSkillList

    /**
     * Only when the ad check passes is flAd shown and a countdown started; otherwise flAd is
     * hidden at once.
     */
    fun startCountdown() {
        val adList = UserManager.store.adList
        if (AdManager.isAdEnabled(3, UserManager.userLevel, adList)) {
            binding.flAd.visibility = View.VISIBLE
            var second = 5400
            timer = Timer()
            // First run is immediate and repeats every 1000 ms, so flAd hides on the 5400th run,
            // 5399 seconds after start; the timer keeps running until onDestroy cancels it.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        // The counter is only touched inside runOnUiThread, so every decrement
                        // happens on the main thread.
                        if (--second == 0) {
                            binding.flAd.visibility = View.GONE
                        }
                    }
                }
            }, 0, 1000)
        } else {
            binding.flAd.visibility = View.GONE
        }
    }

    fun getTimeLimit(): Int {
        return timeLimit
    }

    /**
     * Posts an ExamModeEvent carrying the subject before destruction, then stops the ad countdown
     * timer.
     */
    override fun onDestroy() {
        EventBusHelper.post(ExamModeEvent(subject))
        super.onDestroy()
        timer?.cancel()
        timer?.purge()
    }

    /**
     * For type 1 the back key opens the result page, which finishes this screen, and returns false
     * without calling super; other types get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when (skillType) {
                1 -> {
                    openResult()
                    return false
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The answer-list request starts the loading chain: its observer builds the placeholders and
     * requests the first needed page.
     */
    override fun initData() {
        viewModel.requestAnswerList(subject, cityCode, skillType, cid)
        if (showZkbx) {
            binding.tvZkbx.visibility = View.VISIBLE
        } else {
            binding.tvZkbx.visibility = View.GONE
        }
        // Type 10 shows the setting card and opens the setting dialog immediately on entry.
        if (skillType == 10) {
            binding.cvSetting.visibility = View.VISIBLE
            showSettingDialog()
        } else {
            binding.cvSetting.visibility = View.GONE
        }
        startCountdown()
        // Theme is applied after the request is sent, so the counter may show "null" for the total
        // until the answer list arrives and its observer rewrites it.
        applyTheme()
        viewModel.requestConfig(28)
    }

    /**
     * Static entry points that forward to private members of the given activity: opening the
     * result page, showing the setting dialog and reading the city code.
     */
    companion object {
        fun openResultPage(activity: SkillPracticeActivity) = activity.openResult()

        fun showSettingDialogFromStatic(activity: SkillPracticeActivity) = activity.showSettingDialog()

        fun getCityCode(activity: SkillPracticeActivity) = activity.cityCode
    }
}
