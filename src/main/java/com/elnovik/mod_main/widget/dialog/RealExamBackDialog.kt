/*
 * A centered, full-width dialog whose texts and confirm behaviour depend on type, which callers
 * must set, along with the callbacks, before the view is created, since onViewCreated reads it
 * only once. Every button dismisses the dialog, and a per-button flag held for 600 ms ignores
 * repeated taps. Cancel always runs cancelCallback first, while confirm runs confirmCallback only
 * for type 3.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elnovik.mod_base.R
import com.elnovik.mod_main.databinding.DialogRealExamBackBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RealExamBackDialog : DialogFragment() {

    private lateinit var binding: DialogRealExamBackBinding

    /**
     * Values other than 1, 2 or 3 keep the layout's default texts, and confirm then only
     * dismisses.
     */
    var type = 0  // 1-交卷 2-离开考试 3-考试不及格
    var cancelCallback: (() -> Unit)? = null
    var confirmCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRealExamBackBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so the full width and centered gravity are
        // applied here.
        val window = dialog!!.window
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //（防抖）
        var isSingleClick = false
        binding.ivClose.setOnClickListener {
            MainScope().launch {
                // The coroutine runs on the main thread, so queued taps see the flag raised by the
                // first one, which is cleared 600 ms later.
                if (isSingleClick) return@launch
                dismissAllowingStateLoss()
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
        var isSingleClick1 = false
        binding.tvConfirm.setOnClickListener {
            MainScope().launch {
                if (isSingleClick1) return@launch
                dismissAllowingStateLoss()
                isSingleClick1 = true
                delay(600)
                isSingleClick1 = false
            }
        }

        var isSingleClick3 = false
        binding.tvCancel.setOnClickListener {
            MainScope().launch {
                if (isSingleClick3) return@launch
                // The callback runs before dismissal is requested.
                cancelCallback?.invoke()
                dismissAllowingStateLoss()
                isSingleClick3 = true
                delay(600)
                isSingleClick3 = false
            }
        }

        var isSingleClick4 = false
        binding.tvConfirm.setOnClickListener {
            MainScope().launch {
                if (isSingleClick4) return@launch
                // For types 1 and 2 confirm only dismisses the dialog.
                if(type == 3){
                    confirmCallback?.invoke()
                }
                dismissAllowingStateLoss()
                isSingleClick4 = true
                delay(600)
                isSingleClick4 = false
            }
        }

        // Type 3 also replaces the title, while types 1 and 2 keep the layout's title.
        when (type) {
            1 -> {
                binding.tvContent.text = "确定提交吗？"
                binding.tvCancel.text = "确定交卷"
                binding.tvConfirm.text = "继续答题"
            }

            2 -> {
                binding.tvContent.text = "若您离开考试，则视为自动交卷，请确认是否离开？"
                binding.tvCancel.text = "确认离开"
                binding.tvConfirm.text = "继续答题"
            }

            3 -> {
                binding.tvTitle.text = "考试不及格"
                binding.tvContent.text = "错题次数达到上限，本次考试不及格。"
                binding.tvCancel.text = "确认离开"
                binding.tvConfirm.text = "重新考试"
            }
        }
    }
}
