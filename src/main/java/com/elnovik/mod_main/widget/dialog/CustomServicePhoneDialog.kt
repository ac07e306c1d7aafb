/*
 * Shows a bottom-anchored dialog with a phone number, a close button and a copy button that puts
 * the number on the clipboard and shows a toast. The caller must set phoneNumber before the view
 * is created, since it is read into the text view only once. The style is set in onCreate, and the
 * window is placed and sized in onStart, once the dialog exists. Both buttons ignore repeat taps
 * for 600 ms.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elnovik.mod_base.R
import com.elnovik.mod_main.databinding.DialogCustomServicePhoneBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.elnovik.mod_base.ktx.copyContent
import util.ToastUtil

/**
 *客服电话弹窗
 */
class CustomServicePhoneDialog : DialogFragment() {
    private lateinit var mBinding: DialogCustomServicePhoneBinding
    /**
     * Read into the text view once, but copyPhoneNumber reads this field at click time.
     */
    var phoneNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置样式
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogCustomServicePhoneBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window exist only after creation, so gravity, animation and full
        // width are applied here rather than in onCreateView.
        dialog!!.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomDialogAnimation)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 防止重复点击：点击后 600ms 内忽略再次点击
        var isSingleClick = false
        mBinding.ivClose.setOnClickListener {
            // Each tap launches on the main thread and shares this flag, so with taps at 0 and 300
            // ms the second returns early, while a tap at 700 ms runs.
            MainScope().launch {
                if (isSingleClick) {
                    return@launch
                }
                // Unlike dismiss, this does not throw if the state was already saved.
                dismissAllowingStateLoss()
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }

        mBinding.tvPhone.text = phoneNumber
        var isCopyClick = false
        mBinding.tvCopy.setOnClickListener {
            MainScope().launch {
                if (isCopyClick) {
                    return@launch
                }
                copyPhoneNumber()
                isCopyClick = true
                delay(600L)
                isCopyClick = false
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * requireContext throws unless the fragment is attached.
     */
    fun copyPhoneNumber() {
        //复制电话
        requireContext().copyContent(phoneNumber)
        ToastUtil.showToast("复制成功")
    }


}
