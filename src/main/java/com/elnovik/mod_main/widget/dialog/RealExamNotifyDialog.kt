/*
 * Shows the exam rules before a real-exam run and closes when the confirm button is tapped.
 * onCreate sets the style, onCreateView inflates the view, onStart sizes the window, and
 * onViewCreated fills in the fixed rules text and the click handler.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elnovik.mod_base.R
import com.elnovik.mod_main.databinding.DialogRealExamNotifyBinding

/**
 * 真实考场：进入考试前的考试须知，点击“开始考试”关闭后开始答题。
 */
class RealExamNotifyDialog : DialogFragment() {

    private lateinit var binding: DialogRealExamNotifyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRealExamNotifyBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window?.setGravity(Gravity.CENTER)
        // The window exists only once the dialog has been created, so sizing happens in onStart:
        // full width, content height.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvContent.text = "1. 考试时间到后系统自动交卷；\n" +
            "2. 选择答案后点击“下一题”确认，确认后不能修改；\n" +
            "3. 答错题目会显示正确答案，错题达到上限视为考试不及格；\n" +
            "4. 中途离开考试视为交卷。"
        // dismissAllowingStateLoss lets the tap close the dialog even after the host has saved its
        // state.
        binding.tvConfirm.setOnClickListener { dismissAllowingStateLoss() }
    }
}
