/*
 * Runs the phone-number and verification-code login screen. A login view model requests codes and
 * performs the login. A bound VerificationCodeService runs the resend countdown and reports each
 * tick back through the VerifyCodeView callbacks, which relabel the send button and set the
 * countingDown flag that blocks repeat requests. The login button's selected state acts as its
 * enabled flag: text watchers set it only when both inputs are non-empty, and a tap also needs the
 * agreement checkbox. On a user-info result, the user and mobile are saved, a LoginSuccessEvent is
 * posted and the screen closes.
 */
package com.elnovik.mod_main.ui.login

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.core.content.ContextCompat

import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity as BaseMvvmActivity
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ActivityVerifyCodeLoginLayoutBinding
import com.elnovik.mod_main.service.VerificationCodeService
import com.elnovik.mod_main.viewmodel.LoginViewModel

import verify.VerifyCodeView

import user.UserManager

import event.LoginSuccessEvent

import util.ToastUtil

import router.AppRouter

class VerifyCodeLoginActivity : BaseMvvmActivity<ActivityVerifyCodeLoginLayoutBinding, LoginViewModel>(),
    VerifyCodeView {
    
    /**
     * Toggled only by ivCheck, whose selected state mirrors it. Login is refused while it is
     * false.
     */
    private var agreed = false
    
    // 验证码服务相关
    private var verificationService: VerificationCodeService? = null
    /**
     * True only between onServiceConnected and onServiceDisconnected or onDestroy.
     * startServiceCountdown does nothing while it is false.
     */
    private var serviceBound = false
    /**
     * Holds what bindService returned, so onDestroy calls unbindService only when a bind actually
     * went through.
     */
    private var bindRequested = false
    /**
     * Set on every tick and cleared in onFinish, so taps on tvSend during a countdown send no new
     * request.
     */
    private var countingDown = false
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast assumes the service runs in this process and hands back its LocalBinder.
            val binder = service as VerificationCodeService.LocalBinder
            verificationService = binder.getService()
            // Registers this activity as the receiver of onCountdownTick and onFinish.
            verificationService?.setCallback(this@VerifyCodeLoginActivity)
            serviceBound = true
            
            // 恢复倒计时状态
            verificationService?.resumeCountdown()
        }

        // verificationService is left non-null here, but clearing serviceBound is enough to stop
        // new countdown starts.
        override fun onServiceDisconnected(arg0: ComponentName) {
            serviceBound = false
        }
    }

    override fun inflateBinding(): ActivityVerifyCodeLoginLayoutBinding {
        return ActivityVerifyCodeLoginLayoutBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }


    override fun initView(savedInstanceState: Bundle?) {
        setupAgreementText()
        bindVerificationService()
    }

    // 定义抖动动画
    private val shakeAnimation: Animation
        get() = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, -0.05f,
            Animation.RELATIVE_TO_SELF, 0.05f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            // Each access builds a new animation. With repeatCount 5 in reverse mode it runs 6
            // passes of 50 ms, about 300 ms in total, swinging between -5% and +5% of the view's
            // width.
            duration = 50 // 50ms，快速抖动
            repeatCount = 5 // 重复5次
            repeatMode = Animation.REVERSE // 反向动画
        }

    private fun setupAgreementText() {
        // 创建SpannableString
        val spannableString = SpannableString(getString(R.string.agreement_login_content))

        // 用户协议点击事件
        val userAgreementClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理用户协议点击事件
                AppRouter.build("/basic_module/WebActivity")
                    .withString("url", "https://api.app.example/?s=V1.Agreement.User")
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@VerifyCodeLoginActivity,
                    com.elnovik.mod_base.R.color.green_1CC978) // 设置链接文字颜色为绿色
                ds.isUnderlineText = false // 去除下划线
            }
        }

        // 隐私政策点击事件
        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 处理隐私政策点击事件
                AppRouter.build("/basic_module/WebActivity")
                    .withString("url", "https://api.app.example/?s=V1.Agreement.Privacy")
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@VerifyCodeLoginActivity,
                    com.elnovik.mod_base.R.color.green_1CC978) // 设置链接文字颜色为绿色
                ds.isUnderlineText = false // 去除下划线
            }
        }

        // 应用点击事件
        spannableString.setSpan(userAgreementClickableSpan, 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The offsets are fixed character positions in agreement_login_content, and the end index
        // is exclusive, so 3..9 covers six characters. If that string's wording changes, the links
        // land on the wrong text.
        spannableString.setSpan(privacyClickableSpan, 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置TextView
        binding.tvAgreement.text = spannableString
        // Without LinkMovementMethod the ClickableSpans never get the tap. The transparent
        // highlight hides the press background.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = Color.TRANSPARENT
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }
        binding.inputMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Both watchers apply the same rule from opposite sides, so the order in which the
                // fields are filled does not matter.
                binding.tvLogin.isSelected = s != null && s.isNotEmpty() && binding.inputVerify.text.toString().isNotEmpty()
            }

        })
        binding.inputVerify.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.tvLogin.isSelected = s != null && s.isNotEmpty() && binding.inputMobile.text.toString().isNotEmpty()
            }

        })

        binding.tvSend.click {
            if (binding.inputMobile.text.toString().isEmpty()) {
                ToastUtil.show("请输入手机号")
            } else if (!checkPhoneValid(binding.inputMobile.text.toString())) {
                ToastUtil.show("请输入正确的手机号")
            } else if (!countingDown) {
                showLoading()
                viewModel.getVerifyCode(binding.inputMobile.text.toString())
            }
        }
        binding.tvLogin.click {
            // A tap does nothing unless both fields are filled, as set by the text watchers.
            if(it.isSelected){
                if(agreed){
                    showLoading()
                    // 直接使用验证码登录
                    viewModel.loginWithVerifyCode(binding.inputMobile.text.toString(),binding.inputVerify.text.toString())
                }else{
                    // Shakes the agreement row to point the user at the unchecked box.
                    binding.layoutAgreement.startAnimation(shakeAnimation)
                    ToastUtil.show("请同意协议")
                }
            }
        }
        binding.ivCheck.click {
            if (agreed) {
                binding.ivCheck.isSelected = false
                agreed = false
            } else {
                binding.ivCheck.isSelected = true
                agreed = true
            }
        }
        binding.ivRecord.click {
            // The popup is shown only when saved mobiles exist. The chosen position indexes the
            // same list from UserManager, and dismissal restores the collapsed background and the
            // down arrow.
            if (UserManager.getMobileList().isNotEmpty()) {
                binding.layoutMobile.setBackgroundResource(R.drawable.shape_gray_top_corner_23)
                binding.ivRecord.setImageResource(R.mipmap.ic_arrow_up_gray)
                MobileRecordPopup(this)
                    .setDismissListener {
                        binding.layoutMobile.setBackgroundResource(R.drawable.shape_gray_corner_33)
                        binding.ivRecord.setImageResource(R.mipmap.ic_arrow_down_gray)
                    }
                    .show(it) { postion ->
                        binding.layoutMobile.setBackgroundResource(R.drawable.shape_gray_corner_33)
                        binding.inputMobile.setText(UserManager.getMobileList()[postion])
                    }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Countdown starts only after the server confirms the code was sent, and only if the
        // service is already bound.
        viewModel.verifyCodeSent.observe(this) {
            // 验证码请求成功，开始倒计时
            hideLoading()
            startServiceCountdown()
        }
        
        viewModel.userInfo.observe(this) {
            // The login flag is set before saving, so the stored user is marked as logged in.
            it.login = true
            // 保存登录信息
            UserManager.saveUserInfo(it)
            // Stores the number currently in the input field, which feeds the record popup on
            // later visits.
            UserManager.saveMobile(binding.inputMobile.text.toString())
            EventBusHelper.post(LoginSuccessEvent())
            finish()
        }

        // The view model's toast messages are the only path here that hides the loading indicator
        // after a failed request.
        viewModel.toastData.observe(this) {
            hideLoading()
        }
    }

    // 检查手机号是否有效
    private fun checkPhoneValid(mobile: String): Boolean {
        // Accepts exactly 11 digits: a leading 1, then a digit from 3 to 9, then nine more digits.
        return mobile.matches(Regex("^1[3-9]\\d{9}$"))
    }

    override fun onCountdownTick(millisUntilFinished: Long) {
        binding.tvSend.setTextColor(ContextCompat.getColor(this, com.elnovik.mod_base.R.color.gray_666666))
        // millisUntilFinished is passed unchanged as the format argument of the resend label.
        binding.tvSend.text = getString(R.string.verification_code_login_code_again, millisUntilFinished)
        countingDown = true
        if(binding.tvSend.isSelected){
            binding.tvSend.isSelected = false
        }
    }

    /**
     * Restores the green "get code" label and clears countingDown, so tvSend can request again.
     */
    override fun onFinish() {
        binding.tvSend.setTextColor(ContextCompat.getColor(this, com.elnovik.mod_base.R.color.green_1CC978))
        binding.tvSend.text = getString(R.string.verification_code_login_get_code)
        binding.tvSend.isSelected = true
        countingDown = false
    }

    override fun bindVerificationService() {
        val intent = Intent(this, VerificationCodeService::class.java)
        // BIND_AUTO_CREATE starts the service if needed. onServiceConnected later calls
        // resumeCountdown, so a countdown already under way is shown again on a new activity
        // instance.
        bindRequested = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }
    
    // 服务已绑定时开始倒计时
    fun startServiceCountdown() {
        if (serviceBound) {
            verificationService?.startCountdown()
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Skipped when bindService returned false, since unbinding a connection that was never
        // bound throws.
        if (bindRequested) {
            unbindService(serviceConnection)
            bindRequested = false
            serviceBound = false
        }
    }
}
