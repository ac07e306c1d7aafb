/*
 * Drives a carrier one-tap phone login through PhoneNumberAuthHelper, with a custom header, a
 * custom option switch and a dialog-style authorization page. initPhoneAuth creates the helper and
 * its token listener, then configureAuthUi clears old custom views, registers new ones, applies
 * the UI config and finally calls requestLoginToken. Token results flow back through the
 * TokenResultListener to the caller's TokenCallback, while taps on the switch view go to a
 * LoginOptionListener. Every other member reads the shared helper field, so initPhoneAuth must run
 * first. oneKeyLogin adapts the same flow to OneKeyLoginListener and OtherLoginListener.
 */
package com.elnovik.lib_login

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.nirvana.tools.core.AppUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ScreenUtils
import util.ToastUtil
import app.auth.LoginOptionListener
import app.auth.TokenCallback
import login.OneKeyLoginListener
import login.OtherLoginListener

class LoginUtils {


    /**
     * Set by each initPhoneAuth call; reading it, or calling any method that uses it, before the
     * first call throws UninitializedPropertyAccessException.
     */
    lateinit var helper: PhoneNumberAuthHelper
    /**
     * Read-only view of helper, so it throws the same way before initialization.
     */
    val authHelper: PhoneNumberAuthHelper  get() = helper

    /**
     * Runs last in configureAuthUi, after setAuthUIConfig, so the page it opens uses the config
     * just built; 5000 is passed as the getLoginToken timeout.
     */
    private fun requestLoginToken(activity: Activity) {
        helper.checkEnvAvailable() //核实当前手机运营商能否进行号码认证
        helper.closeAuthPageReturnBack(false)
        helper.keepAuthPageLandscapeFullSreen(true)
        helper.keepAllPageHideNavigationBar()
        helper.expandAuthPageCheckedScope(true)
        helper.getLoginToken(activity, 5000) //请求登录token
    }



    fun initPhoneAuth(activity: Activity, listener: TokenCallback, switchListener: LoginOptionListener) {
        //1.获取登录校验管理器对象
        helper = PhoneNumberAuthHelper.getInstance(
            activity,
            object : TokenResultListener {
                // Only code 600000 reaches the caller: the token is forwarded and the auth
                // listener is cleared, so this listener is detached after one successful token.
                override fun onTokenSuccess(s: String?) {
                    helper.hideLoginLoading()
                    // Parse failures are only printed; the caller gets no callback in that case.
                    try {
                        val tokenRet = TokenRet.fromJson(s)
                        if("600001" == tokenRet.code) {
                        }
                        if ("600000" == tokenRet.code) {
                            val token = tokenRet.token
                            listener.onTokenSuccess(token)
                            helper.setAuthListener(null)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Code 700000 is reported as a cancel, and any other code as a failure carrying
                // the SDK message or the token_error string when that message is null.
                override fun onTokenFailed(jsonString: String?) {
                    helper.hideLoginLoading()
                    try {
                        val tokenRet = TokenRet.fromJson(jsonString)
                        if ("700000" == tokenRet.code) {
                            listener.onCancel()

                        } else {
                            val msg = tokenRet.msg ?: activity.getString(R.string.token_error)
                            listener.onTokenFailed(msg)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs even when parsing threw, so every failure path closes the page and
                    // detaches the listener.
                    helper.quitLoginPage()
                    helper.setAuthListener(null)
                }
            }
        )
        // SDK setup happens after the listener is registered and before the UI is configured, and
        // configureAuthUi triggers the token request.
        helper.reporter.setLoggerEnable(true)
        helper.setAuthSDKInfo(AirCleanerControllerEntity().sdkInfo())
        helper.checkEnvAvailable(2)
        configureAuthUi(activity, listener, switchListener)

    }

    private fun configureAuthUi(
        activity: Activity,
        listener: TokenCallback,
        switchListener: LoginOptionListener
    ) {
        // Clears the custom views and XML layouts registered by an earlier call, so calling
        // initPhoneAuth again does not stack duplicate headers or switch views.
        helper.removeAuthRegisterXmlConfig()
        helper.removeAuthRegisterViewConfig()
        helper.removePrivacyAuthRegisterViewConfig()
        helper.removePrivacyRegisterXmlConfig()


        val btnBg = ContextCompat.getDrawable(activity, R.drawable.login_btn_bg)
        val otherBtnBg = ContextCompat.getDrawable(activity, R.drawable.login_btn_bg)

        //点击事件监听
        // 返回、关闭等界面事件时退出登录页
        helper.setUIClickListener { s, context, s2 ->
            when (s) {
                "700000", "700010", "700011" -> helper.quitLoginPage()
            }
        }

        // 自定义标题栏，带关闭按钮
        helper.addAuthRegisterXmlConfig(
            AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_custom_header, object : AbstractPnsViewDelegate() {
                    // Wires the close icon of the custom header layout to quitLoginPage.
                    override fun onViewCreated(view: View) {
                        findViewById(R.id.iv_close).setOnClickListener(View.OnClickListener {
                            helper.quitLoginPage()
                        })
                    }
                }
                ).build()
        )

        // Places the switch view 240 dp below the top; setCustomInterface forwards a tap on this
        // registered view to listener.onComplete.
        helper.addAuthRegistViewConfig(
            "",
            AuthRegisterViewConfig.Builder().setView(
                createSwitchView(240, activity, switchListener)
            )
                .setRootViewId(0)
                .setCustomInterface { context -> listener.onComplete() }
                .build()
        )

        val maskNumberColor = -0x1000000
        val accountNumberSize = 25
        // The privacy checkbox starts unticked, so the first option in createSwitchView is refused
        // until the user ticks it.
        val isChecked = false //设置隐私条款的checkBox是否默认勾选

        val protocolBaseColor = ContextCompat.getColor(activity, R.color.privacy_color)
        // On API level 26 exactly, the page follows the orientation of the activity beneath it;
        // every other level uses sensor portrait.
        val getScreenOrientation =
            if (Build.VERSION.SDK_INT == 26) ActivityInfo.SCREEN_ORIENTATION_BEHIND else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        // Used for the privacy alert width: a screen width of 1080 gives an alert width of 1040.
        val width = ScreenUtils.screenWidth()
        val configBuilder = AuthUIConfig.Builder()
            .setAppPrivacyOne("《隐私政策》", "https://api.app.example/?s=V1.Agreement.Privacy")   //隐私条款 1的名称与url
            .setAppPrivacyTwo("《用户协议》", "https://api.app.example/?s=V1.Agreement.User")
            .setAppPrivacyColor(Color.GRAY, protocolBaseColor)
            .setPrivacyOffsetY(210)
            .setWebViewStatusBarColor(Color.TRANSPARENT)
            .setNavHidden(true)
            .setSwitchAccHidden(true)
            .setLogoHidden(true)
            .setSloganHidden(true)
            .setPrivacyState(isChecked) //设置隐私是否默认勾选
            .setLightColor(true)
            .setStatusBarColor(Color.TRANSPARENT)
            .setLogBtnToastHidden(true)
            .setNumberSizeDp(accountNumberSize)
            .setNumberColor(maskNumberColor)
            .setNumFieldOffsetY(80)
            .setNumberTextSpace(0.2f)
            .setNumberTypeface(Typeface.DEFAULT_BOLD)
            .setLogBtnOffsetY(145)
            .setLogBtnHeight(43)
            .setLogBtnMarginLeftAndRight(30)
            .setLogBtnTextSizeDp(15)
            .setLogBtnText(activity.getString(R.string.one_click_login))
            .setLogBtnTextColor(-0x1)
            .setLogBtnBackgroundDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.shape_one_click_selected
                )
            )
            .setPageBackgroundPath("shape_white_top_corner_20") //背景图路径
            .setAuthPageActIn("in_activity", "out_activity")
            .setAuthPageActOut("in_activity", "out_activity")
            .setVendorPrivacyPrefix(activity.getString(R.string.agreement_left_symbol))
            .setVendorPrivacySuffix(activity.getString(R.string.agreement_right_symbol))
            .setCheckedImgDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.mipmap.ic_login_check_selected
                )
            )
            .setUncheckedImgDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.mipmap.ic_login_check_normal
                )
            )

            // 以下是 Dialog 模式授权页参数
            .setDialogHeight(430)
            .setTapAuthPageMaskClosePage(true)
            .setDialogBottom(true)
            .setScreenOrientation(getScreenOrientation)
            .setPrivacyAlertIsNeedShow(true)
            .setPrivacyAlertIsNeedAutoLogin(true) // 设置点击页面元素是否自动授权登录。
            .setPrivacyAlertMaskIsNeedShow(true)
            .setPrivacyAlertAlignment(Gravity.BOTTOM)
            .setPrivacyAlertBackgroundColor(-0x1)

            // 隐私设置自定义文字
            .setPrivacyAlertOneColor(
                ContextCompat.getColor(
                    activity,
                    R.color.privacy_color
                )
            )
            .setPrivacyAlertTwoColor(
                ContextCompat.getColor(
                    activity,
                    R.color.privacy_color
                )
            )
            .setPrivacyAlertOperatorColor(
                ContextCompat.getColor(
                    activity,
                    R.color.privacy_color
                )
            )
            .setPrivacyAlertWidth(width - 40)
            .setPrivacyAlertHeight(250)

            .setPrivacyAlertCornerRadiusArray(intArrayOf(10, 10, 10, 10))

            // 自定义标题
            .setPrivacyAlertTitleTextSize(15)
            .setPrivacyAlertTitleColor(-0x1000000)

            .setPrivacyAlertContentTextSize(12)
            .setPrivacyAlertContentColor(-0xff0100)
            .setPrivacyAlertContentBaseColor(Color.GRAY)
            .setPrivacyAlertContentHorizontalMargin(40)
            .setPrivacyAlertContentAlignment(Gravity.CENTER)
            .setPrivacyAlertContentVerticalMargin(15)

            // 自定义按钮
            .setPrivacyAlertBtnTextColor(-0x1)
            .setPrivacyAlertBtnHeigth(40)
            .setPrivacyAlertBtnBackgroundImgDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.shape_one_click_selected
                )
            )
            .create()

        // The config is applied before the result listener is set; a result with request code 1002
        // and result code 1 closes the login page.
        configBuilder.let {
            helper.setAuthUIConfig(it)
            helper.setActivityResultListener { requestCode, resultCode, data ->
                if (requestCode == 1002 && resultCode == 1) {
                    helper.quitLoginPage()
                }
            }
        }
        requestLoginToken(activity)
    }


    /**
     * Builds the row shown below the number: full width, centred horizontally, with a top margin
     * of topDistanceDp converted to pixels by AppUtils.dp2px.
     */
    fun createSwitchView(topDistanceDp: Int, activity: Activity, switchListener: LoginOptionListener): View {
        val inflate =
            LayoutInflater.from(activity).inflate(R.layout.layout_custom_switch, null)
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(
            0, AppUtils.dp2px(
                activity.applicationContext,
                topDistanceDp
            ), 0, 0
        )
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        inflate.layoutParams = lp
        // tv_wechat reports option 0 and tv_verify reports option 1 to the LoginOptionListener.
        val tvShanyan = inflate.findViewById<TextView>(R.id.tv_wechat)
        val tvSms = inflate.findViewById<TextView>(R.id.tv_verify)
        // Debounce flag: MainScope runs on the main dispatcher, so a second tap within 600 ms sees
        // the flag as true and returns early.
        var singleClick = false
        // 点击闪验给选项
        tvShanyan.setOnClickListener {
            MainScope().launch {
                if (singleClick) return@launch
                // Option 0 is forwarded only when the privacy checkbox on the auth page is ticked;
                // otherwise a toast asks the user to agree first, and the 600 ms lock is still
                // applied.
                val c = helper.queryCheckBoxIsChecked()
                if (c){
                    switchListener.onOptionSelected(0)

                } else {
                    ToastUtil.show("请先同意《用户协议》和《隐私政策》")
                }
                singleClick = true
                delay(600)
                singleClick = false
            }
        }

        // 点击手机验证码
        var singleClick1 = false
        // Option 1 has its own flag and skips the checkbox check, so it is forwarded whether or
        // not the privacy terms are ticked.
        tvSms.setOnClickListener {
            MainScope().launch {
                if (singleClick1) return@launch
                switchListener.onOptionSelected(1)
                singleClick1 = true
                delay(600)
                singleClick1 = false
            }

        }
        return inflate
    }

    /**
     * Closes the auth page without clearing the token listener.
     */
    fun closeLoginPage() {
        helper.quitLoginPage()
    }

    /**
     * initPhoneAuth under the listener names of the VIP renewal page: a cancel closes the page.
     */
    fun oneKeyLogin(activity: Activity, listener: OneKeyLoginListener, otherListener: OtherLoginListener) {
        // Token success and failure map one to one, a cancel becomes onLoginPageClosed, and
        // onComplete is left empty.
        initPhoneAuth(activity, object : TokenCallback {
            override fun onTokenSuccess(openId: String) = listener.onTokenSuccess(openId)
            override fun onTokenFailed(message: String) = listener.onTokenFailed(message)
            override fun onCancel() = listener.onLoginPageClosed()
            override fun onComplete() {}
        }, object : LoginOptionListener {
            // The option number from createSwitchView, 0 or 1, is passed through unchanged.
            override fun onOptionSelected(option: Int) = otherListener.onOtherLoginClick(option)
        })
    }



}
