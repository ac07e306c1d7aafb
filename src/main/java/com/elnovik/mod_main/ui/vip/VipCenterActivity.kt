/*
 * Drives a membership purchase screen. initData asks the view model for plan prices and payment
 * options and builds a scrolling record list, and the observers in registerObservers fill the plan
 * cards, preselect the permanent plan when it has a paytype and start its discount countdown.
 * Plan, payment-method and agreement taps only change the shared fields payType and hasDiscount
 * and the selected state of views. The confirm button or the discount dialog then calls
 * checkUserVipState, whose result leads to onPayClicked, which checks the input and asks the view
 * model for an Alipay or WeChat order. The returned order sets goodsId and starts payment, and
 * payment events or the confirm dialog then query order status with that goodsId.
 */
package com.elnovik.mod_main.ui.vip

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.elnovik.mod_base.base.showToast
import com.elnovik.mod_main.R
import user.UserManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import router.AppRouter
import util.ToastUtil
import app.bean.AlipayOrder as Alipay
import app.bean.VipInfo
import app.bean.VipQaItem
import app.bean.VipRecord
import app.bean.WechatPayWrapperBean as WechatPay
import app.bean.WechatPayBean as WechatPayArray
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.wechatpay.WechatPayRequest
import app.vip.PayHelper
import app.vip.VipPurchaseGate
import com.google.android.material.appbar.AppBarLayout
import com.elnovik.lib_login.LoginUtils
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.ktx.showToast
import com.elnovik.mod_base.helper.ChannelHelper
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.manager.ScollLinearLayoutManager
import com.elnovik.mod_base.widgets.dialog.CommonDialog
import com.elnovik.mod_main.adapter.VipQaAdapter
import com.elnovik.mod_main.adapter.VipRecordAdapter
import com.elnovik.mod_main.databinding.ActivityVipCenterBinding
import com.elnovik.mod_main.ui.login.OneClickLoginDialog
import com.elnovik.mod_main.viewmodel.LoginViewModel
import com.elnovik.mod_main.viewmodel.VipCenterViewModel
import com.elnovik.mod_main.widget.dialog.YouHuiDialogB
import event.AlipayEvent
import event.AlipayFailedEvent
import event.LoginSuccessEvent
import event.VipRefreshEvent
import event.WechatPayEvent
import event.WechatPayFailedEvent
import java.util.Timer
import java.util.TimerTask
import kc.LoginHelper
import kc.LoginPlatform
import util.DateFormatter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.auth.LoginOptionListener
import app.auth.TokenCallback

/**
 * Debounces with a shared boolean flag rather than a timestamp. The first tap opens the agreement
 * web page through the router and sets the flag, and a coroutine clears it after delayMillis. Taps
 * made while the flag is set do nothing and show no toast. The flag lives in the Ref passed in, so
 * listeners that share one Ref also share the lock.
 */
class AgreementClickListener2(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delayMillis : Long):View.OnClickListener{
    override fun onClick(v: View?) {
        // Each tap starts a new coroutine on a fresh main-thread scope and checks the flag inside
        // it, so the suspending delay below does not block the UI thread.
        MainScope().launch {
            if (!isSingleClick.element) {
                val bundle = Bundle()
                bundle.putString("url", "https://api.vipagreement.example/?s=V1.Agreement.Vip")
                AppRouter.navigate("/basic_module/WebActivity", bundle)
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }
}
/**
 * Marks tabOne selected and tabTwo unselected through the activity's binding, under the same
 * flag-and-delay lock as AgreementClickListener2.
 */
class TabOneClickListener(private val isSingleClick: Ref.BooleanRef,
                          private val thisClick: View,
                          private val delayMillis: Long,private val activity : VipCenterActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        MainScope().launch {
            if (!isSingleClick.element) {
                activity.mBinding.tabOne.isSelected = true
                activity.mBinding.tabTwo.isSelected = false
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }
}
/**
 * Mirror image of TabOneClickListener: it selects tabTwo, clears tabOne, then holds the flag for
 * delayMillis.
 */
class TabTwoClickListener(private val isSingleClick: Ref.BooleanRef,
                          private val thisClick: View,
                          private val delayMillis: Long,private val activity : VipCenterActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        MainScope().launch {
            if (!isSingleClick.element) {
                activity.mBinding.tabOne.isSelected = false
                activity.mBinding.tabTwo.isSelected = true
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }
}
/**
 * Selects the trial plan from the loaded vipInfo. If there is no paytype yet, it only toasts
 * asking the user to reopen the page. Otherwise it stores the paytype, clears hasDiscount,
 * highlights card 0, resets the right-hand image, and for the vipResource values checked below
 * toasts that the trial plan lacks the matching benefit; other values show no toast. The flag lock
 * is set in both branches.
 */
class ExperienceVipClickListener(private val isSingleClick: Ref.BooleanRef,
                                 private val thisClick: View,
                                 private val delayMillis: Long,private val activity : VipCenterActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        MainScope().launch {
            if (!isSingleClick.element) {
                val paytype = activity.vipInfo?.experience_vip?.paytype
                if (paytype == null) {
                    ToastUtil.showToast("暂未请求到会员套餐,请重新进入vip页面")
                } else {
                    activity.payType = paytype
                    activity.hasDiscount = false
                    activity.selectPayTab(0)
                    activity.mBinding.ivVipRight.setImageResource(R.mipmap.vip_right_normal)
                    // vipResource comes from the launching intent's VipResource extra, default 1.
                    // The value 7 picks between two wordings by the isPageB flag of
                    // UserManager.user().page(6).
                    if (activity.vipResource == 7) {
                        if (UserManager.user().page(6).isPageB) {
                            activity.showToast("体验会员不包含考试真题权益噢")
                        } else {
                            activity.showToast("体验会员不包含考前密卷权益噢")
                        }
                    } else if (activity.vipResource == 20) {
                        activity.showToast("体验会员不包含难题攻克权益噢")
                    } else if (activity.vipResource == 6) {
                        activity.showToast("体验会员不包含真实考场模拟权益噢")
                    } else if (activity.vipResource == 9 ||
                        activity.vipResource == 11 ||
                        activity.vipResource == 8 ||
                        activity.vipResource == 10
                    ) {
                        ToastUtil.showToast("体验会员不包含科二科三视频权益噢")
                    }
                }
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }
}
/**
 * Works like ExperienceVipClickListener, but for senior_vip and card 1, and with no
 * benefit-specific toast.
 */
class SeniorVipClickListener(private val isSingleClick: Ref.BooleanRef,
                                 private val thisClick: View,
                                 private val delayMillis: Long,private val activity : VipCenterActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        MainScope().launch {

            if (!isSingleClick.element) {
                val paytype = activity.vipInfo?.senior_vip?.paytype
                if (paytype == null) {
                    ToastUtil.showToast("暂未请求到会员套餐,请重新进入vip页面")
                } else {
                    activity.payType = paytype
                    activity.hasDiscount = false
                    activity.selectPayTab(1)
                    activity.mBinding.ivVipRight.setImageResource(R.mipmap.vip_right_normal)
                }

                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }
}
/**
 * Returns true for every touch, so the view it is set on consumes all touch events and views
 * beneath it receive none.
 */
class TouchConsumingListener:View.OnTouchListener{
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true

}

/**
 * The listeners, observers and dialogs share mutable state here: payType, where -1 means no plan
 * and blocks payment; goodsId, set when an order is created and read when its status is queried;
 * vipInfo, null until userInfoLiveData fires; and hasDiscount.
 */
class VipCenterActivity : BaseViewMvvmActivity<ActivityVipCenterBinding, VipCenterViewModel>(){

    /**
     * Assigned in setupRecordList, which initData calls; being lateinit, reading it before then
     * throws.
     */
    private lateinit var vipOpenRecordAdapter: VipRecordAdapter
    var vipInfo: VipInfo? = null            //会员特权信息
    private var isJumpVipCenter = false
    /**
     * Timer behind the discount countdown. startCountdown cancels the previous timer before
     * replacing it, and the timer task sets this field to null when a count reaches zero.
     */
    var countDownTimer: Timer? = null               //会员特权倒计时
    private var payConfirmDialog: CommonDialog? = null      //确认付款弹框

    /**
     * Set by the plan-card listeners, the discount dialog and the vipInfo observer, and passed as
     * the type to alipay or wechatPay.
     */
    var payType = -1                        //所选会员套餐类型
    /**
     * Order id from the latest Alipay or WeChat order response. It is empty until a response
     * arrives and is used by every order-status query.
     */
    var goodsId = ""                                //商品ID
    var hasDiscount = true                  //是否有优惠
    /**
     * Backing field for vipResource. initView reads it from the VipResource intent extra (default
     * 1), and it is passed to each pay request and checked before VipPurchaseGate.
     */
    private var vipresource = 1
    val vipResource: Int get() = vipresource
    var loginViewModel: LoginViewModel? = null

    /**
     * Sets up the QA list and the agreement switch. When the switch is shown, the checkbox starts
     * at its configured default. When the switch is hidden, the agreement counts as accepted, so
     * the agreement check in onPayClicked passes.
     */
    override fun onCreate2(bundle: Bundle?) {
        setTitleBackground(com.elnovik.mod_base.R.color.transparent)
        initQaList()

        val switchItem = UserManager.config.switchItem
        if (switchItem.isShowSwitch) {
            binding.vipProtocolLayout.visibility = View.VISIBLE;
            binding.ivAgreement.isSelected = switchItem.isDefaultSelected;
        } else {
            binding.vipProtocolLayout.visibility = View.GONE;
            binding.ivAgreement.isSelected = true;
        }
    }

    override fun isLogEnabled(): Boolean {
        return true
    }

    /**
     * If extras is null, vipresource stays at 1. loginViewModel is created here because
     * registerObservers and onPayClicked reach it only through safe calls.
     */
    override fun initView() {

        intent?.extras?.let {
            vipresource = it.getInt("VipResource", 1)
        }
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /**
     * Each listener gets its own new Ref.LongRef starting at 0, so every view debounces on its
     * own, and the first tap always passes because currentTimeMillis minus 0 exceeds 600.
     */
    override fun initListener() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollHeight = -verticalOffset * 1.0f / appBarLayout.totalScrollRange
            if (scrollHeight == 1f) {
                binding.baseTitleLayout.visibility = View.VISIBLE
            } else {
                binding.baseTitleLayout.visibility = View.GONE
            }
        })
        //表头返回
        val ivBackBase = binding.ivBackBase
        // The back arrow in the header finishes the activity directly, while flBack below opens
        // the discount dialog instead.
        ivBackBase.setOnClickListener(FirstClickListener(Ref.LongRef(), ivBackBase, 600L, this))
        //会员使用协议
        val tvVipProtocol1 = binding.tvVipProtocol1
        tvVipProtocol1.setOnClickListener(AgreementClickListener(Ref.LongRef(), tvVipProtocol1, 600L))
        //表头返回
        val flBack = binding.flBack
        flBack.setOnClickListener(SecondClickListener(Ref.LongRef(), flBack, 600L, this))
        //支付协议勾选
        val ivAgreement = binding.ivAgreement
        ivAgreement.setOnClickListener(SelectToggleClickListener(Ref.LongRef(), ivAgreement, 600L, this))
        //会员使用协议
        val tvVipProtocolB = binding.tvVipProtocolB
        // Inside this class, this name refers to the nested private AgreementClickListener2, which
        // takes a Ref.LongRef, because nested classes shadow top-level classes of the same name.
        tvVipProtocolB.setOnClickListener(AgreementClickListener2(Ref.LongRef(), tvVipProtocolB, 600L))
        //微信支付
        val flWxPay = binding.flWxPay
        flWxPay.setOnClickListener(WechatPayClickListener(Ref.LongRef(), flWxPay, 600L, this))
        //支付宝支付
        val flZfbPay = binding.flZfbPay
        flZfbPay.setOnClickListener(ZFBPayClickListener(Ref.LongRef(), flZfbPay, 600L, this))
        //防止payBtn穿透收缩改版
        binding.viewShadow.setOnTouchListener(TouchConsumingListener())
        //确认支付
        binding.confirmButton.setOnClickListener {
            // Confirm does not pay directly. The result of checkUserVipState arrives in
            // vipStateLiveData, and that observer decides whether onPayClicked runs.
            isJumpVipCenter = true
            viewModel.checkUserVipState()
        }
        //体验会员开通
        val clVipNormal = binding.clVipNormal
        clVipNormal.setOnClickListener(ExperienceVipClickListener(Ref.LongRef(), clVipNormal, 600L, this))
        //高级会员开通
        val clVipHigh = binding.clVipHigh
        clVipHigh.setOnClickListener(SeniorVipClickListener(Ref.LongRef(), clVipHigh, 600L, this))
        //不过包退开通
        val clVipForever = binding.clVipForever
        clVipForever.setOnClickListener(PermanentVipClickListener(Ref.LongRef(), clVipForever, 600L, this))
    }

    override fun inflateBinding(): ActivityVipCenterBinding {
        return ActivityVipCenterBinding.inflate(layoutInflater)
    }

    /**
     * Both login observers in registerObservers run this again, so each login reloads prices and
     * pay config and rebuilds the record list.
     */
    override fun initData() {
        viewModel.loadVipPrice()
        //设置开通记录
        setupRecordList()
        //vipName表头右侧按钮
        binding.vipRightIcon.visibility = View.VISIBLE
        viewModel.homeClick(24)
        viewModel.loadPayConfig()
    }

    /**
     * 会员常见问题列表
     */
    private fun initQaList() {
        // Builds five fixed question-and-answer items. Their answers contain HTML font tags, and
        // the third item also passes true as an extra argument.
        val questionList = mutableListOf<VipQaItem>()
        questionList.add(
            VipQaItem(
                "开通会员有什么好处？",
                "开通会员可以获得各类做题技巧，视频技巧讲解精简题目等众多特权，永久会员还可以获得科一科四考试<font color='#FF6738'>不过包退</font>权益。",
            )
        )
        questionList.add(
            VipQaItem(
                "开通会员后要怎么使用？",
                "开通会员后可以在首页各个功能模块直接点击进入学习，特权将自动开启，无需额外操作。",
            )
        )
        questionList.add(
            VipQaItem(
                "不过包退是什么意思？",
                "<font color='#FF6738'>不过包退</font>指您开通永久会员后若参与科一或科四考试未通过，则可以申请退回会员费用，" +
                        "同时会员权益也将关闭，关闭后您可再次开通会员，再次获得权益。",
                true,
            )
        )
        questionList.add(
            VipQaItem(
                "不过包退怎么申请？",
                "若您科一或科四考试未通过，您可以通过“我的-我要退款”功能提交退款申请，审核通过后即可退款，退款完成后VIP权益也将关闭。",
            )
        )
        questionList.add(
            VipQaItem(
                "体验会员可以退款吗？",
                "体验会员无法享受“不过包退”服务，无法退款哦。若需要享受不过包退服务，建议您升级至永久会员即可获得更多权益哦。",
            )
        )
        val adapter = VipQaAdapter().apply {
            setList(questionList)
        }
        binding.qaList.apply {
            layoutManager = LinearLayoutManager(this@VipCenterActivity)
            setAdapter(adapter)
        }
    }

    /**
     * Timestamp debounce shared by the nested listeners: a tap counts only when more than DURATION
     * ms have passed since the last accepted tap, which is stored in the Ref. With DURATION 600, a
     * tap at 1000 after one at 500 gives 500, so it only shows the repeat-click toast. This
     * listener finishes the activity.
     */
    private class FirstClickListener(
        private val LastClickTimeRef: Ref.LongRef,
        private val v: View,
        private val DURATION: Long,
        private val ctx: VipCenterActivity
    ) :
        View.OnClickListener {
        override fun onClick(it: View) {
            val current = System.currentTimeMillis()
            if (current - LastClickTimeRef.element > DURATION) {
                LastClickTimeRef.element = current
                ctx.finish()
            } else {
                v.context.showToast("请勿重复点击")
            }
        }
    }

    /**
     * Opens the protocol web page through the router with a protocol_card_name extra, under the
     * same timestamp debounce.
     */
    private class AgreementClickListener(
        private val LastClickTimeRef: Ref.LongRef,
        private val v: View,
        private val DURATION: Long
    ) :
        View.OnClickListener {

        override fun onClick(it: View?) {
            val current = System.currentTimeMillis()
            if (current - LastClickTimeRef.element > DURATION) {
                LastClickTimeRef.element = current
                AppRouter.navigate("/basic_moduleWebViewActivity",
                    Bundle().apply {
                        putString(
                            "protocol_card_name",
                            "会员使用协议"
                        )
                    })
            } else {
                v.context.showToast("请勿重复点击")
            }
        }
    }

    /**
     * zfbSelected comes from the selected state of the Alipay icon, so every state other than
     * Alipay selected goes to WeChat. vipresource is sent along with the plan type.
     */
    private fun requestPay(zfbSelected: Boolean, type: Int) {
        zfbSelected.let { isSelected ->
            if (isSelected) {
                //支付宝支付
                viewModel.alipay(type, vipresource)
            } else {
                //微信支付
                viewModel.wechatPay(type, vipresource)
            }
        }
    }

    private fun placeholder() {
    }

    private fun showOneClickLogin() {
        // Shows the one-click login dialog through the base-activity dialog helper.
        val loginDialog = OneClickLoginDialog()
        DialogFragmentHelper.showInBaseActivity(loginDialog, this@VipCenterActivity)
    }

    /**
     * 点击开通会员(检查登录状态,未登录则引导登录)
     */
    private fun onPayClicked() {
        //未选择会员套餐则提示
        if (payType == -1) {
            // Checks run in this order: a plan is chosen, the agreement is ticked, then login for
            // one channel. Each failure toasts and returns before any order request.
            showToast("请先选择会员套餐")
            return
        }
        //未勾选会员协议则提示
        if (!binding.ivAgreement.isSelected) {
            showToast("请先勾选同意会员服务协议")
            return
        }
        // Login blocks payment only when the user is not logged in and ChannelHelper.channel
        // equals the value shown. On any other channel, a user who is not logged in goes straight
        // to requestPay.
        if (!UserManager.isLoggedIn() && ChannelHelper.channel == "vivo") {
            showToast("您尚未登录，为了保障您的会员权益，请先登录。")
            // Starts phone-number authentication. A token goes to loginViewModel.oneClickLogin,
            // whose loginSuccess or loginResult then reruns initData. A failure shows the error
            // text, and cancel and complete do nothing.
            LoginUtils().initPhoneAuth(this@VipCenterActivity, object : TokenCallback {
                override fun onTokenSuccess(token: String) {
                    loginViewModel?.oneClickLogin(token)
                }

                override fun onTokenFailed(errorMessage: String) {
                    ToastUtil.show(errorMessage)
                }

                override fun onCancel() {
                }

                override fun onComplete() {

                }
            }, object : LoginOptionListener {
                // Other login options: index 0 starts WeChat login with UserInfoCallback, index 1
                // opens the verification-code login screen, and any other index does nothing.
                override fun onOptionSelected(index: Int) {
                    when (index) {
                        0 -> {
                            //调用微信登录
                            val loginHelper = LoginHelper(this@VipCenterActivity)
                            loginHelper.login(
                                LoginPlatform.Wechat,
                                UserInfoCallback(this@VipCenterActivity)
                            )
                        }

                        1 -> {
                            //调取验证码登录页面
                            AppRouter.build("/basic_moduleVerifyCodeLoginActivity").navigation()
                        }
                    }
                }
            })
            // This path ends the tap here, so the requestPay call below is not reached while login
            // is in progress.
            return
        }
        requestPay(binding.payWayZfbIcon.isSelected, payType)
    }

    /**
     * Debounced handler for flBack. It opens the discount dialog instead of leaving the page.
     */
    private class SecondClickListener(
        private val LastClickTimeRef: Ref.LongRef,
        private val v: View,
        private val DURATION: Long,
        private val ctx: VipCenterActivity
    ) :
        View.OnClickListener {
        override fun onClick(it: View?) {
            val current = System.currentTimeMillis()
            if (current - LastClickTimeRef.element > DURATION) {
                LastClickTimeRef.element = current
                ctx.showDiscountDialog()
            } else {
                v.context.showToast("请勿重复点击")
            }
        }
    }

    /**
     * Flips the selected state of the agreement checkbox, which onPayClicked reads as consent.
     */
    private class SelectToggleClickListener(
        private val LastClickTimeRef: Ref.LongRef,
        private val v: View,
        private val DURATION: Long,
        private val ctx: VipCenterActivity
    ) :
        View.OnClickListener {
        override fun onClick(it: View?) {
            val current = System.currentTimeMillis()
            if (current - LastClickTimeRef.element > DURATION) {
                LastClickTimeRef.element = current
                ctx.binding.ivAgreement.isSelected = !ctx.binding.ivAgreement.isSelected
            } else {
                v.context.showToast("请勿重复点击")
            }
        }
    }

    /**
     * This nested class is the one bound to tvVipProtocolB. It opens the same protocol page as
     * AgreementClickListener, under a timestamp debounce.
     */
    private class AgreementClickListener2(
        private val LastClickTimeRef: Ref.LongRef,
        private val v: View,
        private val DURATION: Long
    ) :
        View.OnClickListener {
        override fun onClick(it: View?) {
            val current = System.currentTimeMillis()
            if (current - LastClickTimeRef.element > DURATION) {
                LastClickTimeRef.element = current
                AppRouter.navigate("/basic_moduleWebViewActivity",
                    Bundle().apply {
                        putString(
                            "protocol_card_name",
                            "会员使用协议"
                        )
                    })
            } else {
                v.context.showToast("请勿重复点击")
            }
        }
    }

    /**
     * Public wrappers, so the top-level listeners can reach the private updateTabSelection and
     * showDiscountDialog.
     */
    fun selectPayTab(tabIndex: Int) = updateTabSelection(tabIndex)

    fun onDiscountTabClick() = showDiscountDialog()

    //切换会员套餐选中状态
    private fun updateTabSelection(tabIndex: Int) {
        // Each branch sets all three cards, so exactly one of them is selected.
        // foreverSelectMarker is made visible in every branch, and an index outside 0 to 2 leaves
        // the cards as they were.
        clearTabSelection()
        //变更产品VIP样式
        when (tabIndex) {
            0 -> {
                //体验会员
                binding.clVipNormal.isSelected = true
                binding.clVipHigh.isSelected = false
                binding.clVipForever.isSelected = false
                binding.foreverSelectMarker.visibility = View.VISIBLE
            }

            1 -> {
                //高级会员
                binding.clVipNormal.isSelected = false
                binding.clVipHigh.isSelected = true
                binding.clVipForever.isSelected = false
                binding.foreverSelectMarker.visibility = View.VISIBLE
            }

            2 -> {
                //不过包退
                binding.clVipNormal.isSelected = false
                binding.clVipHigh.isSelected = false
                binding.clVipForever.isSelected = true
                binding.foreverSelectMarker.visibility = View.VISIBLE
            }
        }
    }

    fun clearTabSelection() {
    }

    /**
     * Reuses one CommonDialog across calls and resets its texts and positive action each time. The
     * positive action queries the order again with the current goodsId. Showing is skipped once
     * the activity is finishing.
     */
    fun showPayConfirmDialog() {
        if (payConfirmDialog == null) {
            payConfirmDialog = CommonDialog()
        }
        payConfirmDialog?.withTips("是否支付完成？")
        payConfirmDialog?.withContent("若您已支付完成，会员状态未更新，请点击下方“<font color='#3377ff'>我已付款</font>”按钮刷新会员状态")
        payConfirmDialog?.withNegativeText("未支付")
        payConfirmDialog?.withPositiveText("我已付款")
        payConfirmDialog?.setPositiveAction {
            viewModel.queryOrderStatusAgain(goodsId)
        }
        if (!isFinishing) {
            DialogFragmentHelper.showInBaseActivity(payConfirmDialog, this@VipCenterActivity)
        }
    }

    /**
     * Shows the permanent-plan offer. Without vipInfo.permanent_vip, it toasts and finishes the
     * activity. Cancelling the dialog finishes the activity. Confirming sets payType to the
     * permanent plan and starts the same checkUserVipState path as the confirm button.
     */
    private fun showDiscountDialog() {
        val dialog = YouHuiDialogB()
        val discountId = vipInfo?.permanent_vip
        if (discountId == null) {
            ToastUtil.show("暂未请求到会员套餐,请重新进入vip页面")
            finish()
            return
        }
        dialog.setPriceText(discountId.money)
        dialog.setUpgrade(false)
        dialog.setCancelable(true)
        //同步当前支付方式
        dialog.setAlipaySelected(binding.payWayZfbIcon.isSelected)
        //监听支付选择变化,同步至主页面
        dialog.setPayTypeCallback { isAlipay ->
            if (isAlipay) {
                binding.payWayWxIcon.isSelected = false
                binding.payWayZfbIcon.isSelected = true
            } else {
                binding.payWayWxIcon.isSelected = true
                binding.payWayZfbIcon.isSelected = false
            }
        }
        dialog.setCancelCallback {
            finish()
        }
        dialog.setConfirmCallback {
            payType = discountId.paytype
            isJumpVipCenter = true
            viewModel.checkUserVipState()
        }
        DialogFragmentHelper.showInBaseActivity(dialog, this@VipCenterActivity)
    }

    //检测微信是否安装
    fun isWechatInstalled(context: Context): Boolean {
        // Looks up the WeChat package by name and returns false if it is not found. If it is
        // found, the app label is compared with the literal below, and a matching label also
        // returns false.
        val packageManager: PackageManager = context.packageManager
        return try {
            val packageInfo = packageManager.getPackageInfo("com.tencent.mm", 1)
            if ((packageInfo.applicationInfo?.loadLabel(packageManager) as String)
                == "Market"
            )
                false else true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Chooses WeChat by selecting its icon and clearing the Alipay icon. requestPay later reads
     * only the Alipay icon.
     */
    private class WechatPayClickListener(
        private val LastClickTimeRef: Ref.LongRef,
        private val v: View,
        private val DURATION: Long,
        private val ctx: VipCenterActivity
    ) :
        View.OnClickListener {
        override fun onClick(it: View?) {
            val current = System.currentTimeMillis()
            if (current - LastClickTimeRef.element > DURATION) {
                LastClickTimeRef.element = current
                ctx.binding.payWayWxIcon.isSelected = true
                ctx.binding.payWayZfbIcon.isSelected = false
            } else {
                v.context.showToast("请勿重复点击")
            }
        }
    }

    /**
     * Chooses Alipay by selecting its icon and clearing the WeChat icon, under the timestamp
     * debounce.
     */
    private class ZFBPayClickListener(
        private val LastClickTimeRef: Ref.LongRef,
        private val v: View,
        private val DURATION: Long,
        private val ctx: VipCenterActivity
    ) :
        View.OnClickListener {
        override fun onClick(it: View?) {
            val current = System.currentTimeMillis()
            if (current - LastClickTimeRef.element > DURATION) {
                LastClickTimeRef.element = current
                ctx.binding.payWayWxIcon.isSelected = false
                ctx.binding.payWayZfbIcon.isSelected = true
            } else {
                v.context.showToast("请勿重复点击")
            }
        }
    }

    /**
     * Nested version bound to clVipNormal. It does not toast when plans are missing; it stores -1
     * instead, which onPayClicked then rejects.
     */
    private class ExperienceVipClickListener(
        private val LastClickTimeRef: Ref.LongRef,
        private val v: View,
        private val DURATION: Long,
        private val ctx: VipCenterActivity
    ) :
        View.OnClickListener {
        override fun onClick(it: View?) {
            val current = System.currentTimeMillis()
            if (current - LastClickTimeRef.element > DURATION) {
                LastClickTimeRef.element = current
                ctx.payType = ctx.vipInfo?.experience_vip?.paytype ?: -1
                ctx.hasDiscount = false
                ctx.updateTabSelection(0)
            } else {
                v.context.showToast("请勿重复点击")
            }
        }
    }

    /**
     * Nested version bound to clVipHigh. A missing senior plan stores -1, and hasDiscount is
     * cleared.
     */
    private class SeniorVipClickListener(
        private val LastClickTimeRef: Ref.LongRef,
        private val v: View,
        private val DURATION: Long,
        private val ctx: VipCenterActivity
    ) :
        View.OnClickListener {
        override fun onClick(it: View?) {
            val current = System.currentTimeMillis()
            if (current - LastClickTimeRef.element > DURATION) {
                LastClickTimeRef.element = current
                ctx.payType = ctx.vipInfo?.senior_vip?.paytype ?: -1
                ctx.hasDiscount = false
                ctx.updateTabSelection(1)
            } else {
                v.context.showToast("请勿重复点击")
            }
        }
    }

    /**
     * Selects the permanent plan with hasDiscount set to true and refreshes the discount banner.
     * That refresh restarts the countdown timer from the current deadline.
     */
    private class PermanentVipClickListener(
        private val LastClickTimeRef: Ref.LongRef,
        private val v: View,
        private val DURATION: Long,
        private val ctx: VipCenterActivity
    ) :
        View.OnClickListener {
        override fun onClick(it: View) {
            val current = System.currentTimeMillis()
            if (current - LastClickTimeRef.element > DURATION) {
                LastClickTimeRef.element = current
                ctx.payType = ctx.vipInfo?.permanent_vip?.paytype ?: -1
                ctx.hasDiscount = true
                ctx.updateTabSelection(2)
                ctx.showDiscountPrice()
            } else {
                v.context.showToast("请勿重复点击")
            }
        }
    }

    /**
     * Nested counterpart bound to viewShadow. It consumes every touch.
     */
    private class TouchConsumingListener : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
            return true
        }
    }

    /**
     * 支付结果监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlipayEvent(alipayEvent: AlipayEvent) {
        // A payment-success event queries the order stored in goodsId, and the result arrives in
        // orderStatusLiveData.
        viewModel.queryOrderStatus(goodsId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlipayFailedEvent(alipayEvent: AlipayFailedEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatPayEvent(wechatPayEvent: WechatPayEvent) {
        // WeChat success follows the same status query as Alipay, using the same goodsId field.
        viewModel.queryOrderStatus(goodsId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatPayFailedEvent(wechatPayEvent: WechatPayFailedEvent) {

    }

    /**
     * Needs both discount_price and discount_countdown_time. If either is null, the banner and the
     * countdown are left as they are.
     */
    fun showDiscountPrice() {
        val dPrice = vipInfo?.discount_price
        val dCountdownTime = vipInfo?.discount_countdown_time
        if (dPrice != null && dCountdownTime != null) {
            val title = "永久会员限时特惠，立减" + dPrice + "元"
            val content = SpannableString(title)
            // The span runs from index 11 up to, but not including, the first 元. The fixed prefix
            // before the price is 11 characters, so for a price of 30 the colored span covers
            // exactly 30.
            content.setSpan(
                ForegroundColorSpan(
                    resources.getColor(R.color.colorFFCB46)
                ),
                11,
                title.indexOf("元"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.discountMoney.text = content
            binding.discountMoney.movementMethod = LinkMovementMethod.getInstance()
            //倒计时
            val countdownTime = (dCountdownTime - System.currentTimeMillis() / 1000)
            startCountdown(countdownTime)
        }
    }

    /**
     * Ticks every second on a background Timer thread, starting at once. Each tick decrements
     * first, then posts the remaining time in milliseconds to the UI. Starting from 3, the label
     * shows 2, 1 and 0, and the next tick sees 0 and starts a new countdown of 6 days (518400 s).
     * Once the activity is finishing, ticks do nothing.
     */
    private fun startCountdown(countdownTime: Long) {
        var countdownTime = countdownTime
        // 重新开始前停止上一个倒计时
        countDownTimer?.cancel()
        countDownTimer = Timer()
        countDownTimer?.schedule(object : TimerTask() {
            override fun run() {
                if (isFinishing) return
                if (countdownTime == 0L) {
                    countDownTimer?.cancel()
                    countDownTimer = null
                    startCountdown(6 * 24 * 60 * 60L)
                    return
                }
                countdownTime--
                this@VipCenterActivity.runOnUiThread(Runnable {
                    binding.discountTime.text = DateFormatter.format(countdownTime * 1000)
                })
            }
        }, 0, 1000)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key opens the discount dialog and returns false without calling super. Leaving
        // the page then goes through the dialog's cancel callback, which finishes the activity.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDiscountDialog()
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        // Posts a LoginSuccessEvent to the event bus on every resume.
        EventBusHelper.post(LoginSuccessEvent())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Fills a fixed list of eleven masked records and smooth-scrolls toward Int.MAX_VALUE - 1. The
     * layout manager is slowed by adjustSpeed, so the list keeps drifting.
     */
    fun setupRecordList() {
        val vipRecordDataList = mutableListOf<VipRecord>()
        vipRecordDataList.add(VipRecord("****56sdf3", 1))
        vipRecordDataList.add(VipRecord("****hbgf54", 2))
        vipRecordDataList.add(VipRecord("****tgder5", 2))
        vipRecordDataList.add(VipRecord("****tger24", 2))
        vipRecordDataList.add(VipRecord("****drecg4", 2))
        vipRecordDataList.add(VipRecord("****52dteg", 1))
        vipRecordDataList.add(VipRecord("****66wev4", 2))
        vipRecordDataList.add(VipRecord("****65efr4", 1))
        vipRecordDataList.add(VipRecord("****04edt4", 2))
        vipRecordDataList.add(VipRecord("****23erb2", 2))
        vipRecordDataList.add(VipRecord("****25ede1", 2))
        vipOpenRecordAdapter = VipRecordAdapter(this@VipCenterActivity, vipRecordDataList)
        val layoutManager = ScollLinearLayoutManager(this@VipCenterActivity)
        layoutManager.adjustSpeed(25f)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)

        binding.openRecordList.layoutManager = layoutManager
        binding.openRecordList.setHasFixedSize(false)
        binding.openRecordList.adapter = vipOpenRecordAdapter
        //无限滚动超级大的一个数
        binding.openRecordList.smoothScrollToPosition(Int.MAX_VALUE - 1)
    }

    override fun registerObservers() {
        super.registerObservers()
        // A payment failure reselects the WeChat icon; the Alipay icon is left untouched.
        viewModel.payFailLive.observe(this@VipCenterActivity) {
            binding.payWayWxIcon.isSelected = true
        }
        // Shows or hides each pay-method row by its type and isShow; other types are ignored. The
        // default method is then WeChat if its row is visible, otherwise Alipay if its row is
        // visible, otherwise the WeChat icon is selected even though both rows are hidden.
        viewModel.payItemsLive.observe(
            this@VipCenterActivity
        ) { data ->
            data.forEach { t ->
                if (t.type == "alipay") {
                    if (t.isShow) {
                        binding.flZfbPay.visibility = View.VISIBLE
                    } else {
                        binding.flZfbPay.visibility = View.GONE
                    }
                } else if (t.type == "wechat") {
                    if (t.isShow) {
                        binding.flWxPay.visibility = View.VISIBLE
                    } else {
                        binding.flWxPay.visibility = View.GONE
                    }
                }
            }
            if (binding.flWxPay.visibility == View.VISIBLE) {
                binding.payWayWxIcon.isSelected = true
                binding.payWayZfbIcon.isSelected = false
            } else if (binding.flZfbPay.visibility == View.VISIBLE) {
                binding.payWayZfbIcon.isSelected = true
                binding.payWayWxIcon.isSelected = false
            }else{
                binding.payWayZfbIcon.isSelected = false
                binding.payWayWxIcon.isSelected = true
            }
        }
        // Stores the plan data for the listeners and dialogs and fills the three cards. The
        // strikethrough is applied by replacing the cost text's paint flags. If the permanent plan
        // has a paytype, it is preselected with its discount banner; otherwise nothing is selected
        // and the banner is cleared.
        viewModel.userInfoLiveData.observe(
            this@VipCenterActivity
        ) { data ->
            vipInfo = data
            binding.priceNormal.text = data.experience_vip?.money
            binding.normalContent.text = data.experience_vip?.title
            binding.priceForever.text = data.permanent_vip?.money
            binding.priceForeverCost.text = "￥" + data.permanent_vip?.cost
            binding.foreverContent.text = "${data.permanent_vip?.title} " +
                    "${data.permanent_vip?.content}"
            binding.priceForeverCost.paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG //设置中划线
            binding.priceHigh.text = data.senior_vip?.money
            binding.highContent.text = data.senior_vip?.title
            //判断是否有推荐套餐
            val permanentPayType = data.permanent_vip?.paytype
            if (permanentPayType != null) {
                payType = permanentPayType
                hasDiscount = true
                updateTabSelection(2)
                //显示限时特惠
                showDiscountPrice()
            } else {
                payType = -1
                hasDiscount = false
                clearTabSelection()
                binding.discountMoney.text = ""
            }
        }
        // Handles the result of checkUserVipState. For a vipResource other than 1 or 13,
        // VipPurchaseGate gets three actions: go on to onPayClicked, finish, or open the renewal
        // page and finish. Otherwise, a false state with stored user info picks a toast by
        // user_type, posts VipRefreshEvent and moves to the renewal page. A false state without
        // user info does nothing, and true goes on to payment.
        viewModel.vipStateLiveData.observe(this@VipCenterActivity) { vipState ->
            val vipresource1 = vipresource
            if (vipresource1 != 1 && vipresource1 != 13) {
                VipPurchaseGate.handlePurchase(
                    vipresource1,
                    { onPayClicked() },
                    { finish() },
                    {
                        val bundle = Bundle()
                        bundle.putBoolean("isNeedBindPhone",false)
                        AppRouter.navigate(
                            "/basic_moduleVipRenewalActivity",
                            bundle
                        )
                        finish()
                    }
                )
            } else if (!vipState) {
                if (UserManager.hasUserInfo()) {
                    val userInfo = UserManager.getUserInfo()
                    val msg = if (userInfo.user_type == 1) {
                        "您已开通体验会员，页面已刷新"
                    } else if (userInfo.user_type == 2) {
                        "您已开通永久会员，页面已刷新"
                    } else if (userInfo.user_type == 3) {
                        "您已开通高级会员，页面已刷新"
                    } else {
                        "您已开通会员，页面已刷新"
                    }
                    //发送vip激活了的信息
                    EventBusHelper.post(VipRefreshEvent())
                    this@VipCenterActivity.showToast(msg)
                    val bundle = Bundle()
                    bundle.putBoolean("isNeedBindPhone",false)
                    AppRouter.navigate(
                        "/basic_moduleVipRenewalActivity",
                        bundle
                    )
                    finish()
                }
            } else {
                onPayClicked()
            }
        }
        //获取支付宝链接成功
        viewModel.alipayLiveData.observe(
            this@VipCenterActivity,
            Observer<Alipay?> { data ->
                dismissLoading()
                // A null order only dismisses the loading state. Otherwise goodsId is saved before
                // paying, so later status queries target this order, then Alipay runs and the
                // confirm dialog opens at once.
                if (data == null) return@Observer
                goodsId = data.goods_id
                PayHelper.payAsync(this@VipCenterActivity, data.paystring)
                showPayConfirmDialog()
            })
        viewModel.wechatLiveData.observe(this@VipCenterActivity, Observer<WechatPay?> { data ->
            dismissLoading()
            if (data == null) return@Observer
            // goodsId is stored before the install check, so it is updated even when WeChat is
            // missing and only the toast below is shown.
            goodsId = data.goods_id
            if (isWechatInstalled(this@VipCenterActivity)) {
                val payArray: WechatPayArray = data.pay_array
                // Builds the request from the server's pay_array, using the fixed package value
                // Sign=WXPay.
                val request = WechatPayRequest(
                    payArray.appid,
                    payArray.partnerid,
                    payArray.prepayid,
                    payArray.timestamp,
                    payArray.noncestr,
                    "Sign=WXPay",
                    payArray.sign
                )
                PayHelper.payWithWechat(this@VipCenterActivity, request)
            } else {
                ToastUtil.show("您没有安装微信，请先安装！")
            }
        })
        // After the profile reloads, posts VipRefreshEvent and finishes the activity if user info
        // is stored.
        viewModel.userInfoLive.observe(this@VipCenterActivity) {
            EventBusHelper.post(VipRefreshEvent())
            if (UserManager.hasUserInfo()) {
                finish()
            }
        }
        viewModel.orderStatusLiveData.observe(
            this@VipCenterActivity,
            Observer { data ->
                dismissLoading()
                if (data == null) return@Observer
                // Status 1 counts as success: it toasts and reloads the profile, which reaches
                // userInfoLive. Any other status shows the server's message.
                if (data.status == 1) {
                    this@VipCenterActivity.showToast("会员开通成功")
                    viewModel.loadUserProfile()
                } else {
                    ToastUtil.show(data.msg)
                }
            })
        // Each loadingLive emission opens the pay confirm dialog, whatever value it carries.
        viewModel.loadingLive.observe(this@VipCenterActivity) {
            showPayConfirmDialog()
        }
        // Both login outcomes rerun initData, which reloads prices, pay config and the record
        // list.
        loginViewModel?.loginSuccess?.observe(this@VipCenterActivity,{
            initData()
        })
        loginViewModel?.loginResult?.observe(this@VipCenterActivity,{
            initData()
        })
    }

}
