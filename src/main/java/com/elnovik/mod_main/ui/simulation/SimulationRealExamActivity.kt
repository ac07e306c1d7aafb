/*
 * Runs a timed, landscape mock exam: the view model loads a question list, and onQuestionsLoaded
 * builds the answer grid, shows the first question and starts a countdown Timer. Option and
 * true/false clicks only stage a pending answer in selectedAnswer or selectedOptions; onNextClick
 * commits it to the Question, grades it, updates the counters and id lists, and may open the
 * learn-wrong or exit dialog. Batches of 20 graded ids go to viewModel.timuStatistics, whose
 * result clears both lists, and ids still pending are posted on EventBus in onDestroy. The exit
 * dialog either submits the score, which saves it and shows the result dialog, or resets the exam
 * by cancelling the timer and reloading the questions.
 */
package com.elnovik.mod_main.ui.simulation

import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import app.bean3.Question
import app.image.ImageLoader
import com.bumptech.glide.Glide
import com.elnovik.lib_photo.PhotoViewer
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.base.showToast
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.ktx.flagsToLetters
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.RealExamAdapter
import com.elnovik.mod_main.databinding.ActivitySimulationRealExamBinding
import com.elnovik.mod_main.viewmodel.SimulationExamViewModel
import com.elnovik.mod_main.widget.dialog.RealExamBackDialog
import com.elnovik.mod_main.widget.dialog.RealExamLearnWrongDialog
import com.elnovik.mod_main.widget.dialog.RealExamNotifyDialog
import com.elnovik.mod_main.widget.dialog.RealExamResultDialog
import user.UserManager
import event.AnswerRecord
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import router.AppRouter

class SimulationRealExamActivity : BaseViewMvvmActivity<ActivitySimulationRealExamBinding, SimulationExamViewModel>() {
    /**
     * Position of the shown question in questions; the grid's selectedPosition is kept equal to it
     * after each move.
     */
    var questionIndex: Int = 0
    /**
     * Staged single-choice or true/false flag for the current question, where 0 means nothing is
     * chosen yet; it is committed only by onNextClick.
     */
    var selectedAnswer: Int = 0
    lateinit var gridAdapter: RealExamAdapter
    /**
     * Graded answer counters for this attempt; they grow on every graded answer, while the id
     * lists below skip ids already present.
     */
    var wrongCount: Int = 0
    var correctCount: Int = 0
    var timer: Timer? = null
    /**
     * Seconds used so far, counted up by the timer task and sent as the time spent when the score
     * is saved.
     */
    var elapsedSeconds: Int = 0

    @JvmField
    var subject: Int = 1

    @JvmField
    var durationMinutes: Int = 45

    @JvmField
    var scorePerQuestion: Int = 1

    @JvmField
    var totalScore: Int = 100
    /**
     * Read from the user config in initView and passed with subject to every question list
     * request.
     */
    var cityCode: String = ""
    var questions: ArrayList<Question> = ArrayList()
    /**
     * Flags toggled for a multiple-choice question, summed in onNextClick into one answer.
     */
    var selectedOptions: ArrayList<Int> = ArrayList()
    /**
     * Ids graded since the last upload; cleared when statisticsResult emits, and joined with
     * commas for upload or for the AnswerRecord event.
     */
    var correctQuestionIds: ArrayList<Int> = ArrayList()
    var wrongQuestionIds: ArrayList<Int> = ArrayList()

    override fun isLandscape(): Boolean {
        return true
    }

    override fun inflateBinding(): ActivitySimulationRealExamBinding {
        return ActivitySimulationRealExamBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        // Runs before cityCode is read, on this activity instance.
        AppRouter.injectTarget(this)
        cityCode = UserManager.userInfo().config().citycode
    }

    private fun setupGrid() {
        gridAdapter = RealExamAdapter(this, questions)

        // A 50-question paper gets a 5-column grid, any other size 10 columns;
        // updateSectionVisibility hides the column headers 6 to 10 under the same rule.
        val columns = if (questions.size == 50) 5 else 10
        binding.gvQuestions.numColumns = columns
        binding.gvQuestions.adapter = gridAdapter

        gridAdapter.setListener(object : RealExamAdapter.OnItemSelectedListener {
            override fun onItemSelected(question: Question?, position: Int) {
                // Jumping from the grid moves straight to the tapped question without going
                // through onNextClick, so nothing staged is committed by this path.
                gridAdapter.selectedPosition = position
                gridAdapter.notifyDataSetChanged()

                questionIndex = position
                showQuestion(question!!)
            }
        })
    }

    override fun initListener() {
        // Each debounced click ignores further taps for 600 ms
        var submitSingleClick = false
        binding.tvSubmit.setOnClickListener {
            MainScope().launch {
                if (!submitSingleClick) {
                    showExitDialog(1)
                    submitSingleClick = true
                    delay(600L)
                    submitSingleClick = false
                }
            }
        }

        var exitSingleClick = false
        binding.ivBack.setOnClickListener {
            MainScope().launch {
                if (!exitSingleClick) {
                    showExitDialog(2)
                    exitSingleClick = true
                    delay(600L)
                    exitSingleClick = false
                }
            }
        }

        var imageSingleClick = false
        // Opens the current question's media in the full-screen viewer.
        binding.ivImage.setOnClickListener {
            MainScope().launch {
                if (!imageSingleClick) {
                    val question = questions[questionIndex]
                    loadMedia(question.mediaContent, binding.ivImage)
                    imageSingleClick = true
                    delay(600L)
                    imageSingleClick = false
                }
            }
        }

        binding.btnTrue.setOnClickListener { v: View? ->
            this.onTrueClick(v)
        }
        binding.btnFalse.setOnClickListener { v: View? ->
            this.onFalseClick(v)
        }

        binding.tvPrevious.setOnClickListener { v: View? ->
            this.onPrevClick(v)
        }

        binding.tvNext.setOnClickListener { v: View? ->
            this.onNextClick(v)
        }

        binding.btnOptionA.setOnClickListener { v: View? ->
            this.onOptionAClick(v)
        }

        binding.btnOptionB.setOnClickListener { v: View? ->
            this.onOptionBClick(v)
        }

        binding.btnOptionC.setOnClickListener { v: View? ->
            this.onOptionCClick(v)
        }

        binding.btnOptionD.setOnClickListener { v: View? ->
            this.onOptionDClick(v)
        }
    }

    override fun initData() {
        // The list arrives later through the questionItems observer; the notice dialog is shown
        // while it loads.
        viewModel.getQuestionList(subject, cityCode)
        showNotifyDialog()
    }

    override fun onCreate2(bundle: Bundle?) {
        initTitles()
        // At this point questions may still be empty, so columns 6 to 10 show; onQuestionsLoaded
        // runs this again once the real size is known.
        updateSectionVisibility()
    }

    private fun updateSectionVisibility() {
        if (questions.size == 50) {
            binding.tvColumn6.visibility = View.GONE
            binding.tvColumn7.visibility = View.GONE
            binding.tvColumn8.visibility = View.GONE
            binding.tvColumn9.visibility = View.GONE
            binding.tvColumn10.visibility = View.GONE
        } else {
            binding.tvColumn6.visibility = View.VISIBLE
            binding.tvColumn7.visibility = View.VISIBLE
            binding.tvColumn8.visibility = View.VISIBLE
            binding.tvColumn9.visibility = View.VISIBLE
            binding.tvColumn10.visibility = View.VISIBLE
        }
    }

    override fun registerObservers() {
        super.registerObservers()

        // Any emitted value, true, false or null, clears both id lists, so after an upload the
        // next batch of 20 starts from empty.
        viewModel.statisticsResult.observe(this@SimulationRealExamActivity) { s: Boolean? ->
            this.clearAnswerLists(
                s
            )
        }
        viewModel.questionItems.observe(
            this@SimulationRealExamActivity
        ) { questions: List<Question?> ->
            this.onQuestionsLoaded(
                questions
            )
        }
    }

    /**
     * Counts totalTime down from durationMinutes * 60 while elapsedSeconds counts up; with 45
     * minutes the task runs 2700 times before hitting zero, then cancels the timer and pins
     * elapsedSeconds to 2700.
     */
    private fun startTimer() {
        var totalTime = this.durationMinutes * 60

        val timerTask: TimerTask = object : TimerTask() {
            // Runs on the Timer's own thread, so the label is set through runOnUiThread and
            // skipped once the activity is finishing.
            override fun run() {
                if (totalTime == 0) {
                    this@SimulationRealExamActivity.timer?.cancel()
                    this@SimulationRealExamActivity.timer?.purge()
                    elapsedSeconds = durationMinutes * 60
                    return
                }
                elapsedSeconds++
                totalTime--
                if (!this@SimulationRealExamActivity.isFinishing) this@SimulationRealExamActivity.runOnUiThread(
                    Runnable {
                        binding.tvTime.setText(
                            formatTime(
                                totalTime
                            )
                        )
                    })
            }
        }

        val newTimer = Timer()
        this.timer = newTimer
        // Delay 0 makes the first tick run at once, so a 45-minute exam first shows 44:59 rather
        // than 45:00.
        newTimer.schedule(timerTask, 0L, 1000L)
    }

    /**
     * Splits seconds into minutes and seconds, e.g. 2699 gives 44 and 59, shown as 44:59; minutes
     * are not wrapped into hours.
     */
    private fun formatTime(seconds: Int): String {
        val min = seconds / 60
        var sec = seconds % 60

        return String.format("%02d:%02d", min, sec)
    }

    /**
     * Joins each id list with commas, e.g. [3, 7] becomes "3,7" and an empty list becomes an empty
     * string, and posts both strings as an AnswerRecord.
     */
    private fun cacheAnswers() {
        val correctIds = StringBuffer()
        val wrongIds = StringBuffer()

        for (i in correctQuestionIds.indices) {
            if (i < correctQuestionIds.size - 1) {
                correctIds.append(correctQuestionIds[i]).append(",")
            } else {
                correctIds.append(correctQuestionIds[i])
            }
        }

        for (i in wrongQuestionIds.indices) {
            if (i < wrongQuestionIds.size - 1) {
                wrongIds.append(wrongQuestionIds[i]).append(",")
            } else {
                wrongIds.append(wrongQuestionIds[i])
            }
        }

        val correct = correctIds.toString()
        val wrong = wrongIds.toString()

        AnswerRecord(correct, wrong).also { EventBusHelper.post(it) }
    }

    /**
     * Builds the same comma-joined strings as cacheAnswers but sends them through the view model;
     * its statisticsResult then clears the lists through clearAnswerLists.
     */
    private fun uploadAnswers() {
        val correctIds = StringBuffer()
        val wrongIds = StringBuffer()

        for (i in correctQuestionIds.indices) {
            if (i < correctQuestionIds.size - 1) {
                correctIds.append(correctQuestionIds[i]).append(",")
            } else {
                correctIds.append(correctQuestionIds[i])
            }
        }

        for (i in wrongQuestionIds.indices) {
            if (i < wrongQuestionIds.size - 1) {
                wrongIds.append(wrongQuestionIds[i]).append(",")
            } else {
                wrongIds.append(wrongQuestionIds[i])
            }
        }

        val correct = correctIds.toString()
        val wrong = wrongIds.toString()

        viewModel.timuStatistics(correct, wrong)
    }

    private fun clearAnswerLists(b: Boolean?) {
        correctQuestionIds.clear()
        wrongQuestionIds.clear()
    }

    /**
     * questionIndex is not reset here; resetExam sets it to 0 before reloading, so a reload starts
     * on the first question.
     */
    private fun onQuestionsLoaded(list: List<Question?>) {
        if (list.size != 0) {
            questions = list as ArrayList<Question>

            updateSectionVisibility()
            setupGrid()
            showQuestion(questions[questionIndex])
            // An empty list stops here with a toast, so no grid exists and the timer never starts.
            startTimer()
            return
        }
        this.showToast("没有题目")
    }

    private fun showResultDialog() {
        RealExamResultDialog().apply {
            setCancelable(false)
            // A 50-question paper is worth 2 points per correct answer, any other size 1, e.g. 45
            // correct of 50 shows 90.
            setScore(if (questions.size == 50) correctCount * 2 else correctCount)

            setStudentName(UserManager.profile().nickname ?: "")
            onFinished = {
                closeActivity()
            }
            DialogFragmentHelper.showInBaseActivity(this, this@SimulationRealExamActivity)
        }
    }

    private fun showNotifyDialog() {
        RealExamNotifyDialog().also {
            DialogFragmentHelper.showInBaseActivity(it, this)
        }
    }

    private fun showLearnWrongDialog(question: Question) {
        RealExamLearnWrongDialog().apply {
            this.question = question
        }.also {
            DialogFragmentHelper.showInBaseActivity(it, this)
        }
    }

    /**
     * type is 1 from the submit button, 2 from the back icon or Back key and 3 when the wrong
     * answer limit is passed; the dialog's cancel callback submits the exam and its confirm
     * callback resets it.
     */
    private fun showExitDialog(type: Int) {
        RealExamBackDialog().apply {
            setCancelable(false)
            this.type = type
            cancelCallback = {
                submitExam()
            }
            confirmCallback = {
                resetExam()
            }
        }.let { DialogFragmentHelper.showInBaseActivity(it, this) }
    }

    /**
     * Accuracy is integer percent over graded answers only, e.g. 45 correct and 5 wrong give 4500
     * / 50 = 90; with nothing graded it is 0 to avoid dividing by zero.
     */
    private fun submitExam() {
        val accuracy =
            if (correctCount + wrongCount != 0) (correctCount * 100) / (this.correctCount + this.wrongCount)
            else 0

        val vehicleType = UserManager.userInfo().vehicleType()
        // This local shadows the totalScore field: scorePerQuestion times correctCount, so with
        // the default of 1 and 45 correct it is 45.
        val totalScore = this.scorePerQuestion * this.correctCount

        viewModel.saveExamScore(
            vehicleType,
            this.subject,
            1,
            this.elapsedSeconds,
            totalScore,
            accuracy
        )

        showResultDialog()
    }

    /**
     * The timer is cancelled before reloading because onQuestionsLoaded starts a new one, and two
     * tasks would both tick elapsedSeconds and the label.
     */
    private fun resetExam() {
        this.questionIndex = 0
        this.correctCount = 0
        this.wrongCount = 0
        this.elapsedSeconds = 0
        timer?.cancel()
        timer?.purge()
        viewModel.getQuestionList(subject, cityCode)
    }

    private fun closeActivity() {
        finish()
    }

    override fun onDestroy() {
        // Ids not yet uploaded are posted before the timer stops; cancelling also stops the
        // background task from touching the binding after destruction.
        this.cacheAnswers()
        timer?.cancel()
        timer?.purge()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back opens the same dialog as the back icon and returns without calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog(2)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun initTitles() {
        // Subjects 1 and 4 get their own titles and every other value a shared one; vehicle types
        // outside 1 to 4 leave that label unchanged.
        when (subject) {
            1 -> binding.tvSubject.text = "科目一"
            4 -> binding.tvSubject.text = "科目四"
            else -> binding.tvSubject.text = "满分学习"
        }
        when (UserManager.userInfo().vehicleType()) {
            1 -> binding.tvVehicleType.setText("小车")
            2 -> binding.tvVehicleType.setText("客车")
            3 -> binding.tvVehicleType.setText("货车")
            4 -> binding.tvVehicleType.setText("摩托车")
        }
        binding.tvNickname.setText(UserManager.profile().nickname)
    }

    // Answers are bit flags: A/true = 16, B/false = 32, C = 64, D = 128; a multiple choice answer is their sum
    private fun showQuestion(question: Question) {
        // your_answer == 0 means the question is not yet committed, so every button is cleared for
        // a fresh choice.
        binding.tvQuestion.text = "${questionIndex + 1}、${question.question}"

        if (!question.mediaContent.isNullOrEmpty()) {
            binding.ivImage.visibility = View.VISIBLE
            ImageLoader.loadUrlDefault(binding.ivImage, question.mediaContent)
        } else binding.ivImage.visibility = View.GONE

        if (question.optionType == 1 ||
            question.optionType == 2
        ) {
            var optionContent = ""
            if (!question.optionA.isNullOrEmpty()) {
                // Empty options are left out and each later one starts on a new line, so two
                // options give "A.xxx\nB.yyy".
                optionContent += "A." + question.optionA
            }
            if (!question.optionB.isNullOrEmpty()) {
                optionContent += "\nB." + question.optionB
            }
            if (!question.optionC.isNullOrEmpty()) {
                optionContent += "\nC." + question.optionC
            }
            if (!question.optionD.isNullOrEmpty()) {
                optionContent += "\nD." + question.optionD
            }
            binding.tvOptions.text = optionContent

            if (question.optionType == 1) {
                binding.tvTip.text = Html.fromHtml("<font color='#C73A37'>操作提示：单选题</font>&nbsp;&nbsp;本题是单选题，请选择答案")
            } else {
                binding.tvTip.text = Html.fromHtml("<font color='#C73A37'>操作提示：多选题</font>&nbsp;&nbsp;本题是多选题，请选择多个答案")
            }

            binding.layoutJudge.visibility = View.GONE
            binding.layoutChoice.visibility = View.VISIBLE
        } else {
            binding.tvOptions.text = ""
            binding.tvTip.text = Html.fromHtml("<font color='#C73A37'>操作提示：判断题</font>&nbsp;&nbsp;本题是判断题，请判断对错")
            binding.layoutJudge.visibility = View.VISIBLE
            binding.layoutChoice.visibility = View.GONE
        }

        if (question.your_answer == 0) {
            binding.tvYourAnswer.visibility = View.GONE
            binding.ivYourAnswer.visibility = View.GONE
            binding.tvAnswerLabel.visibility = View.GONE
            binding.tvRightAnswer.visibility = View.GONE
            binding.ivRightAnswer.visibility = View.GONE
            binding.btnOptionA.setSelected(false)
            binding.btnOptionB.setSelected(false)
            binding.btnOptionC.setSelected(false)
            binding.btnOptionD.setSelected(false)
            binding.btnTrue.setSelected(false)
            binding.btnFalse.setSelected(false)
        } else {
            // optionType 0 is the true/false layout; both icons show the true or false value, the
            // staged one and the correct one, rather than text letters.
            if (question.optionType == 0) {
                binding.tvYourAnswer.visibility = View.GONE
                binding.ivYourAnswer.visibility = View.VISIBLE
                binding.tvAnswerLabel.visibility = View.VISIBLE
                binding.tvRightAnswer.visibility = View.GONE
                binding.ivRightAnswer.visibility = View.VISIBLE
                // Any committed value other than 16, including 32, is shown as False.
                if (question.your_answer != 16) {
                    binding.ivYourAnswer.setImageResource(R.drawable.real_exam_answer_wrong)
                    binding.btnTrue.setSelected(false)
                    binding.btnFalse.setSelected(true)
                } else {
                    binding.ivYourAnswer.setImageResource(R.drawable.real_exam_answer_right)
                    binding.btnTrue.setSelected(true)
                    binding.btnFalse.setSelected(false)
                }

                if (question.answer == 16) {
                    binding.ivRightAnswer.setImageResource(R.drawable.real_exam_answer_right)
                } else {
                    binding.ivRightAnswer.setImageResource(R.drawable.real_exam_answer_wrong)
                }
            } else {
                binding.tvYourAnswer.visibility = View.VISIBLE
                binding.ivYourAnswer.visibility = View.GONE
                binding.tvAnswerLabel.visibility = View.VISIBLE
                binding.tvRightAnswer.visibility = View.VISIBLE
                binding.ivRightAnswer.visibility = View.GONE
                // Choice answers are shown as letters made from the summed flags, e.g. 80 is A
                // plus C.
                binding.tvYourAnswer.text = question.your_answer?.let { flagsToLetters(it) }
                binding.tvRightAnswer.text = flagsToLetters(question.answer)

                if (question.optionType == 2) {
                    // Multiple-choice buttons are restored from the stored flag list, not by
                    // decoding the sum.
                    val multipleAnswer = question.multipleAnswer
                    if (multipleAnswer != null) {
                        binding.btnOptionA.setSelected(
                            multipleAnswer.contains(
                                16
                            )
                        )
                        binding.btnOptionB.setSelected(
                            multipleAnswer.contains(
                                32
                            )
                        )
                        binding.btnOptionC.setSelected(
                            multipleAnswer.contains(
                                64
                            )
                        )
                        binding.btnOptionD.setSelected(
                            multipleAnswer.contains(
                                128
                            )
                        )
                    }
                } else {
                    binding.btnOptionA.setSelected(question.your_answer == 16)
                    binding.btnOptionB.setSelected(question.your_answer == 32)
                    binding.btnOptionC.setSelected(question.your_answer == 64)
                    binding.btnOptionD.setSelected(question.your_answer == 128)
                }
            }
        }
    }

    /**
     * Trims the url, and a blank one opens nothing; a name ending in .gif, in any case, is loaded
     * through Glide's GIF path.
     */
    private fun loadMedia(url: String?, imageView: ImageView) {
        var v: String? = url

        v = v?.trim()?.toString()
        if (!v.isNullOrEmpty()) {
            val lowerCaseV = v.lowercase(Locale.ROOT)
            val isGif = lowerCaseV.endsWith(".gif")
            // The loader is set on PhotoViewer before the viewer starts and skips loading once the
            // activity is finishing.
            PhotoViewer.setImageLoader(object : PhotoViewer.ImageLoader {
                override fun show(iv: ImageView, url: String) {
                    if (!isFinishing) {
                        if (isGif) {
                            Glide.with(this@SimulationRealExamActivity).asGif()
                                .load(url).into(iv)
                        } else {
                            Glide.with(this@SimulationRealExamActivity)
                                .load(url).into(iv)
                        }
                    }
                }
            })
                .setClickSingleImg(v, imageView).start(this)
        }
    }

    /**
     * On a multiple-choice question the D flag is toggled in selectedOptions and the button flips
     * with it; on any other question D replaces the staged single answer and the other three
     * buttons are cleared.
     */
    private fun onOptionDClick(view: View?) {
        val currentTopic = this.questions[this.questionIndex]
        if (currentTopic.your_answer == 0) {
            if (currentTopic.optionType == 2) {
                if (this.selectedOptions.contains(128)) {
                    this.selectedOptions.remove(128)
                } else {
                    this.selectedOptions.add(128)
                }
                binding.btnOptionD.setSelected(!binding.btnOptionD.isSelected())
            } else {
                selectedAnswer = 128
                binding.btnOptionD.setSelected(true)
                binding.btnOptionA.setSelected(false)
                binding.btnOptionC.setSelected(false)
                binding.btnOptionB.setSelected(false)
            }
        } else {
            this.showToast("这道题已经答过，不能重新作答")
        }
    }

    /**
     * Stages True (16) and sets the icons at once; showQuestion redraws them from the committed
     * values after Next.
     */
    private fun onTrueClick(view: View?) {
        val currentTopic = this.questions[this.questionIndex]

        if (currentTopic.your_answer == 0) {
            selectedAnswer = 16
            binding.btnTrue.setSelected(true)
            binding.btnFalse.setSelected(false)
            binding.ivYourAnswer.setVisibility(View.VISIBLE)
            binding.ivRightAnswer.setImageResource(R.drawable.real_exam_answer_right)
        } else {
            this.showToast("当前题目已经答过")
        }
    }

    private fun onFalseClick(view: View?) {
        val currentTopic = this.questions[this.questionIndex]

        if (currentTopic.your_answer == 0) {
            selectedAnswer = 32
            binding.btnTrue.setSelected(false)
            binding.btnFalse.setSelected(true)
            binding.ivYourAnswer.setVisibility(View.VISIBLE)
            binding.ivRightAnswer.setImageResource(R.drawable.real_exam_answer_wrong)
        } else {
            this.showToast("当前题目已经答过")
        }
    }

    /**
     * Moving back throws away whatever was staged on the current question without committing it.
     */
    private fun onPrevClick(view: View?) {
        if (this.questionIndex > 0) {
            questionIndex--
            this.selectedOptions.clear()
            selectedAnswer = 0
            this.showQuestion(this.questions[this.questionIndex])
            gridAdapter.selectedPosition = this.questionIndex
            gridAdapter.notifyDataSetChanged()
        }
    }

    // Records the pending answer of the current question and moves on; ids are uploaded once 20 are collected
    private fun onNextClick(view: View?) {
        if (this.questionIndex < this.questions.size - 1) {
            // The index moves on before grading, so the question being graded is at questionIndex
            // - 1 while the next one is shown.
            val previousQuestion = this.questions[this.questionIndex]

            questionIndex++
            if (previousQuestion.your_answer == 0) {
                // For multiple choice the staged flags are summed, e.g. A and C give 16 + 64 = 80,
                // which must equal the stored answer to count as correct.
                if (previousQuestion.optionType == 2) selectedAnswer = this.selectedOptions.sum()

                val finalAnswer = selectedAnswer
                // A copy is stored, so the clear of selectedOptions at the end doesn't empty the
                // list kept on the question.
                val options = ArrayList(this.selectedOptions)

                (this.questionIndex - 1).let {
                    questions[it].your_answer = finalAnswer
                    questions[it].multipleAnswer = options
                }

                this.showQuestion(this.questions[this.questionIndex])

                gridAdapter.selectedPosition = this.questionIndex
                // The adapter item is updated only when something was chosen; a skipped question
                // keeps your_answer 0 and can still be answered later.
                if (selectedAnswer != 0) {
                    gridAdapter.getItem(this.questionIndex - 1).also {
                        it.your_answer = finalAnswer
                        it.multipleAnswer = options
                    }
                }
                gridAdapter.notifyDataSetChanged()

                // A skipped question, finalAnswer 0, is graded neither wrong nor correct here.
                if (finalAnswer != 0 && finalAnswer != previousQuestion.answer) {
                    wrongCount++
                    if (!wrongQuestionIds.contains(previousQuestion.questionId)) {
                        wrongQuestionIds.add(previousQuestion.questionId!!)
                        // The upload fires whenever the two lists together hold 20 or more ids,
                        // and statisticsResult then empties them.
                        if (correctQuestionIds.size + wrongQuestionIds.size >= 20) {
                            uploadAnswers()
                        }
                    }

                    viewModel.addWrong(previousQuestion.questionId!!, subject)

                    // Subject 4 allows 5 wrong answers and other subjects 10; e.g. on subject 1
                    // the 11th wrong answer opens the exit dialog type 3 instead of the
                    // learn-wrong dialog.
                    if (subject == 4) {
                        if (wrongCount > 5) {
                            showExitDialog(3)
                        } else {
                            showLearnWrongDialog(previousQuestion)
                        }
                    } else {
                        if (wrongCount > 10) {
                            showExitDialog(3)
                        } else {
                            showLearnWrongDialog(previousQuestion)
                        }
                    }
                }

                if (finalAnswer == previousQuestion.answer) {
                    correctCount++
                    if (!correctQuestionIds.contains(previousQuestion.questionId)) {
                        correctQuestionIds.add(previousQuestion.questionId!!)
                        if (correctQuestionIds.size + wrongQuestionIds.size >= 20) {
                            uploadAnswers()
                        }
                    }
                }
            } else {
                showQuestion(this.questions[this.questionIndex])

                gridAdapter.selectedPosition = this.questionIndex
                gridAdapter.notifyDataSetChanged()
            }
            this.selectedOptions.clear()
            selectedAnswer = 0
        } else if (this.questionIndex == this.questions.size - 1) {
            // The last question is committed and graded like the others, but the index stays put
            // and the same question is redrawn to show its result.
            val lastQuestion = this.questions[this.questionIndex]

            if (lastQuestion.your_answer == 0) {
                if (lastQuestion.optionType == 2) selectedAnswer =
                    this.selectedOptions.sum()

                val finalAnswer: Int = selectedAnswer
                val options = ArrayList(this.selectedOptions)

                this.questions[this.questionIndex].also {
                    it.your_answer = finalAnswer
                    it.multipleAnswer = options
                }

                this.showQuestion(this.questions[this.questionIndex])

                gridAdapter.selectedPosition = this.questionIndex
                if (selectedAnswer != 0) {
                    gridAdapter.getItem(this.questionIndex).also {
                        it.your_answer = finalAnswer
                        it.multipleAnswer = options
                    }
                }
                gridAdapter.notifyDataSetChanged()

                if (finalAnswer != 0 && finalAnswer != lastQuestion.answer) {
                    wrongCount++
                    if (!wrongQuestionIds.contains(lastQuestion.questionId)) {
                        wrongQuestionIds.add(lastQuestion.questionId!!)
                        if (correctQuestionIds.size + wrongQuestionIds.size >= 20) {
                            uploadAnswers()
                        }
                    }

                    viewModel.addWrong(lastQuestion.questionId!!, subject)

                    if (subject == 4) {
                        if (wrongCount > 5) {
                            showExitDialog(3)
                        } else {
                            showLearnWrongDialog(lastQuestion)
                        }
                    } else {
                        if (wrongCount > 10) {
                            showExitDialog(3)
                        } else {
                            showLearnWrongDialog(lastQuestion)
                        }
                    }
                }

                if (finalAnswer == lastQuestion.answer) {
                    correctCount++
                    if (!correctQuestionIds.contains(lastQuestion.questionId)) {
                        correctQuestionIds.add(lastQuestion.questionId!!)
                        if (correctQuestionIds.size + wrongQuestionIds.size >= 20) {
                            uploadAnswers()
                        }
                    }
                }
            } else {
                // Pressing Next again on a committed last question only redraws it.
                showQuestion(this.questions[this.questionIndex])

                gridAdapter.selectedPosition = this.questionIndex
                gridAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Same staging rules as onOptionDClick, with the A flag 16.
     */
    private fun onOptionAClick(view: View?) {
        val currentTopic = this.questions[this.questionIndex]
        if (currentTopic.your_answer == 0) {
            if (currentTopic.optionType == 2) {
                if (this.selectedOptions.contains(16)) {
                    this.selectedOptions.remove(16)
                } else {
                    this.selectedOptions.add(16)
                }
                binding.btnOptionA.setSelected(!binding.btnOptionA.isSelected())
            } else {
                selectedAnswer = 16
                binding.btnOptionA.setSelected(true)
                binding.btnOptionB.setSelected(false)
                binding.btnOptionC.setSelected(false)
                binding.btnOptionD.setSelected(false)
            }
        } else {
            this.showToast("这道题已经答过，不能重新作答")
        }
    }

    /**
     * Same staging rules as onOptionDClick, with the B flag 32.
     */
    private fun onOptionBClick(view: View?) {
        val currentTopic = this.questions[this.questionIndex]
        if (currentTopic.your_answer == 0) {
            if (currentTopic.optionType == 2) {
                if (this.selectedOptions.contains(32)) {
                    this.selectedOptions.remove(32)
                } else {
                    this.selectedOptions.add(32)
                }
                binding.btnOptionB.setSelected(!binding.btnOptionB.isSelected())
            } else {
                selectedAnswer = 32
                binding.btnOptionB.setSelected(true)
                binding.btnOptionA.setSelected(false)
                binding.btnOptionC.setSelected(false)
                binding.btnOptionD.setSelected(false)
            }
        } else {
            this.showToast("这道题已经答过，不能重新作答")
        }
    }

    /**
     * Same staging rules as onOptionDClick, with the C flag 64.
     */
    private fun onOptionCClick(view: View?) {
        val currentTopic = this.questions[this.questionIndex]
        if (currentTopic.your_answer == 0) {
            if (currentTopic.optionType == 2) {
                if (this.selectedOptions.contains(64)) {
                    this.selectedOptions.remove(64)
                } else {
                    this.selectedOptions.add(64)
                }
                binding.btnOptionC.setSelected(!binding.btnOptionC.isSelected())
            } else {
                selectedAnswer = 64
                binding.btnOptionC.setSelected(true)
                binding.btnOptionA.setSelected(false)
                binding.btnOptionB.setSelected(false)
                binding.btnOptionD.setSelected(false)
            }
        } else {
            this.showToast("这道题已经答过，不能重新作答")
        }
    }
}
