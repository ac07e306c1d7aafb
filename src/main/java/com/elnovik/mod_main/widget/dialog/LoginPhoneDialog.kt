/*
 * Shows a bottom-anchored dialog for phone-number login, or for binding a phone number when
 * bindMode is true. The ViewModel is created and the view inflated in onCreateView, the window is
 * placed in onStart, and onViewCreated wires the LiveData observers and click listeners. LiveData
 * results go to companion helpers that take the dialog as an argument and work on its shared
 * fields: binding, popAdapter, codeCountdown and phoneNumber. Callers must set bindMode and the
 * callbacks before the dialog starts, because onStart and onViewCreated read them.
 */
package com.elnovik.mod_main.widget.dialog

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.database.PhoneNum
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.helper.VerifyCodeCountdown
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.LoginPhonePopAdapter
import com.elnovik.mod_main.databinding.DialogLoginPhoneBinding
import com.elnovik.mod_main.viewmodel.LoginViewModel
import event.LoginEvent
import kc.LoginListener as LoginCallback
import kc.LoginHelper
import kc.LoginPlatform
import kc.WechatUser as LoginResult
import router.AppRouter
import util.PhoneValidator
import util.ToastUtil

class LoginPhoneDialog : DialogFragment() {
    /**
     * agreeAction and disagreeAction are chosen by onCheckResult from the Boolean that dialogData
     * emits.
     */
    var agreeAction: (() -> Unit)? = null
    var disagreeAction: (() -> Unit)? = null
    /**
     * Read in onStart and onViewCreated, so a change made after the dialog is shown has no effect
     * on titles or cancelability.
     */
    var bindMode = false
    /**
     * Receives phoneNumber when unbindFlag emits, just before the dialog dismisses itself.
     */
    var bindSuccessCallback: ((String) -> Unit)? = null
    /**
     * Set only when a login click passes every check; until then it stays empty, and that empty
     * value is what bindSuccessCallback would receive.
     */
    var phoneNumber: String = ""

    /**
     * Assigned in onCreateView; the companion helpers and every listener read it, so touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogLoginPhoneBinding
    private var viewModel: LoginViewModel? = null
    /**
     * Built in onViewCreated around tvCode and started only from onCodeSent.
     */
    private var codeCountdown: VerifyCodeCountdown? = null
    /**
     * Created before the observers are registered, so onPhoneListLoaded always finds an adapter to
     * fill.
     */
    private var popAdapter: LoginPhonePopAdapter? = null
    override fun dismiss() {
        super.dismiss()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, com.elnovik.mod_base.R.style.DialogStyle)
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogLoginPhoneBinding.inflate(LayoutInflater.from(context))
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so it survives
        // configuration changes of this dialog only.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        popAdapter = LoginPhonePopAdapter()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // In bind mode both outside taps and the back key are blocked, so the dialog closes only
        // through ivClose or a successful bind.
        if(bindMode){
            dialog?.setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        val dialog = dialog!!
        val window = dialog.window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(com.elnovik.mod_base.R.style.BottomDialogAnimation)
            // Full width and content height, so together with BOTTOM gravity the dialog behaves
            // like a bottom sheet.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved phone numbers feed the dropdown list
        viewModel?.itemsLiveData?.observe(this) {
            onPhoneListLoaded(this, it)
        }
        codeCountdown = VerifyCodeCountdown(binding.tvCode)
        // Bind mode changes the title, hint and button text and hides the alternative login
        // options.
        if(bindMode) {
            binding.tvTitle.text = "绑定手机号"
            binding.tvNotify.text = "请输入您的手机号进行绑定"
            binding.tvLogin.text = "立即绑定"
            binding.flOtherLogin.visibility = View.GONE
        }
        binding.ivDown.click {
            showPhonePopup()
        }
        viewModel?.dialogData?.observe(this) {
            onCheckResult(this, it)
        }
        viewModel?.toastData?.observe(this) {
            showToast(it)
        }
        viewModel?.unbindSmsSent?.observe(this){
            onCodeSent(this)
        }
        viewModel?.unbindFlag?.observe(this){
            onBindSuccess(this)
        }
        // The button starts disabled; both TextWatchers call updateLoginButton on every edit to
        // re-enable it.
        binding.tvLogin.isEnabled = false
        binding.ivClose.click {
            dismissAllowingStateLoss()
        }
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateLoginButton()
            }
        })
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateLoginButton()
            }
        })
        binding.tvPrivacy.click {
            AppRouter.buildRequest("/basic_module/WebActivity")
                .withString("url", "https://api.app.example/?s=V1.Agreement.Privacy")
                .navigation()
        }
        binding.tvUserAgreement.click {
            val bundle = Bundle()
            bundle.putString("url", "https://api.app.example/?s=V1.Agreement.User")
            AppRouter.navigation("/basic_module/WebActivity", bundle)
        }
        // Checks run in order: agreement ticked, phone not empty, PhoneValidator, code not empty.
        // The first failure shows a toast and stops, so with the box ticked and a phone that
        // PhoneValidator rejects, only the second message appears and phoneNumber keeps its old
        // value.
        binding.tvLogin.click {
            if (binding.ivAgreement.isSelected) {
                val phone = binding.etPhone.text.toString()
                val code = binding.etCode.text.toString()
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入手机号")
                } else if(!PhoneValidator.isValid(phone)){
                    ToastUtil.show("请输入正确的手机号")
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.show("请输入验证码")
                } else {
                    // Only the entered number is remembered here
                    phoneNumber = phone
                }
            } else {
                ToastUtil.show("请先勾选同意协议")
            }
        }
        // Applies the same two phone checks as the login button; a toast appears only when one of
        // them fails.
        binding.tvCode.click {
            val phone = binding.etPhone.text.toString()
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show("请输入手机号")
            } else if(!PhoneValidator.isValid(phone)){
                ToastUtil.show("请输入正确的手机号")
            }
        }
        binding.tvLoginWx.click {
            if (binding.ivAgreement.isSelected) {
                // EmptyLoginCallback ignores success, cancel and failure alike.
                LoginHelper(this@LoginPhoneDialog.context).login(
                    LoginPlatform.Wechat, EmptyLoginCallback )
            } else {
                ToastUtil.show("请先勾选同意协议")
            }
        }
        binding.tvLoginCode.click {}

        binding.ivAgreement.setOnClickListener {
            onAgreementToggle(this, it)
        }
    }

    /**
     * Each call inflates a new PopupWindow but reuses the shared popAdapter, whose item listener
     * is replaced so that it closes the current popup.
     */
    private fun showPhonePopup() {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.pop_login_phone, null)
        val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.contentView = view
        val rvList = view.findViewById<RecyclerView>(R.id.rv_list)
        rvList.adapter = popAdapter
        rvList.layoutManager= LinearLayoutManager(rvList.context)
        popAdapter?.setOnItemClickListener { adapter, view, position ->
            binding.etPhone.setText(popAdapter?.getItem(position))
            popupWindow.dismiss()
        }
        popupWindow.isOutsideTouchable = true
        // Giving the popup a background together with isOutsideTouchable lets a tap outside
        // dismiss it.
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.showAsDropDown(binding.ivDown)
    }

    private fun updateLoginButton() {
        val phone = binding.etPhone.text.toString()
        val code = binding.etCode.text.toString()
        // Only emptiness is checked here; the number's format is checked when the button is
        // clicked.
        binding.tvLogin.isEnabled = phone.isNotEmpty() && code.isNotEmpty()
    }

    private object EmptyLoginCallback : LoginCallback {
        override fun onSuccess(result: LoginResult?) {}
        override fun onCancel() {}
        override fun onFail() {}
    }

    /**
     * These helpers are static and get the dialog passed in, so they hold no reference to any one
     * instance.
     */
    companion object {
        private fun onPhoneListLoaded(dialog: LoginPhoneDialog, phones: List<PhoneNum>?) {
            val phoneList = mutableListOf<String>()
            // A null list gives an empty phoneList, which clears the dropdown. For two saved
            // PhoneNum rows, the adapter gets their two phoneNumber strings in the same order.
            phones?.forEach { phoneList.add(it.phoneNumber) }
            dialog.popAdapter?.setList(phoneList)
        }
        private fun onAgreementToggle(dialog: LoginPhoneDialog, view: View) {
            // ivAgreement's selected state serves as the agreement checkbox that the login and
            // WeChat buttons read.
            dialog.binding.ivAgreement.isSelected = !dialog.binding.ivAgreement.isSelected
        }

        private fun onCheckResult(dialog: LoginPhoneDialog, result: Boolean) {
            if (result) {
                dialog.agreeAction?.invoke()
            } else {
                dialog.disagreeAction?.invoke()
            }
        }

        private fun showToast(message: String?) {
            // The non-null assertion throws if toastData emits null.
            ToastUtil.show(message!!)
        }

        private fun onCodeSent(dialog: LoginPhoneDialog){
            ToastUtil.show("验证码已发送，请查看手机")
            dialog.codeCountdown?.startTimer()
        }

        /**
         * Order matters: the toast first, then LoginEvent(true) on the event bus, then the
         * callback with phoneNumber, and the dismiss last so the callback runs while the dialog
         * still exists.
         */
        private fun onBindSuccess(dialog: LoginPhoneDialog){
            ToastUtil.show("绑定成功")
            EventBusHelper.post(LoginEvent(true))
            dialog.bindSuccessCallback?.invoke(dialog.phoneNumber)
            // dismissAllowingStateLoss avoids the IllegalStateException that dismiss raises when
            // the host's state has already been saved.
            dialog.dismissAllowingStateLoss()
        }
    }
}
