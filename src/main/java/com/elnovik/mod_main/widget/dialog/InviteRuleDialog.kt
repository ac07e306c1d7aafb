/*
 * A dialog fragment centred on screen at full width that shows read-only text from `text`, copied
 * into `tvContent` once in `onViewCreated`. Because of that, `text` must be assigned before the
 * view is created. Its close button dismisses with `dismissAllowingStateLoss` and ignores repeat
 * taps for 600 ms, using a flag cleared after a coroutine delay.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elnovik.mod_base.R
import com.elnovik.mod_main.databinding.DialogInviteRuleBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InviteRuleDialog : DialogFragment() {

    /**
     * Assigned to the content view unconditionally, so leaving it empty shows an empty body.
     */
    var text: String = ""
    private lateinit var mBinding: DialogInviteRuleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = DialogInviteRuleBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Centred rather than bottom-aligned, at full width and content height, with no window
        // animation set here.
        dialog!!.window?.let {
            it.setGravity(Gravity.CENTER)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.ivClose.setOnClickListener(CloseClickListener(this, 600L))

        mBinding.tvContent.text = text
    }

    class CloseClickListener(
        private val dialog: InviteRuleDialog,
        private val delayMillis: Long,
    ) : View.OnClickListener {
        private var isSingleClick = false
        override fun onClick(v: View?) {
            //开启协程
            MainScope().launch {
                //重复点击时直接返回
                if (isSingleClick) return@launch
                // `dismissAllowingStateLoss` lets the dismissal proceed even after the host's
                // state has been saved, where plain `dismiss` would throw.
                dialog.dismissAllowingStateLoss()
                // Set after dismissing, so a second tap within `delayMillis` returns without
                // dismissing again.
                isSingleClick = true
                //协程延迟
                delay(delayMillis)
                isSingleClick = false
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
    }
}
