/*
 * Runs a refund screen that works in two modes, chosen from the stored user state: a purchase mode
 * that sells or upgrades a permanent membership, and a refund mode that collects a name, ID
 * number, phone number and three screenshots. The activity starts view-model requests and reacts
 * to the LiveData results in registerObservers, so almost every step is asynchronous. Payment goes
 * from a view-model order call, to PayHelper, to an EventBus pay event, to an order-status query
 * keyed by goodsId, and then to a refund-info reload. Images come back through onActivityResult
 * from either the system picker or the album picker.
 */
package com.elnovik.mod_main.ui.user

import android.text.TextPaint
import com.elnovik.mod_base.ktx.click
import app.bean.VipQaItem
import app.wechatpay.WechatPayRequest
import app.vip.PayHelper
import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.FileUtils
import android.provider.OpenableColumns
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.base.showToast
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.helper.ChannelHelper
import com.elnovik.mod_base.ktx.setOnSingleClickListener
import com.elnovik.mod_base.widgets.dialog.CommonDialog
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.VipQaAdapter
import com.elnovik.mod_main.databinding.ActivityRefundBinding
import com.elnovik.mod_main.viewmodel.LoginViewModel
import com.elnovik.mod_main.viewmodel.RefundViewModel
import com.elnovik.mod_main.widget.dialog.RefundNotifyDialog
import com.elnovik.mod_main.widget.dialog.SkillImageDialog
import com.elnovik.lib_login.LoginUtils
import app.image.ImageLoader
import router.AppRouter
import app.auth.LoginOptionListener
import app.auth.TokenCallback
import kc.LoginHelper
import kc.LoginListener
import kc.LoginPlatform
import kc.WechatUser
import user.UserManager
import event.AlipayEvent
import event.VipRefreshEvent
import event.WechatPayEvent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import nb.ImageEngineProvider
import util.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

/**
 * The PermissionsDispatcher annotation pairs with the NeedsPermission method below and generates
 * openPhotoPickerWithPermissionCheck, which the image-slot click handlers call instead of
 * openPhotoPicker.
 */
@RuntimePermissions
class RefundActivity() :
    BaseViewMvvmActivity<ActivityRefundBinding, RefundViewModel>() {
    /**
     * This is assigned in initView and used only by the login callbacks, so login must not run
     * before initView.
     */
    private lateinit var loginViewModel: LoginViewModel
    // 相册选择完成后需要填充的图片位
    var pendingRequestCode: Int = 0
    /**
     * Stays at -1 until userInfoLiveData delivers a price tier, and submitRefund refuses to pay
     * while it is still -1.
     */
    private var payType = -1
    /**
     * Filled from the order response of whichever payment was started last, and read by both
     * pay-event handlers to query that order's status.
     */
    var goodsId = ""

    // 协议文字的点击：打开会员协议页面，不显示下划线
    private val vipAgreementSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            AppRouter.buildRequest("/basic_module/WebActivity")
                .withString("url", "https://api.service.example/?s=V1.Agreement.Vip")
                .navigation()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    var examImagePath = "" // 考试截图地址
    var infoImagePath = "" // 信息截图地址
    var orderImagePath = "" // 订单截图地址


    override fun isLogEnabled(): Boolean {
        return true
    }

    override fun inflateBinding(): ActivityRefundBinding {
        return ActivityRefundBinding.inflate(layoutInflater)
    }

    /**
     * The dialog cannot be cancelled, and its callback closes the whole activity, so the user can
     * only leave the screen through it.
     */
    private fun showExitDialog() {
        val dialog = RefundNotifyDialog()
        dialog.isCancelable = false
        dialog.callback = {
            finish()
        }
        DialogFragmentHelper.showInBaseActivity(dialog, this)
    }

    private fun noOp() {}

    /**
     * The positive action only records which image slot is waiting, and nothing else is started
     * from this dialog.
     */
    fun showPermissionDialog(requestCode: Int) {
        val dialog = CommonDialog()
        dialog.withContent("《学车助手》使用获取系统相册需要先获取文件读取权限，获取相册图片用于提交退款相关的图片信息，是否同意使用文件读取权限?")
        dialog.withPositiveText("同意")
        dialog.setPositiveAction { pendingRequestCode = requestCode }
        DialogFragmentHelper.showInBaseActivity(dialog, this)
    }

    /**
     * Shows a bundled sample drawable so the user can see what each required screenshot should
     * look like.
     */
    fun showSkillImageDialog(resId: Int) {
        val dialog = SkillImageDialog()
        dialog.useLocalResource = true
        dialog.resId = resId
        DialogFragmentHelper.showInBaseActivity(dialog, this)
    }

    /**
     * Uri 转 File，content 类型会先复制到缓存目录
     */
    fun resolveFile(uri: Uri?, context: Context): File? {
        // A file scheme is used as the path directly, and a content scheme is copied into the
        // cache directory. Any other scheme falls through to a File built from uri.path. A failed
        // copy returns null, so the caller leaves the slot unchanged.
        if (uri == null) return null
        var file = File(uri.path)
        if (uri.scheme?.startsWith("file") == true) {
            file = File(uri.path)
        } else if (uri.scheme?.startsWith("content") == true) {
            val contentResolver: ContentResolver = context.contentResolver
            // The provider's display name becomes the cache file name, so two picks with the same
            // display name overwrite the same cache file.
            var fileName: String = getFileName(context, uri)
            try {
                val cacheDir = File(context.cacheDir.absolutePath)
                // Taking .name drops any directory part of the display name; for example,
                // "a/b.jpg" becomes "b.jpg" inside the cache directory.
                val cacheFile = File(cacheDir, File(fileName).name)
                // Requires the resolved path to lie strictly inside the cache directory. A name
                // that resolves to the directory itself or outside it, such as "..", throws here
                // and makes the method return null.
                if (!cacheFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                    throw IOException("Invalid file name: $fileName")
                }
                val inputStream: InputStream? = contentResolver.openInputStream(uri)
                inputStream.use {
                    FileOutputStream(cacheFile).use { fileOutputStream ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            FileUtils.copy(inputStream!!, fileOutputStream)
                        } else {
                            inputStream!!.copyTo(fileOutputStream)
                        }
                    }
                }
                // The returned path now points at the private copy, which stays readable after the
                // content grant on the original URI is gone.
                file = cacheFile
            } catch (e: IOException) {
                e.printStackTrace()
                return null
            }
        }
        return file
    }

    private val composeTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Each edit in any of the three text fields re-checks the whole form, so the submit button
        // tracks the current input.
        override fun afterTextChanged(s: Editable?) {
            binding.tvSubmit.isEnabled = isFormValid()
        }
    }

    /**
     * Only emptiness is checked, not format. For example, name "A", ID "1", phone "2" and three
     * chosen images make this true. Image choices do not fire the watcher, which is why
     * onActivityResult calls this again.
     */
    private fun isFormValid(): Boolean {
        val name = binding.etName.text.toString()
        val idCard = binding.etIdCard.text.toString()
        val phone = binding.etPhone.text.toString()

        if (name.isEmpty()) return false
        if (idCard.isEmpty()) return false
        if (phone.isEmpty()) return false
        // 检查三张图片是否都已选择
        if (examImagePath.isEmpty()) return false
        if (infoImagePath.isEmpty()) return false
        if (orderImagePath.isEmpty()) return false

        return true
    }

    /**
     * Checks run in order: a price tier must be loaded, the agreement must be ticked, then the
     * login rule applies. The first failing check shows a toast and stops the call. This method is
     * reached through the vipStateLiveData observer after the server-side state check passes.
     */
    fun submitRefund() {
        if (payType == -1) {
            showToast("请先选择会员套餐")
            return
        }

        // 检查是否勾选了同意协议
        if (!binding.ivAgreement.isSelected) {
            showToast("请先勾选同意会员服务协议")
            return
        }

        // 检查用户是否已登录
        if (!UserManager.isPhoneBound() && ChannelHelper.getChannel() == "vivo") {
            showToast("您尚未登录，为了保障您的会员权益，请先登录。")
            // 跳转到登录页面
            login()
            return
        }

        // 调用支付逻辑
        submitPayment(binding.ivZfbPaySelect.isSelected, payType)
    }

    /**
     * Both pay events are handled the same way: the pay result itself is not trusted, and the
     * server is asked for the status of the order in goodsId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlipayEvent(alipayEvent: AlipayEvent) {
        viewModel.queryOrderStatus(goodsId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWechatPayEvent(wechatPayEvent: WechatPayEvent) {
        viewModel.queryOrderStatus(goodsId)
    }


    /**
     * Uses the activity as the ViewModelStoreOwner, so this LoginViewModel lives as long as the
     * activity.
     */
    override fun initView() {
        loginViewModel =
            ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /**
     * The answers contain inline font tags, which VipQaAdapter is expected to render as HTML. The
     * third item passes an extra true flag that the other items leave at its default.
     */
    fun initQaList() {
        val qas = ArrayList<VipQaItem>()
        qas.add(
            VipQaItem(
                "开通会员有什么好处？",
                "开通会员可以获得各类做题技巧，视频技巧讲解精简题目等众多特权，永久会员还可以获得科一科四考试<font color='#FF4B3B'>不过包退</font>权益。"
            )
        )
        qas.add(
            VipQaItem(
                "开通会员后要怎么使用？",
                "开通会员后可以在首页各个功能模块直接点击进入学习，特权将自动开启，无需额外操作。"
            )
        )
        qas.add(
            VipQaItem(
                "不过包退是什么意思？",
                "<font color='#FF4B3B'>不过包退</font>指您开通永久会员后若参与科一或科四考试未通过，则可以申请退回会员费用，同时会员权益也将关闭，关闭后您可再次开通会员，再次获得权益。",
                true
            )
        )
        qas.add(
            VipQaItem(
                "不过包退怎么申请？",
                "若您科一或科四考试未通过，您可以通过“我的-我要退款”功能提交退款申请，审核通过后即可退款，退款完成后VIP权益也将关闭。"
            )
        )
        qas.add(
            VipQaItem(
                "体验会员可以退款吗？",
                "体验会员无法享受“不过包退”服务，无法退款哦。若需要享受不过包退服务，建议您升级至永久会员即可获得更多权益哦。"
            )
        )

        // vipStyle is set before the list so the adapter binds the rows in that style.
        val adapter = VipQaAdapter()
        adapter.vipStyle = true
        adapter.setList(qas)
        binding.rvQa.layoutManager = LinearLayoutManager(this)
        binding.rvQa.adapter = adapter
    }

    /**
     * Most handlers use a 600 ms single-click guard so that a double tap does not open two pages
     * or send two requests.
     */
    override fun initListener() {
        // 会员协议（带防重点击）
        binding.tvVipAgreement.click {
            val bundle = Bundle()
            bundle.putString("url", "https://api.service.example/?s=V1.Agreement.Vip")
            AppRouter.navigate("/basic_module/WebActivity", bundle)
        }

        // 截图教程
        binding.tvScreenshotTutorial.click {
            AppRouter.buildRequest("/basic_module/WebActivity")
                .withString("url", "https://api.service.example/?s=V1.Tutorial.Screenshot")
                .navigation()
        }

        // 两个选项互斥选中
        binding.optionOne.click {
            binding.optionOne.isSelected = true
            binding.optionTwo.isSelected = false
        }
        binding.optionTwo.click {
            binding.optionOne.isSelected = false
            binding.optionTwo.isSelected = true
        }

        binding.tvVipProtocol1.setOnSingleClickListener(600L) {
            AppRouter.buildRequest(AppRouter.VIP_AGREEMENT).navigation()
        }
        rightTitleView?.setOnSingleClickListener(600L) {
            AppRouter.buildRequest(AppRouter.REFUND_RECORD).navigation()
        }

        // Toggles the agreement tick that submitRefund checks before any payment.
        binding.ivAgreement.setOnSingleClickListener(600L) {
            binding.ivAgreement.isSelected = !binding.ivAgreement.isSelected
        }

        // 会员服务协议
        binding.tvVipProtocol.setOnSingleClickListener(600L) {
            AppRouter.buildRequest(AppRouter.VIP_AGREEMENT).navigation()
        }

        // 截图教程
        binding.ivJiaocheng.setOnSingleClickListener(600L) {
            AppRouter.buildRequest(AppRouter.REFUND_TUTORIAL).navigation()
        }

        // This marks the WeChat frame itself, while the payment choice is read from the
        // ivWxPaySelect and ivZfbPaySelect ticks.
        binding.flWxPay.isSelected = true
        binding.flWxPay.setOnSingleClickListener(600L) {
            binding.ivWxPaySelect.isSelected = true  // 选中微信
            binding.ivZfbPaySelect.isSelected = false // 取消支付宝
        }
        binding.flZfbPay.setOnSingleClickListener(600L) {
            binding.ivWxPaySelect.isSelected = false  // 取消微信
            binding.ivZfbPaySelect.isSelected = true  // 选中支付宝
        }

        // Starts the button disabled on an empty form, because the watchers only react to later
        // edits.
        binding.tvSubmit.isEnabled = isFormValid()
        // Both the logo and the confirm button start a server-side membership check. Payment then
        // continues only through the vipStateLiveData observer.
        binding.ivVipLogo.setOnSingleClickListener(600L) {
            viewModel.checkVipStateIsChanged()
        }
        binding.tvConfirm.setOnSingleClickListener(600L) {
            viewModel.checkVipStateIsChanged()
        }
        // Sends the refund with the paths held at tap time. These are cache copies or picker
        // paths, depending on which picker filled each slot.
        binding.tvSubmit.setOnSingleClickListener(600L) {
            viewModel.applyRefund(
                binding.etName.text.toString(),
                binding.etIdCard.text.toString(),
                binding.etPhone.text.toString(),
                examImagePath,
                infoImagePath,
                orderImagePath
            )
        }
        binding.tvCancle.setOnSingleClickListener(600L) {
            finish()
        }
        // Switches from the refund form to the purchase panels. It also re-checks the submit
        // state, because the button's visibility context has changed.
        binding.tvNoRefund.setOnSingleClickListener(600L) {
            // 前往退款申请页面
            binding.layoutRefundApply.visibility = View.GONE
            binding.layoutOpenVip.visibility = View.VISIBLE
            binding.layoutPayBottom.visibility = View.VISIBLE
            binding.tvSubmit.isEnabled = isFormValid()
        }

        // One shared watcher is registered on all three fields, since isFormValid reads every
        // field on each call.
        binding.etIdCard.addTextChangedListener(composeTextWatcher)
        binding.etName.addTextChangedListener(composeTextWatcher)
        binding.etPhone.addTextChangedListener(composeTextWatcher)

        // Each add button records its slot code, 10001 to 10003, before opening the album. The
        // album result returns under 1026 and is routed by this stored code.
        binding.ivExamAdd.setOnSingleClickListener(600L) {
            pendingRequestCode = 10001
            openPhotoPickerWithPermissionCheck()
        }
        binding.ivInfoAdd.setOnSingleClickListener(600L) {
            pendingRequestCode = 10002
            openPhotoPickerWithPermissionCheck()
        }
        binding.ivOrderAdd.setOnSingleClickListener(600L) {
            pendingRequestCode = 10003
            openPhotoPickerWithPermissionCheck()
        }

        binding.ivOrderShili.setOnSingleClickListener(600L) {
            showSkillImageDialog(R.drawable.refund_sample_order)
        }
        binding.ivInfoShili.setOnSingleClickListener(600L) {
            showSkillImageDialog(R.drawable.refund_sample_user_info)
        }
        binding.ivExamShili.setOnSingleClickListener(600L) {
            showSkillImageDialog(R.drawable.refund_sample_exam)
        }
    }

    /**
     * 选择图片后回调
     * @param requestCode
     * @param resultCode
     * @param data
     */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The super call comes first so that the base class and the generated permission code
        // still receive their results.
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks change nothing, but the submit state is still refreshed at the
        // end.
        if (resultCode == RESULT_OK) {
            when (requestCode) {

                // Codes 10001 to 10003 come from launchImagePicker, where the request code itself
                // names the slot and the URI is copied through resolveFile.
                10001 -> {
                    if (data != null) {
                        val file = resolveFile(data.data, this)
                        if (file != null) {
                            examImagePath = file.absolutePath
                            ImageLoader.loadRounded(
                                binding.ivExamAdd,
                                examImagePath
                            )
                        }
                    }
                }

                10002 -> {
                    if (data != null) {
                        val file = resolveFile(data.data, this)
                        if (file != null) {
                            infoImagePath = file.absolutePath
                            ImageLoader.loadRounded(
                                binding.ivInfoAdd,
                                infoImagePath
                            )
                        }
                    }
                }

                10003 -> {
                    if (data != null) {
                        val file = resolveFile(data.data, this)
                        if (file != null) {
                            orderImagePath = file.absolutePath
                            ImageLoader.loadRounded(
                                binding.ivOrderAdd,
                                orderImagePath
                            )
                        }
                    }
                }

                // Code 1026 comes from openPhotoPicker. The slot is taken from pendingRequestCode,
                // which the add buttons or the permission dialog set beforehand.
                1026 -> {
                    when (pendingRequestCode) {
                        10001 -> {
                            val selected: java.util.ArrayList<Photo>? =
                                data?.getParcelableArrayListExtra("keyOfEasyPhotosResult")
                            selected?.let {
                                val paths = ArrayList<String>()
                                if (it.isNotEmpty()) {
                                    // The album is opened with a count of 1, so this loop runs
                                    // once. If more were returned, the last photo would win.
                                    for (photo in it) {
                                        examImagePath = photo.path
                                        ImageLoader.loadRounded(
                                            binding.ivExamAdd,
                                            examImagePath
                                        )
                                    }
                                }
                            }
                        }
                        10002 -> {
                            val selected: java.util.ArrayList<Photo>? =
                                data?.getParcelableArrayListExtra("keyOfEasyPhotosResult")
                            selected?.let {
                                val paths = ArrayList<String>()
                                if (it.isNotEmpty()) {
                                    for (photo in it) {
                                        infoImagePath = photo.path
                                        ImageLoader.loadRounded(
                                            binding.ivInfoAdd,
                                            infoImagePath
                                        )
                                    }
                                }
                            }
                        }
                        10003 -> {
                            val selected: java.util.ArrayList<Photo>? =
                                data?.getParcelableArrayListExtra("keyOfEasyPhotosResult")
                            selected?.let {
                                val paths = ArrayList<String>()
                                if (it.isNotEmpty()) {
                                    for (photo in it) {
                                        orderImagePath = photo.path
                                        ImageLoader.loadRounded(
                                            binding.ivOrderAdd,
                                            orderImagePath
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Image paths do not trigger the text watcher, so the button state is re-evaluated after
        // every result here.
        binding.tvSubmit.isEnabled = isFormValid()
    }

    /**
     * The Range lint warning is suppressed because getColumnIndex can return -1 when the provider
     * lacks a DISPLAY_NAME column.
     */
    @SuppressLint("Range")
    fun getFileName(context: Context, uri: Uri?): String {
        val contentResolver: ContentResolver = context.contentResolver
        // Asks the provider for its columns. Only the first row's DISPLAY_NAME is read, and an
        // empty cursor yields "" after use closes it.
        val cursor: Cursor = contentResolver.query(uri!!, null, null, null, null)!!
        cursor.use {
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                return cursor.getString(index)
            }
        }
        return ""
    }

    /**
     * 检查微信是否安装
     */
    fun isWechatInstalled(context: Context): Boolean {
        val pm = context.packageManager
        // 获取微信的包信息，未安装时返回 false
        val installedPackages = try {
            pm.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        // 应用名为 Market 时视为未安装
        return (installedPackages.applicationInfo?.loadLabel(pm) as String) != "Market"
    }

    /**
     * The login check runs once at startup, while the page's visual state is set earlier from
     * cached UserManager data in onCreate2.
     */
    override fun initData() {
        viewModel.loginCheck()
    }

    /**
     * The trailing 15 is passed unchanged to both order calls, so the two providers receive the
     * same extra argument.
     */
    fun submitPayment(isZhifubao: Boolean, payType: Int) {
        if (isZhifubao) {
            viewModel.alipay(payType, 15)
        } else {
            viewModel.wechatPay(payType, 15)
        }
    }

    /**
     * Uses the system content picker with the request code naming the slot. The result comes back
     * as a URI that onActivityResult copies into the cache.
     */
    fun launchImagePicker(requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }
        startActivityForResult(intent, requestCode)
    }

    /**
     * The setup order matters: refreshVipState decides which panels show and starts the first
     * request, before the agreement switch is applied.
     */
    override fun onCreate2(savedInstanceState: Bundle?) {

        setTitleText("我要退款")
        setRightTitleText("申请记录")

        initQaList()
        refreshVipState()
        setAgreementText()

        // When the remote switch hides the agreement row, the tick is forced on, so submitRefund's
        // agreement check always passes.
        val switchItem = UserManager.config().switchItem()
        if (switchItem.isShowSwitch) {
            binding.layoutAgreement.visibility = View.VISIBLE
            binding.ivAgreement.isSelected = switchItem.isDefaultSelected
        } else {
            binding.layoutAgreement.visibility = View.GONE
            binding.ivAgreement.isSelected = true
        }
    }

    /**
     * Chooses the panels from cached membership flags and starts the request that fills the rest:
     * user info for the purchase panels, or refund info for refund mode.
     */
    private fun refreshVipState() {
        // 游客
        if (!UserManager.isLoggedIn()) {
            val vipDesc = "尊敬的用户，您还未开通永久会员，暂时<font color='#FF4B3B'>无法享受</font>不过包退权益，" +
                    "点击下方按钮立即开通吧！"
            binding.tvVipDesc.text = Html.fromHtml(vipDesc)
            binding.ivVipLogo.setImageResource(R.drawable.mine_vip_no_open)

            binding.layoutOpenVip.visibility = View.VISIBLE
            binding.layoutPayBottom.visibility = View.VISIBLE

            binding.layoutRefundApply.visibility = View.GONE
            binding.layoutRefundProgress.visibility = View.GONE
            binding.layoutRefundInfo.visibility = View.GONE

            viewModel.loadUserInfo(false)
            return
        }

        // Permanent or senior members get the upgrade view here. Only the remaining users go to
        // the refund branch.
        when (UserManager.isPermanentVip() || UserManager.isSeniorVip()) {
            true -> {
                // 展示升级 UI
                val vipDesc = "尊敬的用户，您还未开通永久会员，暂时<font color='#FF4B3B'>无法享受</font>不过包退权益，" +
                    "点击下方按钮立即开通吧！"
                binding.tvVipDesc.text = Html.fromHtml(vipDesc)
                binding.ivVipLogo.setImageResource(R.drawable.refund_vip_shengji_logo)

                binding.layoutOpenVip.visibility = View.VISIBLE
                binding.layoutPayBottom.visibility = View.VISIBLE

                binding.layoutRefundApply.visibility = View.GONE
                binding.layoutRefundProgress.visibility = View.GONE
                binding.layoutRefundInfo.visibility = View.GONE

                viewModel.loadUserInfo(false)
            }
            // Refund info is requested only when isNewUser is true. Otherwise the method returns
            // and the layout stays as inflated.
            false -> {
                // 查询退款信息并弹出提示
                if (UserManager.isNewUser()) {
                    viewModel.getRefundInfo()
                    showExitDialog()
                } else {
                    return
                }
            }
        }
    }

    /**
     * Every asynchronous result of this screen is handled here, so the observers are tied to this
     * activity's lifecycle.
     */
    override fun registerObservers() {
        super.registerObservers()
        // A false result means the server's membership state differs from the cached one. The page
        // is rebuilt and the user must tap again instead of paying against stale data.
        viewModel.vipStateLiveData.observe(this) { result ->
            if (!result) {
                refreshVipState()
                showToast("当前会员状态发生变化，页面已刷新，请重新操作")
                return@observe
            }
            // 校验成功 → 真正执行提交
            submitRefund()
        }

        // On a config error, no visibility changes are made and the WeChat tick is shown as the
        // choice.
        viewModel.payConfigErrorLiveData.observe(this) {
            binding.ivWxPaySelect.isSelected = true
        }

        // Each config item shows or hides its provider's frame, and types other than the two
        // checked here are ignored.
        viewModel.payConfigLiveData.observe(this) {
            for (item in it) {
                if (item.type == "alipay") {
                    if (item.isShow) {
                        binding.flZfbPay.visibility = View.VISIBLE
                    } else {
                        binding.flZfbPay.visibility = View.GONE
                    }
                } else if (item.type == "wechat") {
                    if (item.isShow) {
                        binding.flWxPay.visibility = View.VISIBLE
                    } else {
                        binding.flWxPay.visibility = View.GONE
                    }
                }
            }

            // 设置默认支付方式
            if (binding.flWxPay.visibility == View.VISIBLE) { // 微信
                binding.ivWxPaySelect.isSelected = true
                binding.ivZfbPaySelect.isSelected = false
            } else if (binding.flZfbPay.visibility == View.VISIBLE) { // 支付宝
                binding.ivZfbPaySelect.isSelected = true
                binding.ivWxPaySelect.isSelected = false
            } else {
                // When neither frame is visible, the WeChat tick is still selected, so
                // submitPayment would pick WeChat Pay.
                binding.ivZfbPaySelect.isSelected = false
                binding.ivWxPaySelect.isSelected = true
            }
        }

        // This reports that a refund was cancelled and closes the page, so it is only meant to
        // fire from a cancel request.
        viewModel.submitSuccess.observe(this) {
            ToastUtil.show("取消退款成功")
            finish()
        }

        // Existing refund data switches to read-only progress mode. The submitted fields and the
        // three stored screenshots are shown in place of the form.
        viewModel.refundInfoLiveData.observe(this) {
            val vipDesc = "尊敬的永久会员，您的退款申请<font color='#3377ff'>正在处理中…</font><br>请耐心等待处理结果。"
            binding.tvVipDesc.text = Html.fromHtml(vipDesc)

            binding.layoutRefundProgress.visibility = View.VISIBLE
            binding.layoutRefundInfo.visibility = View.VISIBLE
            binding.layoutRefundApply.visibility = View.GONE
            binding.tvRealName.text = "真实姓名：    ${it.realname}"
            binding.tvIdCard.text = "身份证号：    ${it.idcard}"
            binding.tvMobile.text = "手机号码：    ${it.mobile}"

            ImageLoader.loadRounded(
                binding.ivExamScreen,
                it.fail_img
            )
            ImageLoader.loadRounded(
                binding.ivInfoScreen,
                it.person_img
            )
            ImageLoader.loadRounded(
                binding.ivOrderScreen,
                it.order_img
            )
        }

        // A refund-info error is treated as having no pending refund. The application form is
        // shown and every purchase panel is hidden.
        viewModel.refundErrorLiveData.observe(this) {
            val vipDesc = "尊敬的永久会员，您已获得不过包退服务，若您参加科一、科四正式考试未通过，<font color='#3377ff'>可申请</font>全额退款～"
            binding.tvVipDesc.text = Html.fromHtml(vipDesc)

            binding.layoutRefundApply.visibility = View.VISIBLE
            binding.layoutRefundProgress.visibility = View.GONE
            binding.layoutRefundInfo.visibility = View.GONE
            binding.layoutOpenVip.visibility = View.GONE
            binding.layoutPayBottom.visibility = View.GONE
        }

        // The price tier is chosen from the cached user type, not from the response: type 0 buys
        // permanent, senior users upgrade from senior, and everyone else uses the plain upgrade.
        // Each branch sets payType for submitRefund and strikes through the original price.
        viewModel.userInfoLiveData.observe(this) { it ->
            if (UserManager.userInfo().user_type == 0) {
                payType = it.permanent_vip!!.paytype
                binding.tvPrice.text = it.permanent_vip!!.money
                binding.tvOriginalPrice.text = it.permanent_vip!!.cost
                binding.tvOriginalPrice.paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                if (UserManager.isSeniorVip()){
                    payType = it.senior_upgrade_permanent_vip!!.paytype
                    binding.tvPrice.text = it.senior_upgrade_permanent_vip!!.money
                    binding.tvOriginalPrice.text = it.senior_upgrade_permanent_vip!!.cost
                    binding.tvOriginalPrice.paint.flags =
                        Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    payType = it.upgrade_vip!!.paytype
                    binding.tvPrice.text = it.upgrade_vip!!.money
                    binding.tvOriginalPrice.text = it.upgrade_vip!!.cost
                    binding.tvOriginalPrice.paint.flags =
                        Paint.STRIKE_THRU_TEXT_FLAG
                }
            }

        }

        // goodsId is stored before paying, so the later AlipayEvent can query this order.
        viewModel.alipayLiveData.observe(this) {
            dismissLoading()
            goodsId = it.goods_id
            PayHelper.payAsync(this, it.paystring)
        }

        viewModel.wechatLiveData.observe(this) {
            dismissLoading()

            goodsId = it.goods_id
            // 判断是否有微信
            if (isWechatInstalled(this)) {
                // Builds the pay request from the server's prepay fields. The package field is the
                // fixed "Sign=WXPay" value, and only the server signature is passed through.
                val request = WechatPayRequest(
                    it.pay_array.appid,
                    it.pay_array.partnerid,
                    it.pay_array.prepayid,
                    it.pay_array.timestamp,
                    it.pay_array.noncestr,
                    "Sign=WXPay",
                    it.pay_array.sign
                )
                PayHelper.payWithWechat(this, request)
            } else {
                ToastUtil.show("您没有安装微信，请先安装！")
            }
        }

        viewModel.orderStatusLiveData.observe(this) {
            dismissLoading()
            // 判断支付情况 如果支付成功 则提示并刷新退款信息
            if (it.status == 1) {
                // A paid order posts VipRefreshEvent so other screens refresh, and it reloads
                // refund info. The refund observers then switch this page's panels.
                EventBusHelper.post(VipRefreshEvent())
                showToast("会员开通成功")
                viewModel.getRefundInfo()
            } else {
                ToastUtil.show(it.msg)
            }
        }
    }

    /**
     * Login result handling is left to loginViewModel. This method only sets up the one-click
     * phone token flow and its alternative options.
     */
    fun login() {
        // A received token is exchanged through loginViewModel, a failure is only shown as a
        // toast, and cancel or complete do nothing.
        LoginUtils().initPhoneAuth(this, object : TokenCallback {
            override fun onTokenSuccess(token: String) {
                loginViewModel.oneClickLogin(token)
            }

            override fun onTokenFailed(errorMessage: String) {
                ToastUtil.show(errorMessage)
            }

            override fun onCancel() {}

            override fun onComplete() {}
        }, object : LoginOptionListener {
            // Option 0 starts WeChat login and passes its name, avatar and id to the view model.
            // Option 1 routes to the verification-code login page.
            override fun onOptionSelected(action: Int) {
                when (action) {
                    0 -> //微信登录
                        LoginHelper(this@RefundActivity).login(
                            LoginPlatform.Wechat, object : LoginListener {
                                override fun onSuccess(user: WechatUser?) {
                                    user?.let { loginViewModel.loginWithWechat(it.name, it.iconUrl, it.id) }
                                }
                                override fun onCancel() {}
                                override fun onFail() {}
                            })

                    1 -> { //手机号登录
                        AppRouter.buildRequest("/basic_moduleVerifyCodeLoginActivity").navigation()
                    }
                }
            }
        })
    }

    /**
     * Runs only after READ_EXTERNAL_STORAGE is granted, when it is called through the generated
     * WithPermissionCheck wrapper.
     */
    @NeedsPermission(
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    fun openPhotoPicker() {
        // Opens the album with a single-pick limit and the puzzle and clean menus turned off. The
        // result returns to onActivityResult under code 1026.
        com.huantansheng.easyphotos.EasyPhotos.createAlbum(this, false, true, ImageEngineProvider.getEngine())
            .setCount(1)
            .setPuzzleMenu(false)
            .setCleanMenu(false)
            .start(1026)
    }

    /**
     * 处理会员服务协议的文案显示
     */
    fun setAgreementText() {
        // The same text is built twice, as the span target and as a plain string, so indexOf can
        // locate the title. The prefix has 10 characters, which places the 8-character title at
        // [10, 18).
        val middlePart = "《会员服务协议》"
        val agreementText = SpannableString("申请退款前请仔细阅读${middlePart}，符合会员服务协议中的情况才可退款哦。")
        val target = "申请退款前请仔细阅读${middlePart}，符合会员服务协议中的情况才可退款哦。"
        // The clickable range ends just before "，符合", so it covers the whole bracketed title,
        // brackets included, and opens the member agreement.
        agreementText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AppRouter.buildRequest(AppRouter.VIP_AGREEMENT).navigation()
                }
            },
            target.indexOf(middlePart),
            target.indexOf("，符合"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The 37-character text gets a base colour from 0 to 37, covering every character: 10 for
        // the prefix, 8 for the title and 19 for the rest.
        agreementText.setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    com.elnovik.mod_base.R.color.black_424242
                )
            ),
            0,
            37,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Added after the base colour, this theme colour is the one drawn over the title range
        // [10, 18).
        agreementText.setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    R.color.colorTheme
                )
            ),
            target.indexOf(middlePart),
            target.indexOf("，符合"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvRefundTip.text = agreementText
        // LinkMovementMethod is needed for the TextView to pass taps to the ClickableSpan. Without
        // it, the title would look like a link but do nothing.
        binding.tvRefundTip.movementMethod = LinkMovementMethod.getInstance()
    }
}
