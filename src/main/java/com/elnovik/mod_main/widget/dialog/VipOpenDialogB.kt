package com.elnovik.mod_main.widget.dialog

import android.view.View
import com.elnovik.mod_main.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.bean.VipInfo
import app.bean.VipProduct
import com.elnovik.mod_base.R as BaseR
import com.elnovik.mod_base.helper.AgreementHelper
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.ktx.singleClick
import com.elnovik.mod_base.widgets.dialog.CommonDialog
import com.elnovik.mod_main.R as MainR
import com.elnovik.mod_main.databinding.DialogVipOpenBBinding
import com.elnovik.mod_main.viewmodel.VipCenterViewModel
import event.AlipayEvent
import event.AlipayFailedEvent
import event.VipRefreshEvent
import event.WechatPayEvent
import event.WechatPayFailedEvent
import user.UserManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.vip.PayHelper
import app.vip.VipPurchaseGate
import router.AppRouter
import util.ToastUtil
import app.wechatpay.WechatPayRequest

/**
 * 单击事件
 */
internal class ModelClickListener constructor(private val isSingleClick: Ref.BooleanRef, private var view: View?, private val delayMillis: Long, private val dialog: VipOpenDialogB) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each tap starts a coroutine on the main thread, so the flag is read and written only
        // there.
        MainScope().launch {
            // The flag may be shared by every listener built with the same Ref, so one accepted
            // tap blocks them all until delayMillis passes.
            if (isSingleClick.element) return@launch
            dialog.viewModel?.checkUserVipState()
            isSingleClick.element = true
            // For example, with delayMillis of 500, taps within the next 500 ms are ignored.
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}

internal class ModelClickListenerAlt constructor(private val isSingleClick: Ref.BooleanRef, private var view: View?, private val delayMillis: Long, private val dialog: VipOpenDialogB) : View.OnClickListener {

    override fun onClick(view: View) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            dialog.viewModel?.checkUserVipState()
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}

internal class VipTypeClickListener constructor(private val isSingleClick: Ref.BooleanRef, private var view: View?, private val delayMillis: Long, private val dialog: VipOpenDialogB) : View.OnClickListener {

    override fun onClick(view: View) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            dialog.apply {
                vipInfo?.let { info ->
                    when (type) {
                        2 -> {
                            // paytype must be non-null here; if it is null the coroutine throws
                            // before the flag is set.
                            setPayType(vipInfo?.kemu2_vip?.paytype!!)
                            setSelectedVip(info.permanent_vip)
                            setUpgrade(false)
                            mBinding.ivNotify.setImageResource(R.drawable.dialog_vip_right_ke2_title)
                        }
                        3 -> {
                            setPayType(vipInfo?.kemu3_vip?.paytype!!)
                            setSelectedVip(info.permanent_vip)
                            setUpgrade(false)
                            mBinding.ivNotify.setImageResource(R.drawable.dialog_vip_right_ke3_title)
                        }
                        4 -> {
                            setPayType(vipInfo?.course_vip?.paytype!!)
                            setSelectedVip(info.permanent_vip)
                            setUpgrade(false)
                            mBinding.ivNotify.setImageResource(R.drawable.dialog_vip_right_course_title)
                        }
                        else -> {
                            setPayType(vipInfo?.experience_vip?.paytype!!)
                            setSelectedVip(info.permanent_vip)
                            setUpgrade(false)
                            mBinding.ivNotify.setImageResource(R.mipmap.ic_vip_rights_experience)
                        }
                    }
                    // Picking any typed tier clears the forever selection, which
                    // ForeverVipClickListener sets again.
                    setForeverVip(false)
                }
            }
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}

internal class ForeverVipClickListener constructor(private val isSingleClick: Ref.BooleanRef, private var view: View?, private val delayMillis: Long, private val dialog: VipOpenDialogB) : View.OnClickListener {

    override fun onClick(view: View) {
        MainScope().launch {
            if (isSingleClick.element) return@launch
            dialog.apply {
                // With no vipInfo nothing changes, but the tap still starts the ignore window.
                if (vipInfo != null) {
                    setPayType(vipInfo?.permanent_vip?.paytype!!)
                    setSelectedVip(vipInfo?.permanent_vip)
                    setUpgrade(false)
                    mBinding.ivNotify.setImageResource(R.drawable.dialog_vip_right_forever_title)
                    setForeverVip(true)
                }
            }
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }
}

/**
 * Bottom-anchored, full-screen purchase dialog with three alternative layouts: the main one (type
 * 1), "B" (types 2, 3, 4 and others) and "Update" (type 5). Every payment-method and agreement
 * mark is mirrored across all three, so whichever layout is visible reads the same state. The flow
 * runs: confirm, checkUserVipState, vipStateLiveData, submitPay, an order LiveData that starts the
 * SDK, an EventBus success event, queryOrderStatus, loadUserProfile, userInfoLive, then close.
 */
class VipOpenDialogB : DialogFragment() {
    private lateinit var binding: DialogVipOpenBBinding
    var viewModel: VipCenterViewModel? = null
    var vipInfo: VipInfo? = null
    var onPaySuccess: (() -> Unit)? = null
    var onPayFail: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null
    private var commonDialog: CommonDialog? = null
    var questionCount = 0
    private var isUpgrade = false
    private var selectedVip: VipProduct? = null
    var goodsId = ""
    private var payType = -1
    var type = 1
    var source = 1
    var tipText = "立即开通，无限次技巧讲解"
    val mBinding: DialogVipOpenBBinding get() = binding

    fun setPayType(value: Int) { payType = value }
    fun setSelectedVip(vip: VipProduct?) { selectedVip = vip }
    fun setUpgrade(upgrade: Boolean) { isUpgrade = upgrade }
    fun setForeverVip(isForever: Boolean) = setAgreementSelected(isForever)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, BaseR.style.DialogStyle)
        // EventBus throws when the same subscriber registers twice, so the guard keeps a
        // re-created onCreate from failing.
        if (!EventBusHelper.isRegistered(this)) {
            EventBusHelper.register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogVipOpenBBinding.inflate(LayoutInflater.from(context))
        viewModel = ViewModelProvider(this).get(VipCenterViewModel::class.java)
        
        // 监听返回键
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // 捕获返回键抬起事件
                if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
                    // 显示优惠弹窗，拦截返回事件
                    showYouHuiDialog()
                    return true
                }
                // 其他按键不拦截，默认处理
                return false
            }
        })
        
        return binding.root
    }

    /**
     * Undoes the registration made in onCreate. Every close path in this class goes through
     * dismissAllowingStateLoss, so the EventBus handlers stop with the dialog.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        if (EventBusHelper.isRegistered(this)) {
            EventBusHelper.unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // Outside taps and cancel are disabled, so leaving goes through the back key listener or
        // ivClose, both of which show the offer dialog first.
        dialog?.setCanceledOnTouchOutside(false)
        isCancelable = false

        val window = dialog!!.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(BaseR.style.BottomDialogAnimation)
        // MATCH_PARENT on both axes with bottom gravity makes the window cover the screen while
        // the animation slides from the bottom.
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateTabVisibility()
        viewModel?.homeClick(25)

        // When the agreement rows are hidden, every checkbox is forced to selected so submitPay's
        // agreement check cannot block payment.
        val switch = UserManager.config().vipAgreementSwitch()
        if (switch.isShowSwitch) {
            binding.llVipProtocolB.visibility = View.VISIBLE
            binding.llVipProtocol.visibility = View.VISIBLE
            binding.llVipProtocolUpdate.visibility = View.VISIBLE
            binding.ivAgreement.isSelected = switch.isDefaultSelected
            binding.ivAgreementB.isSelected = switch.isDefaultSelected
            binding.ivAgreementUpdate.isSelected = switch.isDefaultSelected
        } else {
            binding.llVipProtocolB.visibility = View.GONE
            binding.llVipProtocol.visibility = View.GONE
            binding.llVipProtocolUpdate.visibility = View.GONE
            binding.ivAgreement.isSelected = true
            binding.ivAgreementB.isSelected = true
            binding.ivAgreementUpdate.isSelected = true
        }
        binding.ivAgreementB.singleClick(600L) {
            binding.ivAgreementB.isSelected = !binding.ivAgreementB.isSelected
        }
        binding.ivAgreement.singleClick(600L) {
            binding.ivAgreement.isSelected = !binding.ivAgreement.isSelected
        }
        binding.ivAgreementUpdate.singleClick(600L) {
            binding.ivAgreementUpdate.isSelected = !binding.ivAgreementUpdate.isSelected
        }
        binding.tvVipProtocolB.singleClick(600L) {
            AgreementHelper.openVipProtocol(it.context)
        }
        binding.tvVipProtocol.singleClick(600L) {
            AgreementHelper.openVipProtocol(it.context)
        }
        binding.tvVipProtocolUpdate.singleClick(600L) {
            AgreementHelper.openVipProtocol(it.context)
        }

        viewModel?.dialogData?.observe(this) {
            if (it) {
                onPaySuccess?.invoke()
            } else {
                onPayFail?.invoke()
            }
        }
        viewModel?.toastData?.observe(this) {
            // Throws on a null toast message.
            ToastUtil.show(it!!)
        }

        // Marks WeChat in all three layouts after a payment failure.
        viewModel?.payFailLive?.observe(this) {
            binding.ivPaywayWx.isSelected = true
            binding.ivPaywayWxB.isSelected = true
            binding.ivPaywayWxUpdate.isSelected = true
        }
        // Item types other than "alipay" and "wechat" are ignored. The rows of all three layouts
        // are switched together.
        viewModel?.payItemsLive?.observe(this) {
            it!!.forEach { payItem ->
                when (payItem.type) {
                    "alipay" -> if (payItem.isShow) {
                        binding.flZfbPay.visibility = View.VISIBLE
                        binding.flZfbPayB.visibility = View.VISIBLE
                        binding.flZfbPayUpdate.visibility = View.VISIBLE
                    } else {
                        binding.flZfbPay.visibility = View.GONE
                        binding.flZfbPayB.visibility = View.GONE
                        binding.flZfbPayUpdate.visibility = View.GONE
                    }

                    "wechat" -> if (payItem.isShow) {
                        binding.flWxPay.visibility = View.VISIBLE
                        binding.flWxPayB.visibility = View.VISIBLE
                        binding.flWxPayUpdate.visibility = View.VISIBLE
                    } else {
                        binding.flWxPay.visibility = View.GONE
                        binding.flWxPayB.visibility = View.GONE
                        binding.flWxPayUpdate.visibility = View.GONE
                    }
                }
            }
            // Default method: WeChat if its row is visible, else Alipay if visible, else WeChat
            // anyway. For example, with items [alipay shown, wechat hidden], Alipay is
            // preselected.
            if (binding.flWxPay.visibility == View.VISIBLE) {
                binding.ivPaywayWx.isSelected = true
                binding.ivPaywayWxB.isSelected = true
                binding.ivPaywayWxUpdate.isSelected = true
                binding.ivPaywayZfb.isSelected = false
                binding.ivPaywayZfbB.isSelected = false
                binding.ivPaywayZfbUpdate.isSelected = false
            } else {
                if (binding.flZfbPay.visibility == View.VISIBLE) {
                    binding.ivPaywayZfb.isSelected = true
                    binding.ivPaywayZfbB.isSelected = true
                    binding.ivPaywayZfbUpdate.isSelected = true
                    binding.ivPaywayWx.isSelected = false
                    binding.ivPaywayWxB.isSelected = false
                    binding.ivPaywayWxUpdate.isSelected = false
                } else {
                    binding.ivPaywayZfb.isSelected = false
                    binding.ivPaywayZfbB.isSelected = false
                    binding.ivPaywayZfbUpdate.isSelected = false
                    binding.ivPaywayWx.isSelected = true
                    binding.ivPaywayWxB.isSelected = true
                    binding.ivPaywayWxUpdate.isSelected = true
                }
            }
        }
        // goodsId is kept so the later status query, started by the EventBus success event or
        // "我已付款", targets this order.
        viewModel?.alipayLiveData?.observe(this) {
            goodsId = it.goods_id
            PayHelper.payAsync(requireActivity(), it.paystring)
        }
        viewModel?.wechatLiveData?.observe(this) {
            goodsId = it.goods_id
            val activity = requireActivity()
            // The WeChat request is only sent when the app is found. Otherwise just a toast is
            // shown and no order status is queried.
            if (isWechatInstalled(activity)) {
                val bean = it.pay_array
                // "Sign=WXPay" is the fixed package value WeChat app payment expects in the
                // request.
                val req = WechatPayRequest(
                    bean.appid,
                    bean.partnerid,
                    bean.prepayid,
                    bean.timestamp,
                    bean.noncestr,
                    "Sign=WXPay",
                    bean.sign
                )
                PayHelper.payWithWechat(requireContext(), req)
            } else {
                ToastUtil.show("您没有安装微信，请先安装！")
            }
        }
        // Fires after loadUserProfile, at the end of a confirmed payment. Listeners are told to
        // close, other screens refresh via VipRefreshEvent, then the dialog closes.
        viewModel?.userInfoLive?.observe(this) {
            onClose?.invoke()
            EventBusHelper.post(VipRefreshEvent())
            dismissAllowingStateLoss()
        }
        viewModel?.profileFailLive?.observe(this) {
            ToastUtil.show("数据刷新失败，请退出app重新进入")
            dismissAllowingStateLoss()
        }
        // Any emission shows the "did you pay" dialog; its value is ignored.
        viewModel?.loadingLive?.observe(this) {
            showPayConfirmDialog()
        }
        viewModel?.orderStatusLiveData?.observe(this) {
            // Only status 1 counts as success and triggers the profile reload that leads to
            // userInfoLive. Any other status only shows its message.
            if (it.status == 1) {
                ToastUtil.show("会员开通成功")
                viewModel?.loadUserProfile()
            } else {
                ToastUtil.show(it.msg)
            }
        }

        // 注册会员状态监听：按来源判断是否已有对应权益，再决定刷新、拦截或支付
        viewModel?.vipStateLiveData?.observe(this) { isVip ->
            if (!isVip) {
                if (!UserManager.isMember()) {
                    if ((source == 8 || source == 9) && UserManager.hasKemu2Right()) {
                        ToastUtil.showToast("您已有科二课程权益，无需再次购买", 1)
                        onClose?.invoke()
                        dismissAllowingStateLoss()
                    } else if ((source == 10 || source == 11) && UserManager.hasKemu3Right()) {
                        ToastUtil.showToast("您已有科三课程权益，无需再次购买", 1)
                        onClose?.invoke()
                        dismissAllowingStateLoss()
                    } else if (source == 23 && UserManager.hasCourseRight()) {
                        ToastUtil.showToast("您已有精华课权益，无需再次购买", 1)
                        onClose?.invoke()
                        dismissAllowingStateLoss()
                    } else {
                        refreshUserVip()
                    }
                } else if (source == 23 && (UserManager.canUpgrade() || UserManager.canSeniorUpgrade())) {
                    refreshUserVip()
                } else {
                    // The three callbacks are continue-paying, close this dialog, and open the
                    // renewal screen without phone binding. Which one runs is decided by
                    // VipPurchaseGate from source.
                    VipPurchaseGate.handlePurchase(
                        source,
                        {
                            // 继续支付流程
                            submitPay()
                        },
                        {
                            onClose?.invoke()
                            dismissAllowingStateLoss()
                        },
                        {
                            AppRouter.buildRequest("/basic_moduleVipRenewalActivity")
                                .withBoolean("isNeedBindPhone", false)
                                .navigation()
                        }
                    )
                }
            } else {
                if (!UserManager.isMember()) {
                    if ((source == 8 || source == 9) && UserManager.hasKemu2Right()) {
                        ToastUtil.showToast("您已有科二课程权益，无需再次购买", 1)
                        onClose?.invoke()
                        dismissAllowingStateLoss()
                    } else if ((source == 10 || source == 11) && UserManager.hasKemu3Right()) {
                        ToastUtil.showToast("您已有科三课程权益，无需再次购买", 1)
                        onClose?.invoke()
                        dismissAllowingStateLoss()
                    } else if (source == 23 && UserManager.hasCourseRight()) {
                        if (type == 5) {
                            submitPay()
                        } else {
                            ToastUtil.showToast("您已有精华课权益，无需再次购买", 1)
                            onClose?.invoke()
                            dismissAllowingStateLoss()
                        }
                    } else {
                        submitPay()
                    }
                } else {
                    submitPay()
                }
            }
        }

        binding.tvForeverOriginalPriceB.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvForeverOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.tvUpgradeOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.flWxPayB.singleClick(600L) {
            binding.ivPaywayWx.isSelected = true
            binding.ivPaywayWxB.isSelected = true
            binding.ivPaywayWxUpdate.isSelected = true
            binding.ivPaywayZfb.isSelected = false
            binding.ivPaywayZfbB.isSelected = false
            binding.ivPaywayZfbUpdate.isSelected = false
        }
        binding.flWxPay.singleClick(600L) {
            binding.ivPaywayWx.isSelected = true
            binding.ivPaywayWxB.isSelected = true
            binding.ivPaywayWxUpdate.isSelected = true
            binding.ivPaywayZfb.isSelected = false
            binding.ivPaywayZfbB.isSelected = false
            binding.ivPaywayZfbUpdate.isSelected = false
        }
        binding.flWxPayUpdate.singleClick(600L) {
            binding.ivPaywayWx.isSelected = true
            binding.ivPaywayWxB.isSelected = true
            binding.ivPaywayWxUpdate.isSelected = true
            binding.ivPaywayZfb.isSelected = false
            binding.ivPaywayZfbB.isSelected = false
            binding.ivPaywayZfbUpdate.isSelected = false
        }
        binding.flZfbPayB.singleClick(600L) {
            binding.ivPaywayZfb.isSelected = true
            binding.ivPaywayZfbB.isSelected = true
            binding.ivPaywayZfbUpdate.isSelected = true
            binding.ivPaywayWx.isSelected = false
            binding.ivPaywayWxB.isSelected = false
            binding.ivPaywayWxUpdate.isSelected = false
        }
        binding.flZfbPay.singleClick(600L) {
            binding.ivPaywayZfb.isSelected = true
            binding.ivPaywayZfbB.isSelected = true
            binding.ivPaywayZfbUpdate.isSelected = true
            binding.ivPaywayWx.isSelected = false
            binding.ivPaywayWxB.isSelected = false
            binding.ivPaywayWxUpdate.isSelected = false
        }
        binding.flZfbPayUpdate.singleClick(600L) {
            binding.ivPaywayZfb.isSelected = true
            binding.ivPaywayZfbB.isSelected = true
            binding.ivPaywayZfbUpdate.isSelected = true
            binding.ivPaywayWx.isSelected = false
            binding.ivPaywayWxB.isSelected = false
            binding.ivPaywayWxUpdate.isSelected = false
        }
        binding.flConfirmB.singleClick(600L) {
            viewModel?.checkUserVipState()
        }
        binding.flConfirm.singleClick(600L) {
            viewModel?.checkUserVipState()
        }
        binding.tvConfirmUpdate.singleClick(600L) {
            viewModel?.checkUserVipState()
        }
        // vipInfo and type must be set before the view is created. If vipInfo is null, no product
        // is chosen, payType stays -1 and selectedVip stays null.
        vipInfo?.let {
            when (type) {
                1 -> {
                    binding.tvNormalPrice.text = it.experience_vip?.money
                    binding.tvNormalTitle.text = it.experience_vip?.title
                    binding.tvForeverPrice.text = it.permanent_vip?.money
                    binding.tvForeverOriginalPrice.text = "￥" + it.permanent_vip?.cost
                    binding.tvForeverDesc.text = "${it.permanent_vip?.title} ${it.permanent_vip?.content}"
                    binding.tvForeverOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvHighPrice.text = it.senior_vip?.money
                    binding.tvHighTitle.text = it.senior_vip?.title
                    // `!!` throws when the permanent product or its paytype is missing. The same
                    // holds for each product each branch below picks.
                    payType = it.permanent_vip?.paytype!!
                    selectedVip = it.permanent_vip
                    isUpgrade = false
                    // Preselects the permanent card in the main layout to match the product chosen
                    // above.
                    selectVipTab(2)
                }
                2 -> {
                    binding.ivVipRight.setImageResource(MainR.drawable.dialog_vip_right_ke2)
                    binding.tvNormalPriceB.text = it.kemu2_vip?.money
                    binding.tvNormalTitleB.text = it.kemu2_vip?.title
                    binding.tvForeverOriginalPriceB.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    if (UserManager.canUpgrade()) {
                        binding.tvOpenTip.text = ""
                        payType = it.upgrade_vip?.paytype!!
                        selectedVip = it.upgrade_vip
                        isUpgrade = true
                        binding.tvForeverPriceB.text = it.upgrade_vip?.money
                        binding.tvForeverOriginalPriceB.text = it.upgrade_vip?.cost
                        binding.tvForeverDescB.text = "${it.upgrade_vip?.title} ${it.upgrade_vip?.content}"
                    } else {
                        binding.tvOpenTip.text = ""
                        binding.tvForeverPriceB.text = it.permanent_vip?.money
                        binding.tvForeverOriginalPriceB.text = it.permanent_vip?.cost
                        binding.tvForeverDescB.text =
                            "${it.permanent_vip?.title} ${it.permanent_vip?.content}"
                        payType = it.permanent_vip?.paytype!!
                        selectedVip = it.permanent_vip
                        isUpgrade = false
                    }
                }
                3 -> {
                    binding.ivVipRight.setImageResource((MainR.drawable.dialog_vip_right_ke3))
                    binding.tvNormalPriceB.text = it.kemu3_vip?.money
                    binding.tvNormalTitleB.text = it.kemu3_vip?.title
                    binding.tvForeverOriginalPriceB.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    if (UserManager.canUpgrade()) {
                        binding.tvOpenTip.text = ""
                        payType = it.upgrade_vip?.paytype!!
                        selectedVip = it.upgrade_vip
                        isUpgrade = true
                        binding.tvForeverPriceB.text = it.upgrade_vip?.money
                        binding.tvForeverOriginalPriceB.text = it.upgrade_vip?.cost
                        binding.tvForeverDescB.text = "${it.upgrade_vip?.title} ${it.upgrade_vip?.content}"
                    } else {
                        binding.tvOpenTip.text = ""
                        binding.tvForeverPriceB.text = it.permanent_vip?.money
                        binding.tvForeverOriginalPriceB.text = it.permanent_vip?.cost
                        binding.tvForeverDescB.text =
                            "${it.permanent_vip?.title} ${it.permanent_vip?.content}"
                        payType = it.permanent_vip?.paytype!!
                        selectedVip = it.permanent_vip
                        isUpgrade = false
                    }
                }
                4 -> {
                    binding.ivVipRight.setImageResource(MainR.drawable.dialog_vip_right_course)
                    // 精华课套餐展示在普通套餐位置
                    binding.tvNormalPriceB.text = it.course_vip?.money
                    binding.tvNormalTitleB.text = it.course_vip?.title
                    binding.tvForeverOriginalPriceB.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvOpenTip.text = "立即解锁，只学3小时"
                    payType = it.permanent_vip?.paytype!!
                    selectedVip = it.permanent_vip
                    isUpgrade = false
                    binding.tvForeverPriceB.text = it.permanent_vip?.money
                    binding.tvForeverOriginalPriceB.text = it.permanent_vip?.cost
                    binding.tvForeverDescB.text = "${it.permanent_vip?.title} ${it.permanent_vip?.content}"
                }
                5 -> {
                    if (UserManager.canSeniorUpgrade()) {
                        binding.ivVipRight.setImageResource(MainR.mipmap.vip_right_normal)
                        binding.tvOpenTip.text = "立即升级，永久学习"
                        payType = it.senior_upgrade_permanent_vip?.paytype!!
                        selectedVip = it.senior_upgrade_permanent_vip
                        isUpgrade = true
                        binding.tvUpgradePrice.text = it.senior_upgrade_permanent_vip?.money
                        binding.tvUpgradeOriginalPrice.text = it.senior_upgrade_permanent_vip?.cost
                    } else if (UserManager.hasCourseRight()) {
                        binding.ivVipRight.setImageResource(MainR.drawable.dialog_vip_right_course)
                        binding.tvOpenTip.text = "立即升级，只学3小时"
                        payType = it.course_upgrade_permanent_vip?.paytype!!
                        selectedVip = it.course_upgrade_permanent_vip
                        isUpgrade = true
                        binding.tvUpgradePrice.text = it.course_upgrade_permanent_vip?.money
                        binding.tvUpgradeOriginalPrice.text = it.course_upgrade_permanent_vip?.cost
                    } else {
                        binding.ivVipRight.setImageResource(MainR.mipmap.vip_right_normal)
                        binding.tvOpenTip.text = "立即升级，永久学习"
                        payType = it.upgrade_vip?.paytype!!
                        selectedVip = it.upgrade_vip
                        isUpgrade = true
                        binding.tvUpgradePrice.text = it.upgrade_vip?.money
                        binding.tvUpgradeOriginalPrice.text = it.upgrade_vip?.cost
                    }
                }
                else -> {
                    // Only 500, 200 and 700 get a fixed tip. Any other questionCount falls back to
                    // tipText.
                    if (questionCount == 500) {
                        binding.tvOpenTip.text = "立即开通，只做500题"
                        binding.ivVipRight.setImageResource(MainR.mipmap.vip_right_normal)
                    } else if (questionCount == 200) {
                        binding.tvOpenTip.text = "立即开通，只做200题"
                        binding.ivVipRight.setImageResource(MainR.mipmap.vip_right_normal)
                    } else if (questionCount == 700) {
                        binding.tvOpenTip.text = "立即开通，只做700题"
                        binding.ivVipRight.setImageResource(MainR.mipmap.vip_right_normal)
                    } else {
                        binding.tvOpenTip.text = tipText
                        binding.ivVipRight.setImageResource(MainR.mipmap.vip_right_normal)
                    }
                    payType = it.permanent_vip?.paytype!!
                    selectedVip = it.permanent_vip
                    isUpgrade = false
                    binding.tvNormalPriceB.text = it.experience_vip?.money
                    binding.tvNormalTitleB.text = it.experience_vip?.title
                    binding.tvForeverPriceB.text = it.permanent_vip?.money
                    binding.tvForeverOriginalPriceB.text = it.permanent_vip?.cost
                    binding.tvForeverDescB.text = "${it.permanent_vip?.title} ${it.permanent_vip?.content}"
                }
            }
            // Highlights the forever card in layout B, matching the permanent or upgrade product
            // chosen above. No agreement checkbox is touched.
            setAgreementSelected(true)
        }
        // The "normal" card in layout B maps to a different product per type: kemu2 for 2, kemu3
        // for 3, course for 4, experience otherwise.
        binding.clVipNormalB.singleClick(600L) {
            val product = when (type) {
                2 -> vipInfo?.kemu2_vip
                3 -> vipInfo?.kemu3_vip
                4 -> vipInfo?.course_vip
                else -> vipInfo?.experience_vip
            }
            setAgreementSelected(false)
            payType = product?.paytype ?: -1
            selectedVip = product
            isUpgrade = false
        }
        binding.clVipForeverB.singleClick(600L) {
            // Upgrade pricing applies only to types 2 and 3. Type 4 and others always buy the
            // permanent product here.
            val upgrade = (type == 2 || type == 3) && UserManager.canUpgrade()
            val product = if (upgrade) vipInfo?.upgrade_vip else vipInfo?.permanent_vip
            setAgreementSelected(true)
            payType = product?.paytype ?: -1
            selectedVip = product
            isUpgrade = upgrade
        }
        binding.clVipNormal.singleClick(600L) {
            selectVipTab(0)
            payType = vipInfo?.experience_vip?.paytype ?: -1
            selectedVip = vipInfo?.experience_vip
            isUpgrade = false
        }
        binding.clVipHigh.singleClick(600L) {
            selectVipTab(1)
            payType = vipInfo?.senior_vip?.paytype ?: -1
            selectedVip = vipInfo?.senior_vip
            isUpgrade = false
        }
        binding.clVipForever.singleClick(600L) {
            selectVipTab(2)
            payType = vipInfo?.permanent_vip?.paytype ?: -1
            selectedVip = vipInfo?.permanent_vip
            isUpgrade = false
        }
        // Closing is not direct; the offer dialog decides, via its cancel callback, whether this
        // dialog goes away.
        binding.ivClose.singleClick(600L) {
            showYouHuiDialog()
        }
        viewModel?.requestData()
    }

    /**
     * Exactly one of the three layouts is visible: main for 1, Update for 5, B for everything
     * else.
     */
    fun updateTabVisibility() {
        when (type) {
            1 -> {
                binding.clContent.visibility = View.VISIBLE
                binding.clContentB.visibility = View.GONE
                binding.clContentUpdate.visibility = View.GONE
            }
            5 -> {
                binding.clContent.visibility = View.GONE
                binding.clContentB.visibility = View.GONE
                binding.clContentUpdate.visibility = View.VISIBLE
            }
            else -> {
                binding.clContent.visibility = View.GONE
                binding.clContentB.visibility = View.VISIBLE
                binding.clContentUpdate.visibility = View.GONE
            }
        }
    }

    /**
     * The parameter shadows the type field. 0, 1 and 2 select the normal, high and forever cards;
     * any other value leaves the selection unchanged.
     */
    private fun selectVipTab(type: Int) {
        when (type) {
            0 -> {
                binding.clVipForever.isSelected = false
                binding.clVipHigh.isSelected = false
                binding.clVipNormal.isSelected = true
                binding.tvVipSelectTip.visibility = View.VISIBLE
            }
            1 -> {
                binding.clVipForever.isSelected = false
                binding.clVipHigh.isSelected = true
                binding.clVipNormal.isSelected = false
                binding.tvVipSelectTip.visibility = View.VISIBLE
            }
            2 -> {
                binding.clVipForever.isSelected = true
                binding.clVipHigh.isSelected = false
                binding.clVipNormal.isSelected = false
                binding.tvVipSelectTip.visibility = View.VISIBLE
            }
            else -> { }
        }
    }

    /**
     * true highlights the forever card and false the normal card in layout B.
     */
    fun setAgreementSelected(isSelected: Boolean) {
        if (isSelected) {
            binding.clVipForeverB.isSelected = true
            binding.clVipNormalB.isSelected = false
        } else {
            binding.clVipForeverB.isSelected = false
            binding.clVipNormalB.isSelected = true
        }
    }

    private fun payWithType(isAli: Boolean, goodsId: Int) {
        if (isAli)
            viewModel?.alipay(goodsId, source)
        else
            viewModel?.wechatPay(goodsId, source)
    }

    private fun submitPay() {
        // -1 marks "no product". It is left when a tapped product, or its paytype, is null via `?:
        // -1`.
        if (payType == -1) {
            ToastUtil.show("请先选择会员套餐")
            return
        }
        // 检测协议是否选中
        if (!(binding.ivAgreementB.isSelected || binding.ivAgreement.isSelected || binding.ivAgreementUpdate.isSelected)) {
            ToastUtil.show("请先勾选同意会员服务协议")
            return
        }
        // Reads the Alipay mark from the layout that updateTabVisibility shows for this type: the
        // main one for 1, Update for 5, B otherwise. The click handlers keep all three in step
        // anyway.
        var isAli = binding.ivPaywayZfbB.isSelected
        if (type == 1) {
            isAli = binding.ivPaywayZfb.isSelected
        } else if (type == 5) {
            isAli = binding.ivPaywayZfbUpdate.isSelected
        }
        
        // payType is passed in the goodsId parameter position.
        payWithType(isAli, payType)
    }

    /**
     * 显示优惠二次开通弹窗
     */
    private fun showYouHuiDialog() {
        // Requires a chosen product; selectedVip is non-null only after vipInfo was rendered or a
        // card with a product was tapped.
        val youHuiDialogB = YouHuiDialogB()
        youHuiDialogB.setPriceText(selectedVip!!.money)
        youHuiDialogB.setUpgrade(isUpgrade)
        youHuiDialogB.isCancelable = true
        // 根据当前支付方式初始化对话框的支付类型
        youHuiDialogB.setAlipaySelected(binding.ivPaywayZfb.isSelected || binding.ivPaywayZfbB.isSelected || binding.ivPaywayZfbUpdate.isSelected)
        // 同步支付方式到主页面，保持两个页面状态一致
        youHuiDialogB.setPayTypeCallback { isAlipay ->
            if (isAlipay) {
                // 选择支付宝
                binding.ivPaywayZfb.isSelected = true
                binding.ivPaywayZfbB.isSelected = true
                binding.ivPaywayZfbUpdate.isSelected = true
                binding.ivPaywayWx.isSelected = false
                binding.ivPaywayWxB.isSelected = false
                binding.ivPaywayWxUpdate.isSelected = false
            } else {
                // 选择微信
                binding.ivPaywayZfb.isSelected = false
                binding.ivPaywayZfbB.isSelected = false
                binding.ivPaywayZfbUpdate.isSelected = false
                binding.ivPaywayWx.isSelected = true
                binding.ivPaywayWxB.isSelected = true
                binding.ivPaywayWxUpdate.isSelected = true
            }
        }
        youHuiDialogB.setCancelCallback {
            dismissAllowingStateLoss()
        }
        // Re-derives payType from the selected product, then repeats the same state check as the
        // confirm buttons.
        youHuiDialogB.setConfirmCallback {
            // 点击继续按钮后，使用当前套餐重新检查会员状态并支付
            payType = selectedVip?.paytype!!
            viewModel?.checkUserVipState()
        }
        
        DialogFragmentHelper.showInFragment(youHuiDialogB, this)
    }

    /**
     * 显示支付确认对话框
     */
    private fun showPayConfirmDialog() {
        // One CommonDialog is reused. Its texts and action are reset on each call. It is only
        // shown while the activity is alive and not finishing.
        if (commonDialog == null) {
            commonDialog = CommonDialog()
        }
        commonDialog?.withTips("是否支付完成？")
        commonDialog?.withContent("若您已支付完成，会员状态未更新，请点击下方“<font color='#3377ff'>我已付款</font>”按钮刷新会员状态")
        commonDialog?.withNegativeText("未支付")
        commonDialog?.withPositiveText("我已付款")
        commonDialog?.setPositiveAction {
            // Asks again for the order stored in goodsId by the last order response.
            viewModel?.queryOrderStatusAgain(goodsId)
        }
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            DialogFragmentHelper.showInActivity(commonDialog, activity)
        }
    }

    /**
     * 绑定手机号提示
     */
    private fun showBindPhoneTip() {
        ToastUtil.show("展示绑定手机弹窗")
    }

    /**
     * 刷新用户会员状态
     */
    companion object {
        /** 返回键、关闭：先弹优惠弹窗 */
        fun onBackKey(dialog: VipOpenDialogB) = dialog.showYouHuiDialog()
    }

    fun refreshUserVip() {
        val userInfo = UserManager.userInfo()
        // The toast text follows user_type: 0 none, 1, 2 and 3 named tiers, and any other value a
        // generic text.
        val message = when (userInfo.user_type) {
            1 -> "您已开通体验会员，页面已刷新"
            2 -> "您已开通永久会员，页面已刷新"
            3 -> "您已开通高级会员，页面已刷新"
            0 -> "您尚未开通会员，页面已刷新"
            else -> "您已开通会员，页面已刷新"
        }
        ToastUtil.show(message)
        
        // 根据权益和来源重新确定展示类型
        when {
            // Upgrade eligibility outranks source. If nothing matches, type keeps its previous
            // value.
            UserManager.canUpgrade() || UserManager.canSeniorUpgrade() -> {
                type = 5
            }
            source == 10 || source == 11 -> {
                type = 3
            }
            source == 8 || source == 9 -> {
                type = 2
            }
            source == 23 -> {
                type = 4
            }
        }
        
        // Same rendering as onViewCreated, re-run because type may have changed.
        // updateTabVisibility then shows the matching layout.
        vipInfo?.let { info ->
            when (type) {
                1 -> {
                    binding.tvNormalPrice.text = info.experience_vip?.money
                    binding.tvNormalTitle.text = info.experience_vip?.title
                    binding.tvForeverPrice.text = info.permanent_vip?.money
                    binding.tvForeverOriginalPrice.text = "￥" + info.permanent_vip?.cost
                    binding.tvForeverDesc.text = "${info.permanent_vip?.title} ${info.permanent_vip?.content}"
                    binding.tvForeverOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvHighPrice.text = info.senior_vip?.money
                    binding.tvHighTitle.text = info.senior_vip?.title
                    payType = info.permanent_vip?.paytype!!
                    selectedVip = info.permanent_vip
                    selectVipTab(2)
                }
                2 -> {
                    binding.ivVipRight.setImageResource(MainR.drawable.dialog_vip_right_ke2)
                    binding.tvNormalPriceB.text = info.kemu2_vip?.money
                    binding.tvNormalTitleB.text = info.kemu2_vip?.title
                    binding.tvForeverOriginalPriceB.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    if (UserManager.canUpgrade()) {
                        binding.tvOpenTip.text = ""
                        payType = info.upgrade_vip?.paytype!!
                        selectedVip = info.upgrade_vip
                        isUpgrade = true
                        binding.tvForeverPriceB.text = info.upgrade_vip?.money
                        binding.tvForeverOriginalPriceB.text = info.upgrade_vip?.cost
                        binding.tvForeverDescB.text = "${info.upgrade_vip?.title} ${info.upgrade_vip?.content}"
                    } else {
                        binding.tvOpenTip.text = ""
                        binding.tvForeverPriceB.text = info.permanent_vip?.money
                        binding.tvForeverOriginalPriceB.text = info.permanent_vip?.cost
                        binding.tvForeverDescB.text = "${info.permanent_vip?.title} ${info.permanent_vip?.content}"
                        payType = info.permanent_vip?.paytype!!
                        selectedVip = info.permanent_vip
                        isUpgrade = false
                    }
                }
                3 -> {
                    binding.ivVipRight.setImageResource((MainR.drawable.dialog_vip_right_ke3))
                    binding.tvNormalPriceB.text = info.kemu3_vip?.money
                    binding.tvNormalTitleB.text = info.kemu3_vip?.title
                    binding.tvForeverOriginalPriceB.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    if (UserManager.canUpgrade()) {
                        binding.tvOpenTip.text = ""
                        payType = info.upgrade_vip?.paytype!!
                        selectedVip = info.upgrade_vip
                        isUpgrade = true
                        binding.tvForeverPriceB.text = info.upgrade_vip?.money
                        binding.tvForeverOriginalPriceB.text = info.upgrade_vip?.cost
                        binding.tvForeverDescB.text = "${info.upgrade_vip?.title} ${info.upgrade_vip?.content}"
                    } else {
                        binding.tvOpenTip.text = ""
                        binding.tvForeverPriceB.text = info.permanent_vip?.money
                        binding.tvForeverOriginalPriceB.text = info.permanent_vip?.cost
                        binding.tvForeverDescB.text = "${info.permanent_vip?.title} ${info.permanent_vip?.content}"
                        payType = info.permanent_vip?.paytype!!
                        selectedVip = info.permanent_vip
                        isUpgrade = false
                    }
                }
                4 -> {
                    binding.ivVipRight.setImageResource(MainR.drawable.dialog_vip_right_course)
                    binding.tvNormalPriceB.text = info.course_vip?.money
                    binding.tvNormalTitleB.text = info.course_vip?.title
                    binding.tvForeverOriginalPriceB.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvOpenTip.text = "立即解锁，只学3小时"
                    payType = info.permanent_vip?.paytype!!
                    selectedVip = info.permanent_vip
                    isUpgrade = false
                    binding.tvForeverPriceB.text = info.permanent_vip?.money
                    binding.tvForeverOriginalPriceB.text = info.permanent_vip?.cost
                    binding.tvForeverDescB.text = "${info.permanent_vip?.title} ${info.permanent_vip?.content}"
                }
                5 -> {
                    if (UserManager.canSeniorUpgrade()) {
                        binding.ivVipRight.setImageResource(MainR.mipmap.vip_right_normal)
                        binding.tvOpenTip.text = "立即升级，永久学习"
                        payType = info.senior_upgrade_permanent_vip?.paytype!!
                        selectedVip = info.senior_upgrade_permanent_vip
                        isUpgrade = true
                        binding.tvUpgradePrice.text = info.senior_upgrade_permanent_vip?.money
                        binding.tvUpgradeOriginalPrice.text = info.senior_upgrade_permanent_vip?.cost
                    } else if (UserManager.hasCourseRight()) {
                        binding.ivVipRight.setImageResource(MainR.drawable.dialog_vip_right_course)
                        binding.tvOpenTip.text = "立即升级，只学3小时"
                        payType = info.course_upgrade_permanent_vip?.paytype!!
                        selectedVip = info.course_upgrade_permanent_vip
                        isUpgrade = true
                        binding.tvUpgradePrice.text = info.course_upgrade_permanent_vip?.money
                        binding.tvUpgradeOriginalPrice.text = info.course_upgrade_permanent_vip?.cost
                    } else {
                        binding.ivVipRight.setImageResource(MainR.mipmap.vip_right_normal)
                        binding.tvOpenTip.text = "立即升级，永久学习"
                        payType = info.upgrade_vip?.paytype!!
                        selectedVip = info.upgrade_vip
                        isUpgrade = true
                        binding.tvUpgradePrice.text = info.upgrade_vip?.money
                        binding.tvUpgradeOriginalPrice.text = info.upgrade_vip?.cost
                    }
                }
                else -> {
                    if (questionCount == 500) {
                        binding.tvOpenTip.text = "立即开通，只做500题"
                        binding.ivVipRight.setImageResource(MainR.mipmap.vip_right_normal)
                    } else if (questionCount == 200) {
                        binding.tvOpenTip.text = "立即开通，只做200题"
                        binding.ivVipRight.setImageResource(MainR.mipmap.vip_right_normal)
                    } else if (questionCount == 700) {
                        binding.tvOpenTip.text = "立即开通，只做700题"
                        binding.ivVipRight.setImageResource(MainR.mipmap.vip_right_normal)
                    } else {
                        binding.tvOpenTip.text = tipText
                        binding.ivVipRight.setImageResource(MainR.mipmap.vip_right_normal)
                    }
                    payType = info.permanent_vip?.paytype!!
                    selectedVip = info.permanent_vip
                    isUpgrade = false
                    binding.tvNormalPriceB.text = info.experience_vip?.money
                    binding.tvNormalTitleB.text = info.experience_vip?.title
                    binding.tvForeverPriceB.text = info.permanent_vip?.money
                    binding.tvForeverOriginalPriceB.text = info.permanent_vip?.cost
                    binding.tvForeverDescB.text = "${info.permanent_vip?.title} ${info.permanent_vip?.content}"
                }
            }
            setAgreementSelected(true)
            // 更新Tab可见性
            updateTabVisibility()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlipayEvent(alipayEvent: AlipayEvent) {
        // Payment success from the SDK is only a hint; the order status query decides. The failure
        // handlers below do nothing.
        viewModel?.queryOrderStatus(goodsId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlipayFailedEvent(alipayEvent: AlipayFailedEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatPayEvent(wechatPayEvent: WechatPayEvent) {
        viewModel?.queryOrderStatus(goodsId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatPayFailedEvent(wechatPayEvent: WechatPayFailedEvent) {
    }

    /**
     * Returns false when the WeChat package is not installed. An app whose label is "Market" also
     * counts as not installed.
     */
    fun isWechatInstalled(context: Context): Boolean {
        var packageManager: PackageManager = context.packageManager
        var str = ""
        try {
            val applicationInfo =
                packageManager.getPackageInfo(
                    "com.tencent.mm",
                    PackageManager.GET_ACTIVITIES
                ).applicationInfo
            str = (applicationInfo?.loadLabel(packageManager) ?: "") as String
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return str != "Market"
    }
}
