/*
 * Shows a centered, full-width dialog that cannot be cancelled and has three buttons: close, watch
 * video and open VIP. The host sets the public text, callback and vipResource fields before the
 * view is created. Close runs confirmAction and then the overridden dismissAllowingStateLoss,
 * which runs dismissAction before the dialog is removed. Each button handler runs in a main-thread
 * coroutine and uses its own flag to ignore repeat taps for 600 ms.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.bean3.PlaceholderBean
import com.elnovik.mod_base.R
import com.elnovik.mod_main.databinding.DialogRewardVideoRealExamBinding
import com.elnovik.mod_main.viewmodel.VipCenterViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import router.AppRouter
import util.ToastUtil

/**
 * 激励视频真题弹窗：关闭、观看视频、开通VIP 三个按钮。
 */
class RewardVideoRealExamDialog : DialogFragment() {
    private lateinit var mBinding: DialogRewardVideoRealExamBinding
    private var viewModel: VipCenterViewModel? = null
    var callback: PlaceholderBean? = null
    var confirmAction: (() -> Unit)? = null // 关闭按钮点击事件
    var dismissAction: (() -> Unit)? = null // 隐藏事件
    var cancelAction: (() -> Unit)? = null

    var spannedContent: SpannableString = SpannableString("")
    var contentText = "免费观看视频"
    var maxCount : Int = 5
    var vipResource : Int = 31

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.DialogStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogRewardVideoRealExamBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[VipCenterViewModel::class.java]
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Window settings are applied in onStart, when the dialog's window exists, so they are
        // re-applied each time the fragment starts. setCancelable(false) also blocks the back key.
        dialog!!.window?.setGravity(Gravity.CENTER)
        dialog!!.setCancelable(false) // 设置dialog中点击空白处不可取消
        dialog!!.setCanceledOnTouchOutside(false)
        val window = dialog!!.window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text is copied into the views only here, so later changes to spannedContent or
        // contentText do not reach the screen.
        mBinding.tvContent.text = spannedContent
        mBinding.tvConfirm.text = contentText

        // 弹窗关闭按钮
        var singleClickClose = false
        mBinding.ivClose.setOnClickListener {
            MainScope().launch {
                // If a second tap lands within 600 ms of an accepted one, it finds the flag still
                // true and returns. MainScope runs on the main thread, so the three flags are only
                // touched from one thread.
                if (singleClickClose) return@launch
                confirmAction?.invoke()
                // This goes through the override below, so dismissAction fires right after
                // confirmAction.
                this@RewardVideoRealExamDialog.dismissAllowingStateLoss()
                singleClickClose = true
                delay(600)
                singleClickClose = false
            }
        }

        // 点击观看视频
        var singleClickConfirm = false
        mBinding.tvConfirm.setOnClickListener {
            MainScope().launch {
                if (singleClickConfirm) return@launch
                showRewardAd()
                singleClickConfirm = true
                delay(600)
                singleClickConfirm = false
            }

        }

        // 点击前往开通会员
        var singleClickVip = false
        mBinding.tvToVip.setOnClickListener {
            MainScope().launch {
                if (singleClickVip) return@launch
                val bundle = Bundle()
                // The route receives vipResource under the key "VipResource", which is 31 unless
                // the host changes it. The dialog stays open while navigating.
                bundle.putInt("VipResource", vipResource)
                AppRouter.navigate("/basic_moduleVipCenterActivity", bundle)
                singleClickVip = true
                delay(600)
                singleClickVip = false
            }
        }
    }

    private fun showRewardAd() {
        // 目前仅用toast提示。
        ToastUtil.show("展示激励视频广告")
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        // dismissAction runs only on this path, before the fragment is removed; the dismiss()
        // override adds nothing to super.
        dismissAction?.invoke()
        super.dismissAllowingStateLoss()
    }
}
