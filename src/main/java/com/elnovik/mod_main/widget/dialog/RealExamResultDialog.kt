/*
 * Result card shown after a real-exam submission. The caller sets the score, student name and
 * optionally onFinished before showing it, and onViewCreated writes them into the views. Tapping
 * confirm dismisses the card and then calls onFinished.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elnovik.mod_base.R
import com.elnovik.mod_main.databinding.DialogRealExamResultBinding

/**
 * 真实考场交卷后的成绩单：考生姓名、成绩（满分 100）和是否合格，点击“确定”后回调 onFinished。
 */
class RealExamResultDialog : DialogFragment() {

    private lateinit var binding: DialogRealExamResultBinding
    /**
     * Kept only in memory and read once in onViewCreated, so values must be set before the view is
     * created; the defaults are 0 and an empty name.
     */
    private var score = 0
    private var studentName = ""

    // 点击“确定”关闭成绩单后的回调
    var onFinished: (() -> Unit)? = null

    fun setScore(score: Int) {
        this.score = score
    }

    fun setStudentName(name: String) {
        studentName = name
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRealExamResultBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvName.text = "考生：$studentName"
        binding.tvScore.text = "成绩：${score}分"
        // 90 分及格（满分 100）
        binding.tvPass.text = if (score >= PASS_SCORE) "合格" else "不合格"
        // The dialog is dismissed first and onFinished runs afterwards; if onFinished is null, the
        // tap only closes the card.
        binding.tvConfirm.setOnClickListener {
            dismissAllowingStateLoss()
            onFinished?.invoke()
        }
    }

    companion object {
        /**
         * Inclusive threshold: a score of 90 shows 合格 and 89 shows 不合格.
         */
        const val PASS_SCORE = 90
    }
}
