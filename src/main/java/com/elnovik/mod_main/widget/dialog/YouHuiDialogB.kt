/*
 * Shows a centred offer dialog with a remaining-count number, a WeChat or Alipay payment choice
 * and a confirm button labelled with the price. The host sets the price, upgrade flag, initial pay
 * type and callbacks through the setters before the dialog is shown. onCreateView reads the count
 * from UserManager and gets a fragment-scoped VipCenterViewModel. onViewCreated then wires the
 * click handlers and observers and requests the pay configuration. Each click handler runs in a
 * coroutine, and a local flag makes it ignore repeat taps for 600 ms.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.elnovik.mod_base.R
import com.elnovik.mod_main.databinding.DialogYouhuiBBinding
import com.elnovik.mod_main.viewmodel.VipCenterViewModel
import user.UserManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class YouHuiDialogB : DialogFragment() {

    private lateinit var mBinding: DialogYouhuiBBinding

    private var viewModel: VipCenterViewModel? = null
    private var amount = 0 // 剩余次数
    private var priceText: String = ""
    private var alipaySelected = false // 是否支付宝
    private var upgrade = false // 是否升级vip
    private var payTypeCallback: ((Boolean)->Unit)? = null // 是否选中支付宝
    private var cancelCallback: (()->Unit)? = null
    private var confirmCallback: (()->Unit)? = null

    /**
     * priceText, upgrade and alipaySelected are read once in onViewCreated, so set them before the
     * view is created; the callbacks are read only when a click happens.
     */
    fun setPriceText(value: String) { priceText = value }
    fun setAlipaySelected(value: Boolean) { alipaySelected = value }
    fun setUpgrade(value: Boolean) { upgrade = value }
    fun setPayTypeCallback(value: (Boolean) -> Unit) { payTypeCallback = value }
    fun setCancelCallback(value: () -> Unit) { cancelCallback = value }
    fun setConfirmCallback(value: () -> Unit) { confirmCallback = value }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL, with the theme taken from the base module.
        setStyle(0, R.style.DialogStyle)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = DialogYouhuiBBinding.inflate(LayoutInflater.from(context))
        // The count comes from UserManager on every view creation, so a value saved by the cancel
        // handler shows up the next time the dialog opens.
        amount = UserManager.getInstance().getRemainingCount()

        viewModel = ViewModelProvider(this).get(VipCenterViewModel::class.java)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window?.let {
            it.setGravity(Gravity.CENTER) //设置显示位置
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height.
            it.setLayout(-1, -2) //设置显示宽高
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is local to this call and captured by the listener closure, so each view
        // creation starts with a fresh guard.
        var cancelClickMark = false
        mBinding.tvCancel.setOnClickListener {
            MainScope().launch {
                if (cancelClickMark) return@launch
                // For example, amount 7 minus a draw of 9 (draws run 5 to 10) gives -2, which is
                // replaced by a value from 180 to 200 and then persisted.
                amount -= randomInt(5, 11)
                if (amount <= 0) amount = randomInt(180, 201) // 循环随机大的数
                UserManager.getInstance().setRemainingCount(amount)
                cancelCallback?.invoke()
                dismissAllowingStateLoss()
                cancelClickMark = true
                delay(600L)
                cancelClickMark = false
            } }

        mBinding.numText.text = amount.toString()

        // This initial selection can be overridden once payItemsLive delivers the visible pay
        // types.
        if (alipaySelected)
        {
            mBinding.wxPayIcon.isSelected=false
            mBinding.zfbPayIcon.isSelected=true
        }
        else {
            mBinding.wxPayIcon.isSelected=true
            mBinding.zfbPayIcon.isSelected=false
        }

        var wxPayLayoutMark = false
        mBinding.flWxPay.setOnClickListener {
            MainScope().launch {
                if (wxPayLayoutMark) return@launch
                mBinding.wxPayIcon.isSelected=true
                mBinding.zfbPayIcon.isSelected=false
                alipaySelected = false
                // WeChat reports false to the host; the Alipay handler below reports true.
                payTypeCallback?.invoke(alipaySelected)
                wxPayLayoutMark = true
                delay(600L)
                wxPayLayoutMark = false
            } }

        var zfbPayLayoutMark = false
        mBinding.flZfbPay.setOnClickListener {
            MainScope().launch {
                if (zfbPayLayoutMark) return@launch
                mBinding.zfbPayIcon.isSelected=true
                mBinding.wxPayIcon.isSelected=false
                alipaySelected = true
                payTypeCallback?.invoke(alipaySelected)
                zfbPayLayoutMark = true
                delay(600L)
                zfbPayLayoutMark = false
            } }


        // The label is the price followed by upgrade wording when upgrade is set, or by activation
        // wording otherwise.
        if (upgrade)
            mBinding.tvConfirm.text = "${priceText}元立刻升级"
        else
            mBinding.tvConfirm.text = "${priceText}元立刻开通"


        var confirmClickMark = false
        mBinding.tvConfirm.setOnClickListener {
            MainScope().launch {
                if (confirmClickMark) return@launch
                confirmCallback?.invoke()
                dismissAllowingStateLoss()
                confirmClickMark = true
                delay(600L)
                confirmClickMark = false
            } }

        // A payment failure marks the WeChat icon selected and leaves the Alipay icon unchanged.
        viewModel?.payFailLive?.observe(this) {
            mBinding.wxPayIcon.isSelected=true
        }

        viewModel?.payItemsLive?.observe(this) {
                dpl ->
            for (dp in dpl) {
                // Entries with any other type are ignored, and an empty list leaves both layouts
                // as they were.
                if (dp.type == "alipay") {
                    mBinding.flZfbPay.visibility = if(dp.isShow) View.VISIBLE else View.GONE
                } else if (dp.type == "wechat") {
                    mBinding.flWxPay.visibility = if(dp.isShow) View.VISIBLE else View.GONE
                }
            }

            // The selection prefers WeChat when it is visible, then Alipay, and otherwise falls
            // back to WeChat. This does not change alipaySelected or call payTypeCallback.
            if (mBinding.flWxPay.visibility == View.VISIBLE) {
                mBinding.wxPayIcon.isSelected = true
                mBinding.zfbPayIcon.isSelected = false
            } else if (mBinding.flZfbPay.visibility == View.VISIBLE){
                mBinding.zfbPayIcon.isSelected = true
                mBinding.wxPayIcon.isSelected = false
            } else {
                mBinding.wxPayIcon.isSelected = true
                mBinding.zfbPayIcon.isSelected = false
            }

        }
        // Loading is requested after both observers are registered, so the result reaches them.
        viewModel?.loadPayConfig()
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Random.nextInt excludes max, so randomInt(5, 11) returns 5 to 10.
     */
    fun randomInt(min: Int, max: Int): Int{
        return Random.nextInt(min, max)
    }

}
