/*
 * Shows a dialog that confirms unbinding WeChat or phone login for the current user, checked by an
 * SMS code. The LoginViewModel is scoped to the dialog itself. onViewCreated subscribes to four
 * LiveData streams and wires three buttons: send-code asks the view model to text the stored
 * mobile, and confirm passes the typed code to unBindWx or unBindPhone depending on bindType. A
 * code-sent event starts the countdown on the send button, and an unbind-success event closes the
 * dialog. Callers set bindType and the callbacks before the view is created.
 */
package com.elnovik.mod_main.widget.dialog

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elnovik.mod_base.R
import com.elnovik.mod_base.helper.VerifyCodeCountdown
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_base.ktx.maskPhoneNumber
import com.elnovik.mod_main.databinding.DialogUnbindWxBinding
import com.elnovik.mod_main.viewmodel.LoginViewModel
import user.UserManager
import util.ToastUtil

class UnBindDialog : DialogFragment() {

    private lateinit var binding: DialogUnbindWxBinding
    private var codeCountdown: VerifyCodeCountdown? = null
    private var viewModel: LoginViewModel? = null

    /**
     * Invoked from dispatchResult when dialogData emits true; failureCallback runs on false.
     */
    var successCallback: (() -> Unit)? = null
    var failureCallback: (() -> Unit)? = null

    /** 绑定的类型 0：微信，1：手机号 */
    var bindType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is built, so it is set here rather than in
        // onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogUnbindWxBinding.inflate(LayoutInflater.from(context))
        //绑定viewmodel
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window?.setGravity(Gravity.CENTER)
        // Makes the dialog window full width, with its height following the content, once the
        // window exists in onStart.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Snapshot of the user taken once; the masked text and every send-code request use this
        // mobile.
        val userInfo = UserManager.getUserInfo()

        binding.phoneText.text = maskPhoneNumber(userInfo.mobile)

        codeCountdown = VerifyCodeCountdown(binding.tvCode, VerifyCodeCountdown.defaultId,
            com.elnovik.mod_main.R.color.colorGrayTextLight9E, com.elnovik.mod_main.R.color.colorTheme)

        viewModel?.dialogData
            ?.observe(this, Observer { success ->
                dispatchResult(success)
            })

        //提示消息
        viewModel?.toastData
            ?.observe(this, Observer { content -> showMessage(content) })

        viewModel?.unbindSmsSent?.observe(this, Observer {
            onCodeSent(it)
        })

        viewModel?.unbindSuccess?.observe(this, Observer {
            onUnbindSucceeded(it)
        })

        // 取消
        binding.tvNegative.click(delay = 600L) {
            dismissAllowingStateLoss()
        }

        // 发送验证码
        binding.tvCode.click(delay = 600L) {
            viewModel?.sendUnbindSms(userInfo.mobile)
        }

        // 确定
        binding.tvPositive.click(delay = 600L) {
            val code = binding.passwordInput.text.toString()
            // An empty field only shows a toast and sends no request; a string of spaces is not
            // empty and is sent.
            if (TextUtils.isEmpty(code)) {
                ToastUtil.show("请输入验证码")
            } else {
                // Any value other than 0 takes the phone branch, so 2 behaves like 1.
                if (bindType == 0) {
                    viewModel?.unBindWx(code)
                }else {
                    viewModel?.unBindPhone(code)
                }
            }
        }

        // 展示提示文字
        if (bindType == 0) {
            binding.tipsText.text = "解绑微信"
            val htmlText =
                "确定要<font color='#3377ff'>解绑微信</font>吗？解绑后将无法使用微信登录哦。若要解绑，请点击下方按钮进行验证～"
            binding.contentText.text = Html.fromHtml(htmlText)
        }else {
            binding.tipsText.text = "解绑手机"
            val htmlText =
                "确定要<font color='#3377ff'>解绑手机</font>吗？解绑后将无法使用手机号码登录哦。若要解绑，请点击下方按钮进行验证～"
            binding.contentText.text = Html.fromHtml(htmlText)
        }
    }

    /**
     * A null callback means the result is simply dropped.
     */
    private fun dispatchResult(success: Boolean) {
        if (success) {
            successCallback?.invoke()
        } else {
            failureCallback?.invoke()
        }
    }

    private fun showMessage(content: String) {
        ToastUtil.show(content)
    }

    /**
     * Runs for every unbindSmsSent emission, whatever its flag.
     */
    private fun onCodeSent(success: Boolean) {
        ToastUtil.show("验证码已发送，请查看手机")
        codeCountdown?.startTimer()
    }

    /**
     * Closes the dialog whatever flag is emitted; dismissAllowingStateLoss avoids a crash if state
     * is already saved.
     */
    private fun onUnbindSucceeded(success: Boolean) {
        ToastUtil.show("解绑成功")
        this.dismissAllowingStateLoss()
    }
}
