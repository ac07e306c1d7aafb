/*
 * Shows an exam result dialog that maps an integer score to a title, an HTML note and, for the two
 * highest bands, blue circle backgrounds. The caller sets score and onConfirm on the instance
 * before showing it, because onViewCreated reads score only once, when it builds the view. The
 * confirm button runs onConfirm and then dismisses, while the close button only dismisses.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elnovik.mod_base.R
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_main.R as RR
import com.elnovik.mod_main.databinding.DialogExamSubmitBinding

class ExamSubmitDialog : DialogFragment() {

    lateinit var mBinding: DialogExamSubmitBinding

    /**
     * Read only in onViewCreated, so a change after the view is built is not shown; the bands end
     * at 60, 90, 95 and 100.
     */
    var score = 0

    var onConfirm: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the base module's dialog style in onCreate, before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = DialogExamSubmitBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window?.setGravity(Gravity.CENTER)
        // Makes the window full width, as tall as its content and centred.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var title = ""
        var note = ""
        // The first matching branch wins, so a score of 93 fails the first two checks and lands in
        // the 95 band with blue backgrounds, while a score above 100 matches none, leaving title
        // and note empty and the circles unchanged.
        when {
            score <= 60 -> {
                title = "潜力学员"
                note = "正确率<font color='#FF4B3B'>较低</font>，继续努力，预计成绩不错"
            }
            score <= 90 -> {
                title = "优秀学员"
                note = "正确率<font color='#FF4B3B'>及格</font>，继续考试，预计可过关"
            }
            score <= 95 -> {
                title = "精英学员"
                note = "正确率<font color='#FF4B3B'>较高</font>，继续加油，正确更高"
                mBinding.flCircle1.setBackgroundResource(RR.drawable.shape_practice_result_blue_bg_1)
                mBinding.flCircle2.setBackgroundResource(RR.drawable.shape_practice_result_blue_bg_2)
            }
            score <= 100 -> {
                title = "驾考大神"
                note = "正确率<font color='#FF4B3B'>极高</font>，继续保持，轻松过关"
                mBinding.flCircle1.setBackgroundResource(RR.drawable.shape_practice_result_blue_bg_1)
                mBinding.flCircle2.setBackgroundResource(RR.drawable.shape_practice_result_blue_bg_2)
            }
        }
        mBinding.tvRate.text = score.toString()
        mBinding.tvTitle.text = title
        // The note holds font tags, so it is parsed as HTML to show the marked word in red instead
        // of printing the tags.
        mBinding.tvNotify.text = Html.fromHtml(note)
        mBinding.tvConfirm.click {
            // The callback runs before dismissal; with no callback set, confirm just closes the
            // dialog.
            onConfirm?.invoke()
            dismissAllowingStateLoss()
        }
        mBinding.tvClose.click {
            dismissAllowingStateLoss()
        }
    }

    override fun dismiss() {
        super.dismiss()
    }
}
