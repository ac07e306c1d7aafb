/*
 * Shows a non-cancelable, centered dialog with a message, a confirm button, a close icon and a
 * link to the VIP center. Callers set its public fields or call the setters before it is shown.
 * onViewCreated copies the message and button text into the views once and wires three click
 * handlers. Each handler ignores repeat clicks for 600 ms.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.elnovik.mod_base.R
import com.elnovik.mod_main.databinding.DialogRewardVideoBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import router.AppRouter

class RewardVideoDialog : DialogFragment() {
    lateinit var mBinding: DialogRewardVideoBinding
    @JvmField var closeCallback: (() -> Unit)? = null //关闭时
    @JvmField var dismissCallback: (() -> Unit)? = null
    @JvmField var confirmCallback: (() -> Unit)? = null
    /**
     * Sent as the "VipResource" int extra when the VIP route opens; setRewardType and
     * setVipResource both write it.
     */
    @JvmField var vipResource: Int = 0 //前往会员中心的标识
    @JvmField var message: SpannableString = SpannableString("")
    @JvmField var buttonText: String = "免费观看视频"
    @JvmField var countdownSeconds: Int = 5

    fun setCloseCallback(value: () -> Unit) { closeCallback = value }
    fun setDismissCallback(value: () -> Unit) { dismissCallback = value }
    fun setConfirmCallback(value: () -> Unit) { confirmCallback = value }
    fun setRewardType(value: Int) { vipResource = value }
    fun setVipResource(value: Int) { vipResource = value }
    fun setContent(value: SpannableString) { message = value }
    fun setMessage(value: SpannableString) { message = value }
    fun setButtonText(value: String) { buttonText = value }
    fun setCountdownSeconds(value: Int) { countdownSeconds = value }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Runs dismissCallback before the dialog goes away; dismiss() calls super directly and skips
     * it.
     */
    override fun dismissAllowingStateLoss() {
        dismissCallback?.invoke()
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a container; onViewCreated reads mBinding, so it relies on this running
        // first.
        mBinding = DialogRewardVideoBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so layout and cancel flags are set here; with back
        // and outside taps disabled, the close icon is the only built-in way out.
        val window = dialog!!.window
        window?.setGravity(Gravity.CENTER)
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Values are read once here, so setters called after this point do not change the views.
        mBinding.tvMessage.text = message
        mBinding.tvConfirm.text = buttonText
        // This flag is local to the listener; it stays true for 600 ms after a handled tap, and
        // taps in that window return early.
        var isCloseSingleClick = false
        mBinding.ivClose.setOnClickListener {
            // MainScope runs on the main thread, so these coroutines check and set the flag one at
            // a time.
            MainScope().launch {
                if (isCloseSingleClick) return@launch
                closeCallback?.invoke()
                // closeCallback has already run, and dismissAllowingStateLoss then fires
                // dismissCallback, so close always comes before dismiss.
                dismissAllowingStateLoss()
                isCloseSingleClick = true
                delay(600)
                isCloseSingleClick = false
            }
        }
        var isConfirmSingleClick = false
        mBinding.tvConfirm.setOnClickListener {
            MainScope().launch {
                if (isConfirmSingleClick) return@launch
                onConfirm()
                isConfirmSingleClick = true
                delay(600)
                isConfirmSingleClick = false
            }
        }
        var isVipSingleClick = false
        mBinding.tvToVip.setOnClickListener {
            MainScope().launch {
                if (isVipSingleClick) return@launch
                AppRouter.buildRequest("/basic_moduleVipCenterActivity").withInt("VipResource", vipResource).navigation()
                isVipSingleClick = true
                delay(600)
                isVipSingleClick = false
            }
        }
    }

    /**
     * 确认按钮点击
     */
    fun onConfirm() {
    }
}
