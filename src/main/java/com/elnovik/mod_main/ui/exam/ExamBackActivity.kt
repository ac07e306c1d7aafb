/*
 * Shows a finished exam again for review: either every question with its saved answers and
 * right/wrong tallies, or, in wrong mode, only the questions whose recorded answer differs from
 * the correct one. initView fills the inherited questionList, answerList, previousPosition and
 * inCorrectPosition from BaseApplication's back-exam getters, and the inherited page list and
 * counters then work on those shared values. The previous and next buttons move currentPosition,
 * scroll the RecyclerView and call refreshPageUi to redraw the counter and the collect button.
 * Collect taps go to the view model, and values on its recordEvent are passed to onCollectChanged.
 * applySkinTheme recolors the screen from the stored skill style after data loads and whenever the
 * setting dialog reports a change.
 */
package com.elnovik.mod_main.ui.exam

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.bean3.AnswerRecord
import app.bean3.Question
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ActivityExamBackBinding
import com.elnovik.mod_main.question.BaseQuestionActivity
import com.elnovik.mod_main.viewmodel.ExamBackViewModel
import com.elnovik.mod_main.widget.dialog.SkillSettingDialog
import event.ExamModeEvent
import user.UserManager
import app.bean.CollectOperationResultBean
import router.AppRouter

/**
 * 试卷回顾页面
 * 用于回顾做过的试卷题目，或只查看本次做错的题
 */
class ExamBackActivity :
    BaseQuestionActivity<ActivityExamBackBinding, ExamBackViewModel>() {


    //是否为错题模式
    @JvmField
    var isWrongMode: Boolean = false

    //题库id
    private var subjectId = 1

    override fun inflateBinding(): ActivityExamBackBinding {
        return ActivityExamBackBinding.inflate(layoutInflater)
    }

    /**
     * Builds the lists this screen pages through. isWrongMode is tested only after
     * AppRouter.instance.injectTarget(this) has run, so any page parameter written there is
     * already in place. In wrong mode fresh lists are built by filtering; otherwise the stored
     * lists and both counters are taken over as they are.
     */
    override fun initView() {
        // 注入页面参数
        AppRouter.instance.injectTarget(this)
        //刷题考试
        if (isWrongMode) {
            //错题模式
            questionList = ArrayList()
            // One AnswerRecord is added in the same step as each kept question, so both lists stay
            // the same length and index i of one matches index i of the other; onNextClick uses
            // answerList's size as its page bound.
            answerList = ArrayList()
            // 筛选出做错的题
            BaseApplication.getBackExamQuestionArrayList()?.forEach {
                // A your_answer of 0 counts as unanswered and is skipped, and correctly answered
                // questions fail the second test and are skipped too. Example: your_answer 0;
                // your_answer 2 with answer 2; your_answer 3 with answer 1, keeps only the third
                // question.
                if (it.your_answer == 0) {
                    //没有回答
                } else if (it.your_answer != it.answer) {
                    //做错了
                    questionList?.add(it)
                    // The record marks the question wrong with right = 2 and copies its questionId
                    // and is_xingui; no chosen answer is stored on the record.
                    val answerBean = AnswerRecord()
                    answerBean.questionId = it.questionId
                    answerBean.right = 2
                    answerBean.is_xingui = it.is_xingui
                    answerList?.add(answerBean)
                    // inCorrectPosition is the wrong tally shown in tvWrongNum; here it grows by
                    // one per kept question, starting from whatever value it held before initView
                    // ran.
                    inCorrectPosition++
                }
            }
        } else {
            // Review mode takes the stored lists and the right (previousPosition) and wrong
            // (inCorrectPosition) counts straight from BaseApplication without filtering; the
            // question list getter is nullable, as the safe call in the wrong-mode branch shows.
            questionList = BaseApplication.getBackExamQuestionArrayList()
            answerList = BaseApplication.getBackAnswerRecordArrayList()
            previousPosition = BaseApplication.getBackPreviousPosition()
            inCorrectPosition = BaseApplication.getBackInCorrectPosition()
        }
    }

    /**
     * Wires the toolbar and bottom-bar controls. The question counter and the wrong tally both
     * open the same list dialog on rvSkillList; previous and next use plain listeners, while the
     * other controls go through the click helper with an interval argument.
     */
    override fun initListener() {
        binding.tvSetting.click(600L) {
            showSkillSettingDialog()
        }
        binding.tvSkill.click(600L) {
            checkSkillAccess(showRobTimesDialog = true, showTipDialog = true)
        }
        // Back only finishes the activity, which later leads to onDestroy posting ExamModeEvent.
        binding.ivBack.click(600L) { finish() }
        binding.tvListNum.click(1000L) {
            setupSkillListDialog(binding.rvSkillList)
        }
        binding.llWrongNum.click(1000L) {
            setupSkillListDialog(binding.rvSkillList)
        }
        binding.tvNext.setOnClickListener {
            onNextClick(it)
        }

        binding.tvLast.setOnClickListener {
            onPrevClick(it)
        }
        // Toggles the saved state of the question on screen. The subject id sent is read from the
        // user database at tap time, not taken from subjectId. Nothing is sent unless
        // currentPosition is a valid index into questionList, and currentPosition travels with the
        // request.
        binding.tvCollect.click(600L) {
            val userLoginInfo = UserManager.getUserLoginInfo()
            val userId = userLoginInfo.user_id
            val userSubjectId = UserManager.getDb().getSubjectId(userId)

            if (!questionList.isNullOrEmpty() && currentPosition < questionList!!.size) {
                val questionBean: Question = questionList!![currentPosition]

                // is_collect == 1 marks an already saved question, so saved questions take the
                // fetchRecordEvent call and all others accessSkillEvent. questionId is asserted
                // non-null with !!, so a question without an id throws here.
                if (questionBean.is_collect == 1) {
                    viewModel.fetchRecordEvent(
                        currentPosition,
                        questionBean.questionId!!,
                        userSubjectId
                    )
                } else {
                    viewModel.accessSkillEvent(
                        currentPosition,
                        questionBean.questionId!!,
                        userSubjectId
                    )
                }
            }
        }
    }

    /**
     * The list setup runs before applySkinTheme because both write tvListNum. For styles 1 to 3
     * the themed counter text from applySkinTheme is what remains; for any other style the plain
     * text from refreshQuestionList stays.
     */
    override fun initData() {
        refreshQuestionList()
        onDataRefresh()
        applySkinTheme()
    }

    fun onDataRefresh() {
    }

    /**
     * Login info is read before super.onCreate2 and the subject id after it. The title follows
     * isWrongMode, and the tallies shown are whatever previousPosition and inCorrectPosition hold
     * once super.onCreate2 has returned.
     */
    override fun onCreate2(savedInstanceState: Bundle?) {
        val userLoginInfo = UserManager.getUserLoginInfo()
        super.onCreate2(savedInstanceState)
        if (isWrongMode) {
            setTitleText("本次错题")
        } else {
            setTitleText("试卷回顾")
        }
        // Until this line subjectId keeps its default of 1, so categoryId and questionBankId
        // report 1 if they are read earlier.
        subjectId = UserManager.getDb().getSubjectId(userLoginInfo.user_id)
        // The right tally is always previousPosition in tvRightNum and the wrong tally
        // inCorrectPosition in tvWrongNum, the same pairing onAnswerSelected and resetRecords use.
        binding.tvRightNum.text = previousPosition.toString()
        binding.tvWrongNum.text = inCorrectPosition.toString()
        updateCollectButtonVisibility()
    }

    /**
     * Keeps the base observers and adds one for collect results; each value on recordEvent goes to
     * onCollectChanged.
     */
    override fun registerObservers() {
        super.registerObservers()
        viewModel.recordEvent.observe(this) {
            onCollectChanged(it)
        }
    }

    /**
     * Setting 7 picks between the two bottom buttons: kind 1 shows Collect and hides Settings, and
     * any other kind does the reverse, so exactly one of them is visible.
     */
    private fun updateCollectButtonVisibility() {
        val mkType = UserManager.getDb().getSetting(7).kind
        if (mkType == 1) {
            binding.tvCollect.visibility = View.VISIBLE
            binding.tvSetting.visibility = View.GONE

        } else {
            binding.tvCollect.visibility = View.GONE
            binding.tvSetting.visibility = View.VISIBLE

        }
    }

    /**
     * Page identifiers for the inherited screen: vipPayType is fixed at 0, and both category and
     * question bank resolve to the current subjectId.
     */
    override val vipPayType: Int
        get() = 0

    override val categoryId: Int
        get() = subjectId

    override val questionBankId: Int
        get() = subjectId

    override val recyclerView: RecyclerView
        get() = binding.rvSkillList

    /**
     * Redraws the per-page parts after currentPosition changes. The counter shows currentPosition
     * + 1 over answerList's size, so position 4 with 10 records shows 5/10 with the first number
     * in the font tag's color.
     */
    override fun refreshPageUi() {
        val size = answerList?.size
        binding.tvListNum.text = Html.fromHtml(("<font color='#424242'>" + (currentPosition + 1)) + "</font>/" + size)
        val s1 = currentPosition.toString()
        // The collect button is only touched while currentPosition is inside questionList; its
        // selected state and its text both follow is_collect == 1.
        if (currentPosition < questionList!!.size) {
            binding.tvCollect.isSelected = questionList!![currentPosition].is_collect == 1
            if (questionList!![currentPosition].is_collect == 1) {
                binding.tvCollect.text = "已收藏"
            } else {
                binding.tvCollect.text = "收藏"
            }
        }

    }

    override fun updateProgress() {
    }

    override fun onAnswerChanged(position: Int, answer: Int) {
    }

    /**
     * Counts a new answer: type 1 adds to previousPosition, any other type to inCorrectPosition,
     * and both labels are rewritten. Example: tallies 3 and 1 with type 2 become 3 and 2.
     */
    override fun onAnswerSelected(position: Int, type: Int, answer: Int) {
        if (type == 1) {
            previousPosition++
        } else {
            inCorrectPosition++
        }
        binding.tvRightNum.text = previousPosition.toString()
        binding.tvWrongNum.text = inCorrectPosition.toString()
    }

    /**
     * Returns the review to an unanswered state. Both counters and labels go to 0, and so do right
     * on every answer record and right and your_answer on every question. The list dialog and
     * adapter are then refreshed, and the zeros are also written into BaseApplication so the
     * stored counts match the screen.
     */
    override fun resetRecords() {
        previousPosition = 0
        binding.tvRightNum.text = "0"
        inCorrectPosition = 0
        binding.tvWrongNum.text = "0"
        answerList?.forEach {
            it.right = 0
        }
        // The dialog is refreshed only when answerList is non-null, and the safe call skips it
        // when skillListDialog is null.
        answerList?.let {
            skillListDialog?.updateSkills(it)
        }
        questionList?.forEach {
            it.right = 0
            it.your_answer = 0
        }
        skillPracticeAdapter.notifyDataSetChanged()
        BaseApplication.setBackPreviousPosition(0)
        BaseApplication.setBackInCorrectPosition(0)
    }

    /**
     * ExamModeEvent carrying the current subjectId is posted before the base teardown runs.
     */
    override fun onDestroy() {
        EventBusHelper.instance.post(ExamModeEvent(subjectId))
        super.onDestroy()
    }

    /**
     * Gives questionList to the adapter, jumps to currentPosition without animation, and writes
     * the counter from questionList's size; the counter is written only when the list is non-null.
     */
    private fun refreshQuestionList() {
        skillPracticeAdapter.setList(questionList)
        binding.rvSkillList.scrollToPosition(currentPosition)
        questionList?.let {
            binding.tvListNum.text = Html.fromHtml(
                "<font color='#424242'>" + (currentPosition + 1) + "</font>/" + it.size
            )
        }
    }

    /**
     * Recolors the title bar, bottom bar, list background and icons from the stored skill style.
     * Style 3 uses the resources whose names end in night, style 2 the HuYan/Huyan colors, and
     * style 1 the light set with the divider line shown; any other value leaves every view as it
     * is.
     */
    private fun applySkinTheme() {
        val skillStyle = UserManager.getDb().getSkillStyle()

        when (skillStyle) {
            3 -> {
                binding.viewLine.setVisibility(View.GONE)
                binding.ivBack.setImageResource(R.drawable.title_back_night)
                binding.tvBackText.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorSkillSettingNightText
                    )
                )

                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorSkillSettingNightText
                    )
                )

                //收藏
                binding.tvCollect.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorSkillSettingNightText
                    )
                )
                //上一题
                binding.tvLast.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorSkillSettingNightText
                    )
                )
                // setCompoundDrawables draws a drawable with its own bounds, so each drawable
                // first gets bounds from its intrinsic size; without them it would have empty
                // bounds and not show. The second argument places the icon above the text.
                var drawableLeft =
                    ContextCompat.getDrawable(this, R.drawable.selector_skill_collect_night)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.getIntrinsicWidth(),
                        drawableLeft.getIntrinsicHeight()
                    )
                }
                binding.tvCollect.setCompoundDrawables(null, drawableLeft, null, null)

                //设置
                drawableLeft =
                    ContextCompat.getDrawable(this, R.drawable.skill_practice_setting_dark)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.getIntrinsicWidth(),
                        drawableLeft.getIntrinsicHeight()
                    )
                }
                binding.tvSetting.setCompoundDrawables(null, drawableLeft, null, null)
                binding.tvSetting.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorSkillSettingNightText
                    )
                )
                //下一题
                drawableLeft = ContextCompat.getDrawable(this, R.drawable.selector_skill_zkbx_night)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.getIntrinsicWidth(),
                        drawableLeft.getIntrinsicHeight()
                    )
                }
                binding.tvNext.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorSkillSettingNightText
                    )
                )
                //正确
                drawableLeft = ContextCompat.getDrawable(this, R.drawable.skill_right_night)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.getIntrinsicWidth(),
                        drawableLeft.getIntrinsicHeight()
                    )
                }
                // The right and wrong tallies and the question counter get their icons above the
                // number the same way; skill_tm is used by all three styles.
                binding.tvRightNum.setCompoundDrawables(null, drawableLeft, null, null)
                //错误
                drawableLeft = ContextCompat.getDrawable(this, R.drawable.skill_wrong_night)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.getIntrinsicWidth(),
                        drawableLeft.getIntrinsicHeight()
                    )
                }
                binding.tvWrongNum.setCompoundDrawables(null, drawableLeft, null, null)
                //题目
                drawableLeft = ContextCompat.getDrawable(this, R.drawable.skill_tm)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.getIntrinsicWidth(),
                        drawableLeft.getIntrinsicHeight()
                    )
                }
                binding.tvListNum.setCompoundDrawables(null, drawableLeft, null, null)

                //技巧
                binding.tvSkill.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.elnovik.mod_base.R.color.black_222836
                    )
                )

                //题目信息
                val questionText =
                    ("<font color='#8B93A4'>" + (currentPosition + 1)) + "</font>/" + answerList?.size
                // The counter is rebuilt here with this style's font color on the current number,
                // while the TextView's own color paints the rest; position 0 with 12 records gives
                // 1/12.
                binding.tvListNum.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color6A7181
                    )
                )
                binding.tvListNum.text =
                    Html.fromHtml(questionText, Html.FROM_HTML_MODE_COMPACT)

                //背景
                binding.llTitleBar.setBackgroundColor(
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

            // Style 2 hides the divider like style 3 but uses the light icon set, the HuYan
            // background colors and color_7AA380 for the previous and next labels.
            2 -> {
                binding.viewLine.setVisibility(View.GONE)
                binding.ivBack.setImageResource(com.elnovik.mod_base.R.mipmap.ic_arrow_left_black)
                binding.tvBackText.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.elnovik.mod_base.R.color.colorSecondaryText42
                    )
                )
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorPrimaryText21
                    )
                )
                //上一题
                binding.tvLast.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_7AA380
                    )
                )

                // The collect icon here is the plain selector_skill_collect, also used by style 1,
                // rather than the night selector.
                var drawableLeft = ContextCompat.getDrawable(this, R.drawable.selector_skill_collect)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.getIntrinsicWidth(),
                        drawableLeft.getIntrinsicHeight()
                    )
                }
                binding.tvCollect.setCompoundDrawables(null, drawableLeft, null, null)

                //设置
                drawableLeft =
                    ContextCompat.getDrawable(this, R.drawable.skill_practice_setting_light)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.getIntrinsicWidth(),
                        drawableLeft.getIntrinsicHeight()
                    )
                }
                binding.tvSetting.setCompoundDrawables(null, drawableLeft, null, null)
                // This branch mixes resources.getColor with ContextCompat.getColor; both read a
                // color resource by id.
                binding.tvSetting.setTextColor(resources.getColor(com.elnovik.mod_base.R.color.colorSecondaryText42))

                //下一题
                drawableLeft = ContextCompat.getDrawable(this, R.drawable.selector_skill_zkbx)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.getIntrinsicWidth(),
                        drawableLeft.getIntrinsicHeight()
                    )
                }

                binding.tvNext.setTextColor(resources.getColor(R.color.color_7AA380))
                //正确
                drawableLeft = ContextCompat.getDrawable(this, R.drawable.skill_right)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.getIntrinsicWidth(),
                        drawableLeft.getIntrinsicHeight()
                    )
                }
                binding.tvRightNum.setCompoundDrawables(null, drawableLeft, null, null)
                //错误
                drawableLeft = ContextCompat.getDrawable(this, R.drawable.skill_wrong)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.getIntrinsicWidth(),
                        drawableLeft.getIntrinsicHeight()
                    )
                }
                binding.tvWrongNum.setCompoundDrawables(null, drawableLeft, null, null)
                //题目
                drawableLeft = ContextCompat.getDrawable(this, R.drawable.skill_tm)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.getIntrinsicWidth(),
                        drawableLeft.getIntrinsicHeight()
                    )
                }

                binding.tvListNum.setCompoundDrawables(null, drawableLeft, null, null)

                //技巧
                binding.tvSkill.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )

                //题目信息
                val questionText =
                    ("<font color='#424242'>" + (currentPosition + 1)) + "</font>/" + answerList?.size
                binding.tvListNum.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorGrayTextLight9E
                    )
                )
                binding.tvListNum.text =
                    Html.fromHtml(questionText, Html.FROM_HTML_MODE_LEGACY)

                //背景
                binding.llTitleBar.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorHuYanBg
                    )
                )
                binding.clBottom.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorHuYanBg
                    )
                )

                binding.rvSkillList.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorHuyan
                    )
                )

            }

            // Style 1 is the only case that shows viewLine; it puts white bars over the
            // colorWindowsBg list and uses green_1CC978 for the previous and next labels.
            1 -> {
                binding.viewLine.setVisibility(View.VISIBLE)
                binding.ivBack.setImageResource(com.elnovik.mod_base.R.mipmap.ic_arrow_left_black)
                binding.tvBackText.setTextColor(resources.getColor(R.color.black))
                binding.tvTitle.setTextColor(resources.getColor(R.color.colorPrimaryText21))
                //上一题
                binding.tvLast.setTextColor(resources.getColor(com.elnovik.mod_base.R.color.green_1CC978))
                var drawableLeft = ContextCompat.getDrawable(this, R.drawable.selector_skill_collect)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.getIntrinsicWidth(),
                        drawableLeft.getIntrinsicHeight()
                    )
                }
                binding.tvCollect.setCompoundDrawables(null, drawableLeft, null, null)

                //设置
                drawableLeft =
                    ContextCompat.getDrawable(this, R.drawable.skill_practice_setting_light)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.getIntrinsicWidth(),
                        drawableLeft.getIntrinsicHeight()
                    )
                }
                binding.tvSetting.setCompoundDrawables(null, drawableLeft, null, null)
                binding.tvSetting.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.elnovik.mod_base.R.color.colorSecondaryText42
                    )
                )

                //下一题
                drawableLeft = ContextCompat.getDrawable(this, R.drawable.selector_skill_zkbx)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.getIntrinsicWidth(),
                        drawableLeft.getIntrinsicHeight()
                    )
                }
                binding.tvNext.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.elnovik.mod_base.R.color.green_1CC978
                    )
                )
                //正确
                drawableLeft = ContextCompat.getDrawable(this, R.drawable.skill_right)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.getIntrinsicWidth(),
                        drawableLeft.getIntrinsicHeight()
                    )
                }
                binding.tvRightNum.setCompoundDrawables(null, drawableLeft, null, null)
                //错误
                drawableLeft = ContextCompat.getDrawable(this, R.drawable.skill_wrong)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.getIntrinsicWidth(),
                        drawableLeft.getIntrinsicHeight()
                    )
                }
                binding.tvWrongNum.setCompoundDrawables(null, drawableLeft, null, null)
                //题目
                drawableLeft = ContextCompat.getDrawable(this, R.drawable.skill_tm)
                if (drawableLeft != null) {
                    drawableLeft.setBounds(
                        0,
                        0,
                        drawableLeft.getIntrinsicWidth(),
                        drawableLeft.getIntrinsicHeight()
                    )
                }
                binding.tvListNum.setCompoundDrawables(null, drawableLeft, null, null)
                //技巧
                binding.tvSkill.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                //题目信息
                val questionText =
                    ("<font color='#424242'>" + (currentPosition + 1)) + "</font>/" + answerList?.size
                binding.tvListNum.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorGrayTextLight9E
                    )
                )
                binding.tvListNum.text = Html.fromHtml(questionText)

                //背景
                binding.llTitleBar.setBackgroundColor(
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

            else -> {
            }
        }
    }

    /**
     * Opens SkillSettingDialog through the base dialog helper; its change callback runs
     * onSkillSettingChanged, so a new style applies without reopening the page.
     */
    private fun showSkillSettingDialog() {
        // 实例化自定义的对话框
        val customDialog = SkillSettingDialog()
        customDialog.setOnSettingChanged {
            onSkillSettingChanged()
        }
        DialogFragmentHelper.showInBaseActivity(customDialog, this)
    }

    /**
     * Moves one question forward. The bound is answerList's size minus 1, so on the last of five
     * records (position 4) nothing happens; the scroll and refreshPageUi run only when the
     * position actually changed.
     */
    private fun onNextClick(v: View?) {
        if (currentPosition < answerList?.size!! - 1) {
            currentPosition++
            binding.rvSkillList.smoothScrollToPosition(currentPosition)
            refreshPageUi()
        }
    }

    /**
     * Moves one question back and stops at position 0, scrolling and redrawing only after a real
     * move.
     */
    private fun onPrevClick(v: View?) {
        if (currentPosition > 0) {
            currentPosition--
            binding.rvSkillList.smoothScrollToPosition(currentPosition)
            refreshPageUi()
        }
    }

    /**
     * Applies a collect result. When the list exists, the entry at result.pos is updated; the
     * button changes only if result.pos is still currentPosition, since the user may have paged
     * away before the result arrived.
     */
    private fun onCollectChanged(result: CollectOperationResultBean) {
        if (questionList != null) {
            val newCollectStatus = if (result.isCollect) 1 else 0
            questionList!![result.pos].is_collect = newCollectStatus
        }
        if (currentPosition == result.pos) {
            binding.tvCollect.isSelected = result.isCollect

            if (result.isCollect) {
                binding.tvCollect.text = "已收藏"
            } else {
                binding.tvCollect.text = "收藏"
            }
        }
    }

    /**
     * Reapplies the theme to the bars and rebinds the list so the question pages pick up the new
     * setting as well.
     */
    private fun onSkillSettingChanged() {
        applySkinTheme()
        skillPracticeAdapter.notifyDataSetChanged()
    }

}
