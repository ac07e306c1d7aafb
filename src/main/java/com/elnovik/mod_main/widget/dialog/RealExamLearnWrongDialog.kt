/*
 * Shows a dialog about an exam question answered wrongly: it fills in the skill text and both
 * answers from the given question, then closes itself on a tap or after ten seconds. onViewCreated
 * attaches two click listeners that dismiss the dialog and starts the countdown before it renders
 * the question. The countdown uses a Timer task that counts down on a background thread and posts
 * each label update to the main looper. The timer is kept in countdownTimer, so a restart or
 * onDestroyView can cancel it.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.bean3.Question
import com.elnovik.mod_base.R
import com.elnovik.mod_base.ktx.flagsToLetters
import com.elnovik.mod_main.databinding.DialogRealExamWrongLearnBinding
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RealExamLearnWrongDialog : DialogFragment() {
    private lateinit var mBinding: DialogRealExamWrongLearnBinding

    // 输入属性question: Question?，能实现在xxxDialog中接收到传参
    var question: Question ?= null

    /**
     * Holds the running timer so that startCountdown can replace it and onDestroyView can stop
     * further ticks.
     */
    private var countdownTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, or it does not apply.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // mBinding is assigned here, and onViewCreated and the countdown label read it later.
        mBinding = DialogRealExamWrongLearnBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window
        window?.setGravity(Gravity.CENTER)
        // The window only exists once the dialog is started, so the dialog is centered at full
        // width and content height here.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }


    /**
     * Each tap launches a coroutine that dismisses the dialog unless the flag is set. It then
     * keeps the flag set for delayMillis, so repeated taps in that window do nothing.
     */
    class CloseClickListener(private val isSingleClick: BooleanRef, private val clickedView: View, private val delayMillis: Long, private val dialog: RealExamLearnWrongDialog) : View.OnClickListener {
        override fun onClick(view: View) {
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }
                dialog.dismissAllowingStateLoss()
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    /**
     * Works the same way as CloseClickListener. Each button gets its own BooleanRef, so the two
     * guards do not block each other.
     */
    class ConfirmClickListener(private val isSingleClick: BooleanRef, private val clickedView: View, private val delayMillis: Long, private val dialog: RealExamLearnWrongDialog) : View.OnClickListener {
        override fun onClick(view: View) {
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }
                dialog.dismissAllowingStateLoss()
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ivClose.setOnClickListener(
            CloseClickListener(
                BooleanRef(),
                mBinding.ivClose,
                600L,
                this
            )
        )
        mBinding.tvConfirm.setOnClickListener(
            ConfirmClickListener(
                BooleanRef(),
                mBinding.tvConfirm,
                600L,
                this
            )
        )

        // The countdown starts before question is read, so the dialog closes on time even when
        // question is null.
        startCountdown()
        question?.let {
            mBinding.tvSkill.text = question?.skillTxt
            // If optionType is 0, the answers are shown as right or wrong images. Any other
            // optionType shows the answers as letter text instead.
            if (it.optionType == 0) {
                mBinding.tvYourAnswer.visibility = View.GONE
                mBinding.tvAnswer.visibility = View.GONE
                mBinding.ivYourAnswer.visibility = View.VISIBLE
                mBinding.ivAnswer.visibility = View.VISIBLE
                // An answer of exactly 16 shows the right image, and every other value, including
                // null, shows the wrong one.
                if (it.answer == 16) {
                    mBinding.ivAnswer.setImageResource(com.elnovik.mod_main.R.drawable.real_exam_answer_right)
                } else {
                    mBinding.ivAnswer.setImageResource(com.elnovik.mod_main.R.drawable.real_exam_answer_wrong)
                }
                if (it.your_answer == 16) {
                    mBinding.ivYourAnswer.setImageResource(com.elnovik.mod_main.R.drawable.real_exam_answer_right)
                } else {
                    mBinding.ivYourAnswer.setImageResource(com.elnovik.mod_main.R.drawable.real_exam_answer_wrong)
                }
            } else {
                mBinding.tvYourAnswer.visibility = View.VISIBLE
                mBinding.tvAnswer.visibility = View.VISIBLE
                mBinding.ivYourAnswer.visibility = View.GONE
                mBinding.ivAnswer.visibility = View.GONE
                // A null answer sets the text to null, which leaves the label empty.
                mBinding.tvYourAnswer.text = it.your_answer?.let { it1 -> flagsToLetters(it1) }
                mBinding.tvAnswer.text = it.answer?.let { it1 -> flagsToLetters(it1) }

            }

        }
    }


    private fun startCountdown() {
        // The count is shared between the task and the posted label updates, and it starts at 10.
        val remaining = IntRef()
        remaining.element = 10
        val handler = Handler(Looper.getMainLooper())
        val timer = Timer()
        // Any earlier timer is cancelled before being replaced, so only one countdown is ticking
        // at a time.
        countdownTimer?.cancel()
        countdownTimer = timer
        // The task runs at once and then every 1000 ms. The label shows 9 first and 0 at 9000 ms,
        // and the run at 10000 ms finds zero and dismisses the dialog.
        timer.schedule(CountdownTask(remaining, timer,this,handler), 0, 1000)
    }

    override fun onDestroyView() {
        // Cancelling the timer here stops new ticks from posting label updates after the binding's
        // view is gone.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onDestroyView()
    }

    private class CountdownTask(
        private val remaining: IntRef,
        private val timer: Timer,
        private val dialog: RealExamLearnWrongDialog,
        private val handler: Handler
    ) : TimerTask() {
        override fun run() {
            // Once the count reaches zero, the timer cancels itself, so this branch runs only
            // once.
            if (remaining.element == 0) {
                timer.cancel()
                timer.purge()
                dialog.dismissAllowingStateLoss()
            } else {
                // The count is lowered on the timer thread, but the label change is posted to the
                // main looper because views may only be touched there.
                remaining.element--
                handler.post { showCountdown(dialog, remaining) }
            }
        }

        companion object {
            private fun showCountdown(dialog: RealExamLearnWrongDialog, remaining: IntRef) {
                // The label tells the user that the page will close after the given number of
                // seconds and return to the exam.
                dialog.mBinding.tvCountdown.text = "页面将在" + remaining.element + "秒后自动关闭，返回考试界面"
            }
        }
    }
}
