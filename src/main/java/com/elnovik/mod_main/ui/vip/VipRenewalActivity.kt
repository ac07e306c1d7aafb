/*
 * Shows the membership renewal and upgrade screen: a profile header styled by membership tier, a
 * privilege list whose entries route to study screens, a fixed FAQ list, and a choice between two
 * payment channels. The confirm button first asks the view model to recheck membership status, and
 * the vipStatusValid observer then either refreshes or leaves the page, or calls checkAndPay.
 * checkAndPay needs a loaded price (payType), a ticked agreement and, on one channel, a login
 * before startPayment asks for an order. Order observers pass the pay data to PayHelper and keep
 * goodsId, which the EventBus pay callbacks later use to query the result; a successful upgrade
 * fetches the user again, posts VipRefreshEvent and closes the screen. A broadcast receiver,
 * registered only between onStart and onStop, offers to open downloaded question-bank files.
 */
package com.elnovik.mod_main.ui.vip

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elnovik.mod_main.viewmodel.LoginViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kc.WechatUser as AdInfo
import kc.LoginListener as ProductSelectListener
import router.AppRouter
import user.UserManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Build
import android.view.KeyEvent
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.bean.VipInfo
import app.bean.VipProduct
import app.bean.VipQaItem
import app.bean.VipRightBean
import com.therouter.router.Autowired
import com.elnovik.lib_login.LoginUtils
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.base.showToast
import com.elnovik.mod_base.helper.ChannelHelper
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.helper.DownloadHelper
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.ktx.singleClick
import com.elnovik.mod_base.widgets.dialog.CommonDialog
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.VipQaAdapter
import com.elnovik.mod_main.adapter.VipRightAdapter
import com.elnovik.mod_main.databinding.ActivityVipRenewalBinding
import com.elnovik.mod_main.ui.login.OneClickLoginDialog
import com.elnovik.mod_main.viewmodel.VipCenterViewModel
import com.elnovik.mod_main.widget.dialog.QuestionBankDownloadChoiceDialog
import com.elnovik.mod_main.widget.dialog.YouHuiDialogB
import event.AlipayEvent
import event.ChoiceEvent
import event.VipRefreshEvent
import event.WechatPayEvent
import app.image.ImageLoader
import login.OneKeyLoginListener
import login.OtherLoginListener
import app.vip.PayHelper
import kc.LoginPlatform
import kc.LoginListener as ThirdLoginCallback
import kc.LoginHelper as ThirdLoginHelper
import kc.WechatUser
import util.DateFormatter
import util.ToastUtil
import app.wechatpay.WechatPayRequest
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The binding and viewModel fields used throughout come from BaseViewMvvmActivity through its two
 * type parameters. The lifecycle overrides below split the setup across onCreate2, initView,
 * initListener, initData and registerObservers.
 */
class VipRenewalActivity : BaseViewMvvmActivity<ActivityVipRenewalBinding, VipCenterViewModel>() {
    /**
     * Product chosen by the upgradePrice observer. It stays null until a price arrives, and while
     * it is null the retention dialog gets no price text.
     */
    private var selectedVip: VipProduct? = null
    /**
     * Becomes true once the upgradePrice observer has run, and is passed to the retention dialog
     * through setUpgrade.
     */
    private var priceLoaded = false

    /**
     * Filled by AppRouter.injectTarget in initView. When it is true and the stored mobile is
     * empty, initData shows the bind-phone toast.
     */
    @JvmField
    @Autowired
    var bindMobileRequired: Boolean = false

    /**
     * Created in initView. Because it is nullable, every login call and observer registration uses
     * a safe call and is skipped while it is still null.
     */
    private var loginViewModel: LoginViewModel? = null

    /**
     * Injected route extra with a default of 1. It is passed to both order-creation calls and to
     * the VIP center route when the status check finds no membership.
     */
    @JvmField
    @Autowired
    var vipResource: Int = 1

    /**
     * Last VipInfo received by the upgradePrice observer.
     */
    private var priceInfo: VipInfo? = null
    /**
     * Taken from the most recent order of either channel. Both pay-event handlers query the result
     * with it, so it is empty until an order has arrived.
     */
    var goodsId = ""// 商品ID
    /**
     * -1 means no upgrade price has been loaded yet, and checkAndPay refuses to pay in that state.
     * Only the upgradePrice observer assigns a real value.
     */
    private var payType = -1
    /**
     * Last file name reported by the choice dialog or by the download broadcast.
     */
    private var fileName = ""// 文件名称

    override fun isLogEnabled(): Boolean = true

    /**
     * Passing "" makes refreshUserInfo show the stored mobile. The agreement block below is
     * repeated in both login observers.
     */
    override fun onCreate2(savedInstanceState: Bundle?) {
        refreshUserInfo("")
        setupQaList()
        setupRightsList()
        val ab = UserManager.getSettings().getAgreementConfig()
        if (ab.isShowSwitch) {
            binding.llAgreement.visibility = View.VISIBLE
            binding.ivAgreement.isSelected = ab.isDefaultSelected
        } else {
            // When the agreement row is hidden, its icon is still marked selected. Otherwise the
            // agreement check in checkAndPay would block every payment with no visible way to tick
            // it.
            binding.llAgreement.visibility = View.GONE
            binding.ivAgreement.isSelected = true
        }
    }

    /**
     * Wires the back, protocol, payment-channel and confirm taps. Every handler goes through
     * singleClick.
     */
    override fun initListener() {
        binding.tvVipProtocol1.singleClick {
            AppRouter.buildRequest("/basic_moduleWebViewActivity")
                .withString("url", AgreementUtils.RENEWAL_PROTOCOL_URL)
                .navigation()
        }

        // 返回时挽留
        binding.flBack.singleClick {
            // Users whose user_type is not 2 get the retention dialog instead of leaving; type 2
            // users close the page directly. onKeyDown applies the same rule to the hardware back
            // key.
            if (UserManager.getUserInfo().user_type != 2) {
                showYouHuiDialog()
            } else {
                finish()
            }
        }

        binding.ivAgreement.singleClick {
            binding.ivAgreement.isSelected = !binding.ivAgreement.isSelected
        }

        binding.tvVipProtocol.singleClick {
            AppRouter.buildRequest("/basic_moduleWebViewActivity")
                .withString("url", AgreementUtils.VIP_PROTOCOL_URL)
                .navigation()
        }

        // 选择微信支付
        binding.flWxPay.singleClick {
            // 如果当前是支付宝支付
            if (binding.ivZfbPaySelect.isSelected) {
                // The swap happens only when the other icon is selected, so tapping the current
                // channel changes nothing. If neither icon is selected, this tap does not select
                // one either.
                binding.ivZfbPaySelect.isSelected = false
                binding.ivWxPaySelect.isSelected = true
            }
        }

        // 选择支付宝支付
        binding.flZfbPay.singleClick {
            // 如果当前是微信支付
            if (binding.ivWxPaySelect.isSelected) {
                binding.ivZfbPaySelect.isSelected = true
                binding.ivWxPaySelect.isSelected = false
            }
        }

        // 校验会员状态后发起支付
        binding.tvConfirm.singleClick {
            // Payment is not started here. The result comes back through the vipStatusValid
            // observer, which calls checkAndPay only when the status is still valid.
            viewModel.checkVipStatus()
        }
    }

    /**
     * Builds 13 entries in a fixed display order and replaces the list's adapter. It is called
     * again after a login or a status change. The first constructor argument is the type number
     * that the click handler switches on, and it is independent of the list position.
     */
    fun setupRightsList() {
        val rights = ArrayList<VipRightBean>()
        val vipType = UserManager.getUserInfo().user_type

        // vip1 is true only for user_type 2 and gates the question-bank download entry and the
        // refund entry.
        val vip1 = (vipType == 2)
        val vip2 = UserManager.isSubject2Vip()
        val vip3 = UserManager.isSubject3Vip()
        val vip4 = UserManager.isCourseVip()
        // Senior and permanent members share vip5, which gates the exam-paper, real-exam
        // simulation and hard-question entries.
        val vip5 = UserManager.isSeniorVip() || UserManager.isPermanentVip()

        // The first five entries always get true, whatever the membership.
        rights.add(VipRightBean(2, R.drawable.vip_right_2, "科一技巧练题", true))
        rights.add(VipRightBean(3, R.drawable.vip_right_2, "科四技巧练题", true))
        rights.add(VipRightBean(6, R.drawable.vip_right_4, "精简速成题库", true))
        rights.add(VipRightBean(9, R.drawable.vip_right_8, "科一技巧直播", true))
        rights.add(VipRightBean(10, R.drawable.vip_right_8, "科四技巧直播", true))
        rights.add(VipRightBean(11, R.drawable.vip_right_7, "精华3小时课程", vip4))
        rights.add(VipRightBean(7, R.drawable.vip_right_9, "考前密卷", vip5))
        rights.add(VipRightBean(8, R.drawable.vip_right_6, "真实考场模拟考试", vip5))
        rights.add(VipRightBean(12, R.drawable.vip_right_10, "难题攻克", vip5))

        rights.add(VipRightBean(4, R.drawable.vip_right_3, "科二视频讲解", vip2))
        rights.add(VipRightBean(5, R.drawable.vip_right_3, "科三视频讲解", vip3))
        rights.add(VipRightBean(13, R.drawable.vip_right_11, "电子题库下载", vip1))
        rights.add(VipRightBean(1, R.drawable.vip_right_1, "科一科四不过包退", vip1))


        // A new adapter is created on every call, so rebuilding the list after a login discards
        // the previous adapter and its click lambda.
        val vipRightAdapter = VipRightAdapter()
        vipRightAdapter.setList(rights)
        binding.rvVipRight.layoutManager = LinearLayoutManager(this)
        binding.rvVipRight.adapter = vipRightAdapter
        vipRightAdapter.onVipRightSelected = { position ->
            val item = vipRightAdapter.getItem(position)
            if (item.isLock) {
                // The handler routes only when item.isLock is true, and picks the destination by
                // item.type. For example, tapping the entry built with type 4 posts ChoiceEvent(1)
                // and closes this page.
                when (item.type) {
                    1 -> {
                        AppRouter.buildRequest("/basic_moduleRefundActivity").navigation()
                    }

                    2 -> {
                        AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                            .withInt("subject", 1)
                            .withInt("skillType", 1)
                            .withBoolean("isShowZhiKan", true)
                            .navigation()
                    }

                    3 -> {
                        AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                            .withInt("subject", 4)
                            .withInt("skillType", 1)
                            .withBoolean("isShowZhiKan", true)
                            .navigation()
                    }

                    // Types 4, 5 and 11 post a ChoiceEvent and close the page instead of opening a
                    // screen here.
                    4 -> {
                        EventBusHelper.post(ChoiceEvent(1))
                        finish()
                    }

                    5 -> {
                        EventBusHelper.post(ChoiceEvent(2))
                        finish()
                    }

                    6 -> {
                        // Type 6 does not navigate yet. The crashCategories observer picks the
                        // destination once the categories arrive.
                        viewModel.fetchCrashCategories(
                            UserManager.getSettings().getSubject(UserManager.getUserInfo().user_id)
                        )
                    }

                    7 -> {
                        // Types 7 and 12 send senior or permanent members to skill practice with
                        // skillType 1, and everyone else to the exam or hard-question screen. The
                        // subject is read from settings keyed by user_id.
                        if (UserManager.isSeniorVip() || UserManager.isPermanentVip()) {
                            AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                                .withInt("subject", UserManager.getSettings().getSubject(UserManager.getUserInfo().user_id))
                                .withInt("skillType", 1)
                                .navigation()
                        } else {
                            AppRouter.buildRequest("/basic_moduleSimulationExamActivity")
                                .withInt("subject", UserManager.getSettings().getSubject(UserManager.getUserInfo().user_id))
                                .navigation()
                        }
                    }

                    8 -> {
                        AppRouter.buildRequest("/basic_moduleSimulationRealActivity")
                            .withInt("subject", UserManager.getSettings().getSubject(UserManager.getUserInfo().user_id))
                            .navigation()
                    }

                    9 -> {
                        AppRouter.buildRequest("/basic_moduleSkillLiveActivity")
                            .withInt("subject", UserManager.getSettings().getSubject(UserManager.getUserInfo().user_id))
                            .navigation()
                    }

                    10 -> {
                        // Unlike type 9, which uses the stored subject, type 10 always opens the
                        // live screen with subject 4.
                        AppRouter.buildRequest("/basic_moduleSkillLiveActivity")
                            .withInt("subject", 4)
                            .navigation()
                    }

                    11 -> {
                        EventBusHelper.post(ChoiceEvent(3))
                        finish()
                    }

                    12 -> {
                        if (UserManager.isPermanentVip() || UserManager.isSeniorVip()) {
                            AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                                .withInt("subject", UserManager.getSettings().getSubject(UserManager.getUserInfo().user_id))
                                .withInt("skillType", 1)
                                .navigation()
                        } else {
                            AppRouter.buildRequest("/basic_moduleVipHardQuestionActivity")
                                .withInt("subject", UserManager.getSettings().getSubject(UserManager.getUserInfo().user_id))
                                .navigation()
                        }
                    }

                    13 -> {
                        // Type 13 opens the download choice dialog, whose callbacks are set in
                        // showQuestionBankChoice.
                        showQuestionBankChoice()
                    }
                }
            }
        }
    }

    /**
     * A non-empty mobile overrides the stored one, but every call here passes "". Permanent
     * members get a gold header, a permanent-validity label and no renewal block or price request.
     * The senior and default branches show the renewal block, select the WeChat container and
     * request the upgrade price.
     */
    fun refreshUserInfo(mobile: String) {
        val userInfo = UserManager.getUserInfo()
        ImageLoader.loadRounded(
            binding.ivAvatar,
            userInfo.avatar,
            errorPic = R.mipmap.avatar_default,
            defPic = R.mipmap.avatar_default
        )
        binding.tvNickname.text = userInfo.nickname
        if (mobile.isNotEmpty()) {
            binding.tvMobile.text = mobile
        } else {
            binding.tvMobile.text = userInfo.mobile
        }
        when {
            UserManager.isPermanentVip() -> {
                binding.tvExpireTime.text = "有效期：永久有效"
                binding.ivInfoBg.setImageResource(R.drawable.vip_forever_info_bg)
                binding.ivHeadBg.setImageResource(R.drawable.vip_forever_head_bg)
                binding.tvNickname.setTextColor(resources.getColor(R.color.colorF7DDAD))
                binding.tvMobile.setTextColor(resources.getColor(R.color.colorF7DDAD))
                binding.tvExpireTime.setTextColor(resources.getColor(R.color.colorF7DDAD))
                binding.ivNotify.setImageResource(R.drawable.vip_forever_notify)
                binding.clRenewal.visibility = View.GONE
            }

            UserManager.isSeniorVip() -> {

                // The stored expiry is multiplied by 1000 before formatting, so a stored
                // 1700000000 is passed to DateFormatter as 1700000000000.
                binding.tvExpireTime.text =
                    "有效期至：" + DateFormatter.format(userInfo.vip_expires_time * 1000, "yyyy-MM-dd")

                binding.ivInfoBg.setImageResource(R.drawable.vip_high_info_bg)
                binding.ivHeadBg.setImageResource(R.drawable.vip_high_head_bg)
                binding.tvNickname.setTextColor(resources.getColor(R.color.color803B19))
                binding.tvMobile.setTextColor(resources.getColor(R.color.colorA36943))
                binding.tvExpireTime.setTextColor(resources.getColor(R.color.colorBA8058))
                binding.ivNotify.setImageResource(R.drawable.vip_renewal_notify)
                binding.clRenewal.visibility = View.VISIBLE
                // This selects the container view. checkAndPay reads only the ivZfbPaySelect icon,
                // so the icons, not the containers, decide the channel.
                binding.flWxPay.isSelected = true
                // The reply arrives through the upgradePrice observer, which sets payType. Since
                // the permanent branch never requests a price, payType stays -1 for permanent
                // members.
                viewModel.fetchUpgradePrice()
            }

            else -> {
                binding.tvExpireTime.text =
                    "有效期至：" + DateFormatter.format(userInfo.vip_expires_time * 1000, "yyyy-MM-dd")
                binding.ivInfoBg.setImageResource(R.drawable.vip_renewal_info_bg)
                binding.ivHeadBg.setImageResource(R.drawable.vip_renewal_head_bg)
                binding.tvNickname.setTextColor(resources.getColor(R.color.colo1e0f4c))
                binding.tvMobile.setTextColor(resources.getColor(R.color.color42356C))
                binding.tvExpireTime.setTextColor(resources.getColor(R.color.color7768a0))
                binding.ivNotify.setImageResource(R.drawable.vip_renewal_notify)
                binding.clRenewal.visibility = View.VISIBLE
                binding.flWxPay.isSelected = true
                viewModel.fetchUpgradePrice()
            }
        }
    }

    /**
     * Builds a fixed five-item FAQ. Some answers embed font color tags, so how they look depends
     * on VipQaAdapter. A new adapter is set on every call.
     */
    private fun setupQaList() {
        // 添加常见问题数据
        val qaList = ArrayList<VipQaItem>().apply {
            add(
                VipQaItem(
                    "开通会员有什么好处？",
                    "开通会员可以获得各类做题技巧，视频技巧讲解精简题目等众多特权，永久会员还可以获得科一科四考试<font color='#FF6738'>不过包退</font>权益。"
                )
            )
            add(
                VipQaItem(
                    "开通会员后要怎么使用？",
                    "开通会员后可以在首页各个功能模块直接点击进入学习，特权将自动开启，无需额外操作。"
                )
            )
            add(
                VipQaItem(
                    "不过包退是什么意思？",
                    "<font color='#FF6738'>不过包退</font>指您开通永久会员后若参与科一或科四考试未通过，则可以申请退回会员费用，同时会员权益也将关闭，关闭后您可再次开通会员，再次获得权益。",
                    true
                )
            )
            add(
                VipQaItem(
                    "不过包退怎么申请？",
                    "若您科一或科四考试未通过，您可以通过“我的-我要退款”功能提交退款申请，审核通过后即可退款，退款完成后VIP权益也将关闭。"
                )
            )
            add(
                VipQaItem(
                    "体验会员可以退款吗？",
                    "体验会员无法享受“不过包退”服务，无法退款哦。若需要享受不过包退服务，建议您升级至永久会员即可获得更多权益哦。"
                )
            )
        }

        // 设置RecyclerView
        val adapter = VipQaAdapter().apply {
            setList(qaList)
        }

        binding.rvQa.apply {
            layoutManager = LinearLayoutManager(this@VipRenewalActivity)
            // this.adapter names the RecyclerView property, and the right side is the local val
            // adapter declared above.
            this.adapter = adapter
        }
    }

    /**
     * Asks for the available payment channels. The answer arrives through the payTypes or
     * payTypeError observer.
     */
    override fun initData() {
        if (bindMobileRequired && UserManager.getUserInfo().mobile.isEmpty()) {
            showToast("您尚未绑定手机号，为了保障您的会员权益，请绑定手机号。")
            onMobileUnbound()
        }
        viewModel.fetchPayTypes()
    }

    private fun showOneClickLogin() {
        DialogFragmentHelper.show(OneClickLoginDialog(), this@VipRenewalActivity)
    }

    /**
     * isError true means the file already existed (the onDownloaded callback), and false means a
     * download just finished (the broadcast). The only difference is the wording; the positive
     * button opens the file either way.
     */
    fun showDownloadDialog(file: File, isError: Boolean) {
        var msg = "电子题库《${file.name}》已下载完成，是否打开？"
        if (isError) {
            msg = "电子题库《${file.name}》已存在，是否打开？"
        }

        val commonDialog = CommonDialog()
        commonDialog.withContent(msg)
        commonDialog.withPositiveText("打开")
        commonDialog.setPositiveAction {
            openDownloadedFile(file)
        }
        DialogFragmentHelper.show(commonDialog, this@VipRenewalActivity)
    }

    /**
     * onAllowed calls the inherited showToastDialog, and onDenied hides the loading state.
     * onDownloaded reports a file that is already present, and onFileNamed records the name in
     * fileName.
     */
    fun showQuestionBankChoice() {
        val choiceDialog = QuestionBankDownloadChoiceDialog()
        choiceDialog.onAllowed = {
            showToastDialog()
        }
        choiceDialog.onDenied = {
            hideLoading()
        }
        choiceDialog.onDownloaded = {
            showDownloadDialog(it, true)
        }
        choiceDialog.onFileNamed = {
            fileName = it
        }
        DialogFragmentHelper.show(choiceDialog, this@VipRenewalActivity)
    }

    /**
     * Acts only when the intent carries a "fileName" extra. The name is resolved through
     * DownloadHelper: an existing file opens the dialog, and a missing one shows a toast.
     */
    private val downloadCompleteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.getStringExtra("fileName")?.let { filename ->
                fileName = filename
                val file = DownloadHelper.getDownloadedFile(fileName)
                if (file?.exists() == true) {
                    showDownloadDialog(file, false)
                } else {
                    Toast.makeText(this@VipRenewalActivity, "文件不存在", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Registering here and unregistering in onStop keeps the pair balanced, because unregistering
     * a receiver that is not registered throws IllegalArgumentException. On API 26 and later the
     * flags overload marks the receiver as not exported.
     */
    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(
                downloadCompleteReceiver,
                IntentFilter("download_complete"),
                RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(downloadCompleteReceiver, IntentFilter("download_complete"))
        }
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(downloadCompleteReceiver)
    }

    /**
     * For non-type-2 users, the back key shows the retention dialog and returns false without
     * calling super, so the default back handling does not run. The dialog's cancel callback
     * finishes the page instead.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (UserManager.getUserInfo().user_type != 2) {
                showYouHuiDialog()
                return false
            }
            return super.onKeyDown(keyCode, event)
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Loads the dialog with the current price, the upgrade flag and the selected channel. The
     * dialog's channel choice is written back to the two icons, so a later payment uses it.
     * Confirm calls claimDiscount, and cancel closes the page.
     */
    private fun showYouHuiDialog() {
        val dialog = YouHuiDialogB()
        selectedVip?.let { dialog.setPriceText(it.money) }
        dialog.setUpgrade(priceLoaded)
        dialog.setCancelable(true)
        dialog.setAlipaySelected(binding.ivZfbPaySelect.isSelected)
        dialog.setPayTypeCallback { isAlipay ->
            if (isAlipay) {
                binding.ivWxPaySelect.isSelected = false
                binding.ivZfbPaySelect.isSelected = true
            } else {
                binding.ivWxPaySelect.isSelected = true
                binding.ivZfbPaySelect.isSelected = false
            }
        }
        dialog.setCancelCallback {
            finish()
        }
        dialog.setConfirmCallback {
            viewModel.claimDiscount()
        }
        DialogFragmentHelper.show(dialog, this@VipRenewalActivity)
    }

    override fun registerObservers() {
        super.registerObservers()
        // When the channel request fails, only the WeChat icon is selected. The Alipay icon keeps
        // its state.
        viewModel.payTypeError.observe(this@VipRenewalActivity) {
            binding.ivWxPaySelect.isSelected = true
        }
        // Only the "alipay" and "wechat" types change visibility. Other types are ignored, and a
        // channel missing from the list keeps its layout visibility.
        viewModel.payTypes.observe(this@VipRenewalActivity) { displayTypeBeans ->
            displayTypeBeans.forEach { bean ->
                when (bean.type) {
                    "alipay" -> {
                        if (bean.isShow) {
                            binding.flZfbPay.visibility = View.VISIBLE
                        } else {
                            binding.flZfbPay.visibility = View.GONE
                        }
                    }
                    "wechat" -> {
                        if (bean.isShow) {
                            binding.flWxPay.visibility = View.VISIBLE
                        } else {
                            binding.flWxPay.visibility = View.GONE
                        }
                    }
                }
            }

            // 选中第一个可见的支付方式
            when {
                // The first visible channel wins, with WeChat checked first. For example, if
                // Alipay is shown and WeChat is hidden, the Alipay icon is selected.
                binding.flWxPay.isVisible -> {
                    binding.ivWxPaySelect.isSelected = true
                    binding.ivZfbPaySelect.isSelected = false
                }
                binding.flZfbPay.isVisible -> {
                    binding.ivZfbPaySelect.isSelected = true
                    binding.ivWxPaySelect.isSelected = false
                }
                else -> {
                    // 如果都不可见，则默认选中微信
                    binding.ivZfbPaySelect.isSelected = false
                    binding.ivWxPaySelect.isSelected = true
                }
            }
        }
        viewModel.vipStatusValid.observe(this@VipRenewalActivity) {
            // false means membership changed: members get the header and privileges rebuilt in
            // place, and non-members are sent to the VIP center with vipResource before this page
            // closes. true continues to checkAndPay, the only path from the confirm button to
            // payment.
            if (!it) {
                showToast("当前会员状态发生变化，页面已刷新")
                if (UserManager.isVip()) {
                    refreshUserInfo("")
                    setupRightsList()
                } else {
                    AppRouter.buildRequest("/basic_moduleVipCenterActivity")
                        .withInt("VipResource", vipResource)
                        .navigation()
                    finish()
                }
            } else {
                checkAndPay()
            }
        }

        viewModel.crashCategories.observe(this@VipRenewalActivity) { list ->
            val subject = UserManager.getSettings().getSubject(UserManager.getUserInfo().user_id)
            // A null or empty category list opens skill practice with skillType 2 and cid 0.
            // Otherwise the category screen is opened for the stored subject.
            if (list.isNullOrEmpty()) {
                AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                    .withInt("subject", subject)
                    .withInt("skillType", 2)
                    .withInt("cid", 0)
                    .navigation()
            } else {
                AppRouter.buildRequest("/basic_moduleCrashCategoryActivity")
                    .withInt("subject", subject)
                    .navigation()
            }
        }
        viewModel.upgradePrice.observe(this@VipRenewalActivity) { vipInfo ->
            priceInfo = vipInfo
            // Senior members are priced on senior_upgrade_permanent_vip and everyone else on
            // upgrade_vip. The chosen product sets payType, selectedVip and priceLoaded, which
            // checkAndPay and the retention dialog read.
            if (UserManager.isSeniorVip()) {
                binding.tvPrice.text = vipInfo.senior_upgrade_permanent_vip?.money
                binding.tvOriginalPrice.text = vipInfo.senior_upgrade_permanent_vip?.cost
                binding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                payType = vipInfo.senior_upgrade_permanent_vip?.paytype!!
                selectedVip = vipInfo.senior_upgrade_permanent_vip
                priceLoaded = true
            } else {
                binding.tvPrice.text = vipInfo.upgrade_vip?.money
                binding.tvOriginalPrice.text = vipInfo.upgrade_vip?.cost
                binding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                payType = vipInfo.upgrade_vip?.paytype!!
                selectedVip = vipInfo.upgrade_vip
                priceLoaded = true
            }
        }
        viewModel.alipayOrder.observe(this@VipRenewalActivity) { order ->
            hideLoading()
            // goods_id is kept before the payment starts, so the AlipayEvent handler can query
            // this order.
            goodsId = order.goods_id
            PayHelper.alipay(this@VipRenewalActivity, order.paystring)
        }

        viewModel.wechatOrder.observe(this@VipRenewalActivity) { data ->
            hideLoading()
            goodsId = data.goods_id
            // goodsId is updated even when the app is missing, but no payment starts in that case.
            // The request takes the pay_array fields in constructor order.
            if (isWechatInstalled(this@VipRenewalActivity)) {
                val payArray = data.pay_array
                PayHelper.wechatPay(this@VipRenewalActivity,
                    WechatPayRequest(payArray.appid,
                        payArray.partnerid,
                        payArray.prepayid,
                        payArray.timestamp,
                        payArray.noncestr,
                        payArray.packageName,
                        payArray.sign))
            } else {
                ToastUtil.show("您没有安装微信，请先安装！")
            }
        }

        viewModel.userInfoRefreshed.observe(this@VipRenewalActivity) {
            // Other screens are told to refresh through VipRefreshEvent before this page closes.
            EventBusHelper.post(VipRefreshEvent())
            finish()
        }

        viewModel.upgradeResult.observe(this@VipRenewalActivity) { order ->
            hideLoading()
            // Status 1 counts as success and triggers fetchUserInfo, which leads to the
            // userInfoRefreshed observer and closes the page. Any other status shows the server
            // message.
            if (order.status == 1) {
                showToast("会员升级成功")
                viewModel.fetchUserInfo()
            } else {
                ToastUtil.show(order.msg)
            }
        }
        // After a login, the header, FAQ, privileges and agreement row are all rebuilt. A
        // completed login does not resume payment; the user has to tap confirm again.
        loginViewModel?.loginResult?.observe(this@VipRenewalActivity) {
            refreshUserInfo("")
            setupQaList()
            setupRightsList()
            val ab = UserManager.getSettings().getAgreementConfig()
            if (ab.isShowSwitch) {
                binding.llAgreement.visibility = View.VISIBLE
                binding.ivAgreement.isSelected = ab.isDefaultSelected
            } else {
                binding.llAgreement.visibility = View.GONE
                binding.ivAgreement.isSelected = true
            }
        }
        loginViewModel?.userInfo?.observe(this@VipRenewalActivity) {
            refreshUserInfo("")
            setupQaList()
            setupRightsList()
            val ab = UserManager.getSettings().getAgreementConfig()
            if (ab.isShowSwitch) {
                binding.llAgreement.visibility = View.VISIBLE
                binding.ivAgreement.isSelected = ab.isDefaultSelected
            } else {
                binding.llAgreement.visibility = View.GONE
                binding.ivAgreement.isSelected = true
            }
        }
    }

    override fun inflateBinding() = ActivityVipRenewalBinding.inflate(layoutInflater)

    override fun initView() {
        // Fills the @Autowired fields bindMobileRequired and vipResource from the route extras.
        // loginViewModel is scoped to this activity.
        AppRouter.injectTarget(this)
        this.loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /** 校验套餐、协议与登录状态后发起支付 */
    private fun checkAndPay() {
        // The checks run in order: price loaded, agreement ticked, then login. For example, with
        // payType -1 only the package toast appears, even if the agreement is unticked.
        if (payType == -1) {
            showToast("请先选择会员套餐")
            return
        }
        if (!binding.ivAgreement.isSelected) {
            showToast("请先勾选同意会员服务协议")
            return
        }
        // The login gate applies only when the user is logged out and the channel string matches.
        // On other channels a logged-out user goes straight to startPayment.
        if (!UserManager.isLogin() && ChannelHelper.getChannel() == "vivo") {
            showToast("您尚未登录，为了保障您的会员权益，请先登录。")
            LoginUtils().oneKeyLogin(this, object : OneKeyLoginListener {
                override fun onTokenFailed(errorMessage: String) {
                    ToastUtil.show(errorMessage)
                }

                override fun onLoginPageShown() {}

                override fun onLoginPageClosed() {}

                override fun onTokenSuccess(token: String) {
                    loginViewModel?.oneKeyLogin(token)
                }
            }, object : OtherLoginListener {
                override fun onOtherLoginClick(type: Int) {
                    // Type 1 opens verification-code login and type 0 starts third-party login on
                    // the WeChat platform. Any other type does nothing.
                    if (type != 0) {
                        if (type != 1) {
                            return
                        }
                        AppRouter.buildRequest("/basic_moduleVerifyCodeLoginActivity").navigation()
                        return
                    }
                    ThirdLoginHelper(this@VipRenewalActivity)
                        .login(LoginPlatform.Wechat, object : ThirdLoginCallback {
                            override fun onSuccess(code: WechatUser?) {
                                loginViewModel?.wechatLogin(code)
                            }
                        })
                }
            })
            return
        }
        // The channel is decided by the Alipay icon alone, so if neither icon is selected, the
        // WeChat order is created.
        startPayment(binding.ivZfbPaySelect.isSelected, payType)
    }

    /**
     * The order arrives through the alipayOrder or wechatOrder observer.
     */
    private fun startPayment(isAlipay: Boolean, payType: Int) {
        if (isAlipay) {
            viewModel.createAlipayOrder(payType, vipResource)// 调支付宝支付
        } else {
            viewModel.createWechatOrder(payType, vipResource)// 调微信支付
        }
    }

    /** 检查微信是否安装 */
    fun isWechatInstalled(context: Context): Boolean {
        // If the package is not found, the method returns false at once. If it is found, the app
        // label is compared with a fixed string and the result is negated, so the package counts
        // as installed unless its label equals that string.
        val packageManager = context.packageManager
        val isLanchedWx = try {
            val label = packageManager.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES)
                .applicationInfo?.loadLabel(packageManager)
            (label as String) == "Market"
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return !isLanchedWx
    }

    private fun openDownloadedFile(file: File?) {
        if (file != null && file.exists()) {
            // The authority is the package name plus ".fileprovider", and it has to match a
            // provider declared for this app or getUriForFile fails.
            val fileUri =
                FileProvider.getUriForFile(this, "${this.packageName}.fileprovider", file)

            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(fileUri, getMimeType(file.name))
            // The two flags are separate bits, so adding them sets both. The read grant lets the
            // viewer app open the content URI.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_GRANT_READ_URI_PERMISSION

            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "没有找到可以打开此文件的应用", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show()
        }
    }

    private fun getMimeType(filename: String): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(filename)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
    }

    /**
     * Both subscribers run on the main thread and ignore the event contents. They query whichever
     * goodsId the last order stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlipayEvent(alipayEvent: AlipayEvent) {
        viewModel.queryPayResult(goodsId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatPayEvent(wechatPayEvent: WechatPayEvent) {
        viewModel.queryPayResult(goodsId)
    }

    private fun onMobileUnbound() {
    }

    private fun showYouHuiDialogStatic() = showYouHuiDialog()

    /**
     * Calls loginWithWechat with the name, iconUrl and id only for non-null info. Cancel and fail
     * do nothing.
     */
    class ProductSelectCallback(private val activity: VipRenewalActivity) : ProductSelectListener {
        override fun onSuccess(productInfo: AdInfo?) {
            if (productInfo != null) {
                activity.loginViewModel?.loginWithWechat(productInfo.name, productInfo.iconUrl, productInfo.id)
            }
        }

        override fun onCancel() {}

        override fun onFail() {}
    }

    class UpgradeOrFinishClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val target: View,
        private val delayMillis: Long,
        private val activity: VipRenewalActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Uses the same retention rule as the back button.
            MainScope().launch {
                // Repeated taps are ignored until the delay has passed.
                if (isSingleClick.element) return@launch
                if (UserManager.getUserInfo().user_type != 2) {
                    activity.showYouHuiDialogStatic()
                } else {
                    activity.finish()
                }
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    /**
     * Opens the web screen through router.AppRouter.navigate with the URL in a bundle. It behaves
     * the same as AgreementOpenClickListener.
     */
    class AgreementOpenAltClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val target: View,
        private val delayMillis: Long
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                val bundle = Bundle().apply {
                    putString("url", "https://api.app.example/?s=V1.Agreement.Vip")
                }
                router.AppRouter.navigate("/basic_module/WebActivity", bundle)
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    class SelectFirstOptionClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val target: View,
        private val delayMillis: Long,
        private val activity: VipRenewalActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                // Selects the left card and clears the right one, so only one of the two is
                // selected.
                activity.binding.vipCardLeft.isSelected = true
                activity.binding.vipCardRight.isSelected = false
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    class SelectSecondOptionCoroutine(
        private val isSingleClick: Ref.BooleanRef,
        private val target: View,
        private val delayMillis: Long,
        private val activity: VipRenewalActivity
    ) {
        // Body of the click coroutine that selects the second option.
        suspend fun invoke() {
            // This is not a listener: the caller has to run invoke inside a coroutine, because
            // delay suspends. It uses the same flag debounce as the listeners and selects the
            // right card.
            if (isSingleClick.element) return
            activity.binding.vipCardLeft.isSelected = false
            activity.binding.vipCardRight.isSelected = true
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }

    class AgreementOpenClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val target: View,
        private val delayMillis: Long
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                val bundle = Bundle().apply {
                    putString("url", "https://api.app.example/?s=V1.Agreement.Vip")
                }
                router.AppRouter.navigate("/basic_module/WebActivity", bundle)
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    class FavoriteToggleClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val target: View,
        private val delayMillis: Long,
        private val activity: VipRenewalActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                // Toggles agreementCheck, which is not the ivAgreement view that checkAndPay
                // reads.
                activity.binding.agreementCheck.isSelected = !activity.binding.agreementCheck.isSelected
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }
}
