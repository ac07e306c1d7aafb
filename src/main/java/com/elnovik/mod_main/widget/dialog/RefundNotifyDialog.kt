/*
 * Shows a bottom-anchored dialog explaining refund conditions, with two buttons and partly
 * highlighted body text. The style is set in onCreate, the binding is built in onCreateView and
 * used in onViewCreated, and the window is sized in onStart. Confirm opens a web screen through
 * the router and dismisses; cancel runs the optional callback and dismisses.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elnovik.mod_base.R
import com.elnovik.mod_main.databinding.DialogRefundNotifyBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import router.AppRouter

class RefundNotifyDialog : DialogFragment() {
    lateinit var mBinding: DialogRefundNotifyBinding
    /**
     * Run only by the cancel button, before dismissal; the confirm button never invokes it.
     */
    var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the full width comes from setLayout in onStart.
        mBinding = DialogRefundNotifyBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied each time the fragment starts, so they hold once the dialog
        // is showing.
        val window = dialog!!.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialogAnimation)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Further clicks are ignored for 600 ms after a handled click
        val confirmClicked = Ref.BooleanRef()
        mBinding.tvConfirm.setOnClickListener {
            MainScope().launch {
                // The flag is checked and set in one main-thread run with no suspension in
                // between, so a second click's coroutine that starts before the delay ends sees
                // true and exits.
                if (confirmClicked.element) return@launch
                val bundle = Bundle()
                bundle.putString("url", "https://api.service.example/?s=V1.Tutorial.Screenshot")
                AppRouter.navigate("/basic_module/WebActivity", bundle)
                dismissAllowingStateLoss()
                confirmClicked.element = true
                delay(600L)
                confirmClicked.element = false
            }
        }
        // A separate flag, so a recent confirm click does not block cancel.
        val cancelClicked = Ref.BooleanRef()
        mBinding.tvCancel.setOnClickListener {
            MainScope().launch {
                if (cancelClicked.element) return@launch
                callback?.invoke()
                dismissAllowingStateLoss()
                cancelClicked.element = true
                delay(600L)
                cancelClicked.element = false
            }
        }
        val spanStr = "申请不过包退，需要您参加车管所组织的科目一或科目四正式考试且未通过才可以申请哦。为了避免申请不通过，请先确认是否已经参加正式考试。若您已参加正式考试且未通过，请点击下方按钮，同时仔细阅读截图教程，根据截图教程截图后再提交哦。"
        val tvContentSpan = SpannableString(spanStr)
        // The base color covers the whole text first; the theme-colored spans added after it take
        // effect over it within their ranges.
        tvContentSpan.setSpan(
            ForegroundColorSpan(resources.getColor(com.elnovik.mod_main.R.color.colorThirdText61)),
            0, spanStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Offsets are character indices with the end excluded: 25 to 29 colors four characters and
        // 30 to 33 colors three, so changing the text means updating them.
        tvContentSpan.setSpan(
            ForegroundColorSpan(resources.getColor(com.elnovik.mod_main.R.color.colorTheme)),
            25, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvContentSpan.setSpan(
            ForegroundColorSpan(resources.getColor(com.elnovik.mod_main.R.color.colorTheme)),
            30, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.tvContent.text = tvContentSpan
    }
}
