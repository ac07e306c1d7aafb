/*
 * A bottom sheet dialog for one-click login that the back key and outside taps cannot cancel. The
 * only ways to act are the close and verify buttons. onCreateView makes the window background
 * transparent, blocks cancelling, inflates the binding, creates LoginUtils and attaches the click
 * handlers. onStart then places the window at the bottom, full width, with an animation.
 */
package com.elnovik.mod_main.ui.login

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.auth.TokenCallback
import com.elnovik.lib_login.LoginUtils
import com.elnovik.mod_base.R
import com.elnovik.mod_main.databinding.DialogOneClickLoginLayoutBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OneClickLoginDialog : DialogFragment(), TokenCallback {
    lateinit var binding: DialogOneClickLoginLayoutBinding

    lateinit var loginPresenter: LoginUtils

    /**
     * Each button has its own flag, captured by its click lambda. A tap that arrives while the
     * flag is set is ignored; otherwise the button acts, sets the flag, waits 600 ms and clears
     * it. For example, taps at 0 ms and 300 ms act once, and a tap at 700 ms acts again. MainScope
     * runs on the main thread, so the flag is only read and written there.
     */
    private fun initListener() {
        // 600ms内忽略重复点击
        var isSettingSingleClick = false
        binding.ivClose.setOnClickListener(View.OnClickListener {
            MainScope().launch {
                if (isSettingSingleClick) return@launch
                dismissAllowingStateLoss()
                isSettingSingleClick = true
                delay(600)
                isSettingSingleClick = false
            }
        })
        var btnSingleClick = false
        binding.tvVerify.setOnClickListener(View.OnClickListener {
            MainScope().launch {
                if (btnSingleClick) return@launch
                // If no callback has been assigned, the tap does nothing but still starts the 600
                // ms block.
                verifyCallback?.invoke()
                btnSingleClick=true
                delay(600)
                btnSingleClick=false
            }
        })
    }

    /**
     * Runs from onCreateView, so a new LoginUtils is created each time the view is created.
     */
    private fun initPresenter() {
        loginPresenter = LoginUtils()
        //初始化相关
        initViews()

    }

    fun initViews() {

    }

    /**
     * 生成token失败后的回调
     */
    override fun onTokenFailed(errorMessage: String) {

    }

    /**
     * 生成token成功后的回调
     */
    override fun onTokenSuccess(token: String) {

    }

    override fun onCancel() {
    }

    override fun onComplete() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so that the style applies when the dialog is created later.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment creates the dialog before onCreateView when it is shown as a dialog, so
        // the dialog exists here.
        val window = dialog!!.window!!
        window.setBackgroundDrawableResource(R.color.transparent)

        //不能取消dialog
        dialog!!.setCancelable(false)
        //点击空白区域也不能取消dialog
        dialog!!.setCanceledOnTouchOutside(false)
        binding = DialogOneClickLoginLayoutBinding.inflate(inflater)
        initPresenter()
        initListener()
        return binding.getRoot()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, once the dialog's window exists, so the bottom gravity and
        // full-width size are applied each time.
        val window: Window? = dialog!!.getWindow()
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialogAnimation)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }


    /**
     * Read at tap time, so the host can assign it after the dialog is shown.
     */
    var verifyCallback: (() -> Unit)? = null
    /**
     * Builds a separate fragment with empty arguments. Because this is a member function, an
     * existing instance is needed to call it.
     */
    fun newInstance(): OneClickLoginDialog {
        val args = Bundle()
        val fragment = OneClickLoginDialog()
        fragment.arguments = args
        return fragment
    }


}
