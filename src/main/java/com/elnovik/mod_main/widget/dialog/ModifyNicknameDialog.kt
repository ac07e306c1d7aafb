/*
 * Shows a centered, full-width dialog that displays the current nickname from UserManager and
 * takes a new one in etNickname, handing it to confirmCallback. Cancel and confirm clicks each
 * launch a new MainScope coroutine and ignore repeat taps for 600 ms. The keyboard opens 200 ms
 * after the view is created.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.elnovik.mod_base.R
import com.elnovik.mod_base.ktx.showKeyboard
import com.elnovik.mod_main.databinding.DialogModifyNicknameBinding
import user.UserManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ToastUtil

/**
 * 修改昵称对话框
 */
class ModifyNicknameDialog : DialogFragment() {
    private lateinit var mBinding: DialogModifyNicknameBinding

    /**
     * Gets the non-empty text from etNickname on confirm; if it is null, confirm just closes the
     * dialog.
     */
    var confirmCallback: ((nickname: String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, to apply DialogStyle.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogModifyNicknameBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window exist by onStart, so the layout is set here: full width, with
        // height fitting the content.
        val mWindow = dialog!!.window
        mWindow?.let {
            it.setGravity(Gravity.CENTER)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val userInfo = UserManager.getUserInfo()
        mBinding.tvNickname.setText(userInfo.nickname)

        // Local flag captured by the listener; it stays true for 600 ms after a tap, so quick
        // repeat taps return early.
        var tvCancelClicking = false
        mBinding.tvCancel.setOnClickListener {
            MainScope().launch {
                if (tvCancelClicking) return@launch
                dismissAllowingStateLoss()
                tvCancelClicking = true
                delay(600)
                tvCancelClicking = false
            }
        }

        var tvConfirmClicking = false
        mBinding.tvConfirm.setOnClickListener {
            MainScope().launch {
                if (tvConfirmClicking) return@launch
                val nickname = mBinding.etNickname.text.toString()
                // Empty input only shows a toast and keeps the dialog open; the 600 ms lockout
                // still applies.
                if (nickname.isEmpty()) {
                    ToastUtil.show("请输入昵称")
                } else {
                    confirmCallback?.invoke(nickname)
                    dismissAllowingStateLoss()
                }
                tvConfirmClicking = true
                delay(600)
                tvConfirmClicking = false
            }
        }

        //显示键盘
        mBinding.etNickname.postDelayed({
                                           // Runs 200 ms after posting, after onViewCreated has
                                           // returned.
                                           mBinding.etNickname.showKeyboard()
                                       }, 200)
    }

    override fun dismiss() {
        super.dismiss()
    }
}
