/*
 * Drives the "mine" tab of the app: the user header, the VIP card and its privilege grid,
 * practice-record counts, and a grid of options. Data flows one way: loadData, onResume and the
 * click handlers ask MineViewModel or LoginViewModel for work, and the LiveData observers set up
 * in observeData write results into the binding. Most views are not filled from the LiveData
 * values themselves; observers call updateUserInfoView and updateVipView, which re-read
 * UserManager. Login starts in launchLogin, and every success path (LiveData, EventBus
 * LoginSuccessEvent) closes the stored login page and redraws the header and VIP card.
 */
package com.elnovik.mod_main.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import app.auth.LoginOptionListener
import app.auth.TokenCallback
import event.CarTypeEvent
import event.LoginSuccessEvent
import app.image.ImageLoader
import kc.LoginHelper
import kc.LoginListener
import kc.LoginPlatform
import kc.WechatUser
import router.AppRouter
import com.elnovik.mod_main.widget.dialog.SwitchCarTypeDialog
import app.sdk.ShareHelper
import user.UserManager
import util.DateFormatter
import util.DensityUtils

import com.umeng.socialize.bean.SHARE_MEDIA
import com.elnovik.lib_login.LoginUtils
import com.elnovik.mod_base.R
import com.elnovik.mod_base.base.mvvm.BaseMvvmFragment
import com.elnovik.mod_base.base.showToast
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.ktx.setOnSingleClickListener
import com.elnovik.mod_base.utils.decoration.GridItemDecoration
import com.elnovik.mod_main.R as MainR
import com.elnovik.mod_main.adapter.MineOptionAdapter
import com.elnovik.mod_main.adapter.MineVipPrivilegeAdapter
import com.elnovik.mod_main.databinding.FragmentMineLayoutBinding
import com.elnovik.mod_main.viewmodel.LoginViewModel
import com.elnovik.mod_main.viewmodel.MineViewModel
import com.elnovik.mod_main.widget.dialog.LoginPhoneDialog

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseMvvmFragment<FragmentMineLayoutBinding, MineViewModel>() {

    /**
     * Created in initOptionGrid; observeData and initClickListeners dereference it, so initView
     * must have run before them.
     */
    private lateinit var optionAdapter: MineOptionAdapter
    /**
     * Created lazily inside updateVipView, which initView calls, so it exists before observeData
     * and initClickListeners use it.
     */
    private lateinit var vipPrivilegeAdapter: MineVipPrivilegeAdapter
    /**
     * Null until the first launchLogin; the closeLoginPage calls use ?. so login events arriving
     * before any login page was opened do nothing.
     */
    private var loginUtils: LoginUtils? = null
    /**
     * Holds the layout's original tvVipRefund text, captured in initView, so the user_type 0
     * branch can restore it after branch 1 or 3 overwrote it with the upgrade prompt.
     */
    private var vipRefundDefaultText: CharSequence = ""
    /**
     * Same idea as vipRefundDefaultText: branch 2 forces openVipForeverTextView visible, and
     * branch 0 puts back whatever visibility the layout declared.
     */
    private var vipForeverDefaultVisibility = View.GONE

    private lateinit var loginViewModel: LoginViewModel

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentMineLayoutBinding.inflate(layoutInflater)

    override fun getLayoutId() = MainR.layout.fragment_mine_layout

    override fun isAutoLoadEnabled() = true

    /** 刷新车型 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCarType(event: CarTypeEvent) {
        // Only the title is shown; the event's own payload is not read, the current car type is
        // fetched again from UserManager.
        mBinding.tvSwitch.text = UserManager.getCarType().title
    }

    /** 登录成功事件 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUser(event: LoginSuccessEvent) {
        // Closes the page opened by launchLogin before redrawing, so a successful login leaves the
        // user back on this tab.
        loginUtils?.closeLoginPage()
        // When logged in, the views are not touched here; the fresh user info arrives through the
        // getUserInfo observer, which then calls both update methods.
        if (UserManager.isLogin()) {
            // 拉取最新用户信息
            mViewModel.requestUserInfo()
        } else {
            updateUserInfoView()
            updateVipView()
        }
    }

    /**
     * Builds a separate fragment with an empty Bundle as arguments; the receiver instance is not
     * involved.
     */
    fun newInstance(): MineFragment {
        return MineFragment().apply {
            arguments = Bundle()
        }
    }

    /** 显示手机号登录弹窗 */
    fun showPhoneLoginDialog() {
        val dialog = LoginPhoneDialog()
        DialogFragmentHelper.showInFragment(dialog, this)
    }

    /** 初始化ViewModel */
    override fun initViewModel() {
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
    }

    /** 初始化数据 */
    override fun loadData() {
        // The option list is requested every time, while user info is only fetched with a session,
        // since updateUserInfoView already handles the logged-out case from UserManager.
        mViewModel.loadOptionList()
        if (UserManager.isLogin()) {
            mViewModel.requestUserInfo()
        }
    }

    /** 初始化视图 */
    override fun initView(savedInstanceState: Bundle?) {
        // These two reads must happen before the first updateVipView, otherwise the captured
        // "defaults" would be values a VIP branch had already written.
        vipRefundDefaultText = mBinding.tvVipRefund.text
        vipForeverDefaultVisibility = mBinding.openVipForeverTextView.visibility
        // Draws header and VIP card from UserManager straight away, so cached state shows before
        // requestUserInfo returns.
        updateUserInfoView()
        updateVipView()
        // 初始化选项列表
        initOptionGrid()
        mBinding.tvSwitch.text = UserManager.getCarType().title
    }

    /** 监听数据 */
    @SuppressLint("SetTextI18n")
    override fun observeData() {
        super.observeData()
        // The emitted userInfo is ignored; both update methods read UserManager, so this relies on
        // the ViewModel having stored the new info there before posting.
        mViewModel.getUserInfo().observe(this) { userInfo ->
            updateUserInfoView()
            updateVipView()
        }
        mViewModel.getVipPrivileges().observe(this) { list ->
            vipPrivilegeAdapter.setList(list)
        }
        mViewModel.getOptionList().observe(this) { list ->
            optionAdapter.setList(list)
        }
        // 监听登录 ViewModel
        loginViewModel.loginSuccess.observe(this) { success ->
            loginUtils?.closeLoginPage()
            updateUserInfoView()
            updateVipView()
        }
        loginViewModel.loginResult.observe(this) { userInfo ->
            loginUtils?.closeLoginPage()
            updateUserInfoView()
            updateVipView()
        }
        // 微信分享链接
        mViewModel.getShareLink().observe(this) { link ->
            if (link.isNotEmpty()) {
                // An empty link is treated as failure; any non-empty link is shared to WeChat with
                // a fixed title and description.
                ShareHelper.shareWebLink(
                    requireActivity(),
                    link,
                    "学车宝，科一科四技巧练题",
                    "考驾照用学车宝，技巧练题助你驾考理论学习更高效！",
                    SHARE_MEDIA.WEIXIN,
                    ShareCallback()
                )
            } else {
                showToast("分享失败")
            }
        }
        // 软件更新
        mViewModel.getUpdateAvailable().observe(this) { hasUpdate ->
            dismissLoading()
            if (hasUpdate) {
                val packageName = context?.packageName
                try {
                    // If context is null the package name becomes the text "null" in the URI, and
                    // the later context?.startActivity call is skipped without error.
                    val uri = Uri.parse("market://details?id=$packageName")
                    Intent(Intent.ACTION_VIEW, uri).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }.let {
                        context?.startActivity(it)
                    }
                } catch (e: ActivityNotFoundException) {
                    showToast("获取更新信息失败")
                }
            } else {
                showToast("当前已是最新版本")
            }
        }
        // 用户记录统计
        mViewModel.getUserRecord().observe(this) { stats ->
            mBinding.mineErrorTextView.text = "共${stats.error_num}题"
            mBinding.mineCollectTextView.text = "共${stats.collect_num}题"
            mBinding.mineExamTextView.text = "共考${stats.exam_num}次"
        }
    }

    /** 初始化点击事件 */
    override fun initClickListeners() {
        // 分享
        setOnSingleClickListener(mBinding.ivShare) {
            mViewModel.requestShare()
        }
        // 登录
        setOnSingleClickListener(mBinding.tvLogin) {
            // When already logged in the name label does nothing; the same guard repeats for
            // tvQuickLogin, which updateUserInfoView hides once logged in.
            if (!UserManager.isLogin()) {
                launchLogin()
            }
        }
        setOnSingleClickListener(mBinding.tvQuickLogin) {
            if (!UserManager.isLogin()) {
                launchLogin()
            }
        }
        // 切换车型
        setOnSingleClickListener(mBinding.tvSwitch) {
            // The car type is picked in the dialog the home tab uses (no page has that path)
            DialogFragmentHelper.showInFragment(SwitchCarTypeDialog(), this)
        }
        // VIP 卡片内容区（登录后进入 VIP 中心）
        setOnSingleClickListener(mBinding.layoutVip) {
            if (UserManager.isLogin()) {
                // Both the card and each privilege item open the same VIP center route with the
                // same int extra; position is not used.
                AppRouter.buildRequest("/basic_moduleVipCenterActivity").withInt("VipResource", 13).navigation()
            } else {
                launchLogin()
            }
        }
        // VIP 权益项点击
        vipPrivilegeAdapter.setOnItemClick { position ->
            if (UserManager.isLogin()) {
                AppRouter.buildRequest("/basic_moduleVipCenterActivity").withInt("VipResource", 13).navigation()
            } else {
                launchLogin()
            }
        }
        // 错题
        setOnSingleClickListener(mBinding.layoutWrong) {
            // Wrong questions, collection and exam records are gated on login; without a session
            // each one opens the login flow instead.
            if (UserManager.isLogin()) {
                AppRouter.buildRequest("/basic_moduleWrongQuestionActivity").navigation()
            } else {
                launchLogin()
            }
        }
        // 收藏
        setOnSingleClickListener(mBinding.layoutCollect) {
            if (UserManager.isLogin()) {
                AppRouter.buildRequest("/basic_moduleCollectActivity").navigation()
            } else {
                launchLogin()
            }
        }
        // 考试记录
        setOnSingleClickListener(mBinding.layoutReport) {
            if (UserManager.isLogin()) {
                AppRouter.buildRequest("/basic_moduleExamRecordActivity").navigation()
            } else {
                launchLogin()
            }
        }
        // 选项列表点击
        optionAdapter.setOnItemClick { position ->
            when (position) {
                0 -> if (UserManager.isLogin()) {
                    AppRouter.buildRequest("/basic_moduleRefundActivity").navigation()
                } else {
                    launchLogin()
                }

                // Only position 0 requires login; positions 1 to 3 navigate directly.
                1 -> AppRouter.buildRequest("/basic_moduleCustomServiceActivity").navigation()
                2 -> AppRouter.buildRequest("/basic_moduleSettingActivity").navigation()
                3 -> AppRouter.buildRequest("/basic_moduleAboutUsActivity").navigation()
                4 -> {
                    // The loading indicator stays until the getUpdateAvailable observer calls
                    // dismissLoading.
                    showLoading()
                    mViewModel.checkUpdate()
                }
            }
        }
    }

    /** 初始化选项列表 */
    fun initOptionGrid() {
        optionAdapter = MineOptionAdapter()
        mBinding.mineOptionRecyclerView.apply {
            // Four columns; the decoration is given the same span count so its spacing matches the
            // grid.
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = optionAdapter
            addItemDecoration(
                GridItemDecoration(
                    4,
                    DensityUtils.dp2px(2f),
                    DensityUtils.dp2px(6f)
                )
            )
        }
        // Installs an empty click handler; initClickListeners later replaces it with the
        // position-based routing when it runs after this.
        optionAdapter.setOnItemClick { }
    }

    /** 更新用户信息视图 */
    fun updateUserInfoView() {
        if (UserManager.isLogin()) {
            val userInfo = UserManager.getUserInfo()
            mBinding.tvLogin.text = userInfo.nickname
            mBinding.tvQuickLogin.visibility = View.GONE
            // The mobile line appears only for a non-empty number, and is hidden again on logout
            // in the else branch.
            if (userInfo.mobile.isNotEmpty()) {
                mBinding.mineMobileTextView.visibility = View.VISIBLE
                mBinding.mineMobileTextView.text = userInfo.mobile
            } else {
                mBinding.mineMobileTextView.visibility = View.GONE
            }
            if (userInfo.avatar.isNotEmpty()) {
                // Uses a transparent placeholder and error image, so a failed load shows no avatar
                // rather than the default one.
                ImageLoader.loadRounded(
                    mBinding.ivAvatar,
                    userInfo.avatar,
                    defPic = R.color.transparent,
                    errorPic = R.color.transparent
                )
            } else {
                // With no avatar URL the bundled default avatar is shown, the same as when logged
                // out.
                mBinding.ivAvatar.setImageResource(MainR.mipmap.ic_mine_default_avatar)
            }
        } else {
            mBinding.mineMobileTextView.visibility = View.GONE
            mBinding.tvLogin.text = "未登录"
            mBinding.tvQuickLogin.visibility = View.VISIBLE
            mBinding.ivAvatar.setImageResource(MainR.mipmap.ic_mine_default_avatar)
        }
    }
    /** 更新VIP视图 */
    @SuppressLint("SetTextI18n")
    fun updateVipView() {
        val userInfo = UserManager.getUserInfo()
        // Each branch sets only the views it names; views a branch does not touch keep whatever
        // the previous call left, and any other user_type value changes none of the card views.
        when (userInfo.user_type) {
            0 -> {// 普通用户
                mBinding.openVipBgImageView.setImageResource(MainR.mipmap.ic_mine_vip_bg)
                mBinding.openVipLogoImageView.setImageResource(MainR.mipmap.ic_mine_vip_logo)
                // The asset font is loaded on each call to this branch; createFromAsset throws if
                // the font file is missing, and a null context makes the assets argument null.
                val tf = Typeface.createFromAsset(context?.assets, "font/ali.ttf")
                mBinding.tvVipRefund.typeface = tf
                mBinding.tvVipRefund.text = vipRefundDefaultText
                mBinding.openVipForeverTextView.visibility = vipForeverDefaultVisibility
                mBinding.openVipUpTextView.visibility = View.VISIBLE
                mBinding.openVipDescTextView.text = "开通会员解锁更多权益"
                mBinding.openVipDescTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.blue_DAE3FF)
                )
                mBinding.openVipTimeTextView.visibility = View.GONE
                // Removes the left icon that branch 2 attaches, since setCompoundDrawables keeps
                // drawables across calls.
                mBinding.tvVipRefund.setCompoundDrawables(null, null, null, null)
                mBinding.openVipExperienceTextView.visibility = View.VISIBLE
                // Runs after the text is set, and the gradient is computed later on the view's
                // queue, so its width matches the restored text.
                setGradientText(
                    mBinding.tvVipRefund,
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), MainR.color.white),
                        ContextCompat.getColor(requireContext(), R.color.yellow_E7C596)
                    )
                )
                mBinding.openVipExperienceTextView.setBackgroundResource(MainR.drawable.shape_mine_vip_bottom_bg)
            }

            1 -> {// 体验会员
                mBinding.openVipBgImageView.setImageResource(MainR.mipmap.ic_mine_experience_vip_bg)
                mBinding.openVipLogoImageView.setImageResource(MainR.mipmap.ic_mine_vip_logo)
                mBinding.openVipDescTextView.text = "尊敬的体验会员"
                mBinding.openVipDescTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.yellow_FCEFE0)
                )
                mBinding.openVipTimeTextView.text =
                    "会员有效期：" + DateFormatter.format(userInfo.vip_expires_time, "yyyy年MM月dd日")
                mBinding.openVipTimeTextView.visibility = View.VISIBLE
                mBinding.openVipUpTextView.setImageResource(MainR.mipmap.ic_mine_vip_up)
                mBinding.tvVipRefund.setText("升级永久会员解锁全部权益")
                setGradientText(
                    mBinding.tvVipRefund,
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), MainR.color.white),
                        ContextCompat.getColor(requireContext(), R.color.yellow_E7C596)
                    )
                )

                mBinding.openVipExperienceTextView.setBackgroundResource(MainR.drawable.shape_mine_vip_bottom_bg)
            }

            2 -> { // 永久会员
                mBinding.openVipBgImageView.setImageResource(MainR.mipmap.ic_mine_forever_vip_bg)
                mBinding.openVipLogoImageView.setImageResource(MainR.mipmap.ic_mine_vip_logo_forever)
                val tf = Typeface.createFromAsset(context?.assets, "font/ali.ttf")
                mBinding.tvVipRefund.typeface = tf
                mBinding.openVipExperienceTextView.typeface = tf
                mBinding.openVipUpTextView.visibility = View.INVISIBLE
                mBinding.openVipForeverTextView.visibility = View.VISIBLE
                mBinding.openVipTimeTextView.visibility = View.VISIBLE
                mBinding.openVipExperienceTextView.visibility = View.GONE
                mBinding.openVipDescTextView.text = "尊敬的永久会员"
                mBinding.openVipDescTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.purple_E4E3FF))
                val drawable = ContextCompat.getDrawable(
                    requireContext(),
                    MainR.mipmap.ic_mine_vip_bottom_forever
                )
                // setCompoundDrawables uses the drawable's bounds as they are, so they are set to
                // its intrinsic minimum size; without this the icon would be drawn with empty
                // bounds.
                drawable?.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                mBinding.tvVipRefund.setCompoundDrawables(drawable, null, null, null)
                // Branch 2 sets no text here, so the gradient spans whatever text tvVipRefund
                // already holds.
                setGradientText(
                    mBinding.tvVipRefund, intArrayOf(
                        ContextCompat.getColor(requireContext(), MainR.color.white),
                        ContextCompat.getColor(requireContext(), R.color.purple_8888FF)
                    )
                )
            }
            3 -> { // 高级会员
                mBinding.openVipBgImageView.setImageResource(MainR.mipmap.ic_mine_high_vip_bg)
                mBinding.openVipLogoImageView.setImageResource(MainR.mipmap.ic_mine_vip_logo_high)
                mBinding.openVipDescTextView.text = "尊敬的高级会员"
                mBinding.openVipDescTextView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.purple_E6E0FC))
                mBinding.openVipTimeTextView.text =
                    "会员有效期：" + DateFormatter.format(userInfo.vip_expires_time, "yyyy年MM月dd日")
                mBinding.openVipTimeTextView.visibility = View.VISIBLE
                mBinding.openVipUpTextView.setImageResource(MainR.mipmap.ic_mine_vip_up)
                mBinding.tvVipRefund.setText("升级永久会员解锁全部权益")
                mBinding.openVipExperienceTextView.setBackgroundResource(MainR.drawable.shape_mine_vip_bottom_bg_purple)
                setGradientText(
                    mBinding.tvVipRefund,
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), MainR.color.white),
                        ContextCompat.getColor(requireContext(), R.color.purple_7B5BDC)
                    )
                )
            }
        }

        // 初始化VIP权益列表
        if (!::vipPrivilegeAdapter.isInitialized) vipPrivilegeAdapter = MineVipPrivilegeAdapter()
        mBinding.mineVipPrivilegeRecyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = vipPrivilegeAdapter
            if (itemDecorationCount == 0) {
                addItemDecoration(GridItemDecoration(4, 0, DensityUtils.dp2px(15f)))
            }
        }

        // 请求 VIP 权益列表
        mViewModel.requestVipPrivileges()
    }

    /** 启动登录 */
    private fun launchLogin() {
        // A new LoginUtils replaces the stored one on each call, so closeLoginPage only reaches
        // the page opened most recently.
        loginUtils = LoginUtils()
        loginUtils?.initPhoneAuth(
            requireActivity(),
            object : TokenCallback {
                override fun onTokenSuccess(token: String) {
                    // A token from phone auth goes to oneClickLogin; its result comes back through
                    // loginSuccess or loginResult in observeData.
                    loginViewModel.oneClickLogin(token)
                }

                override fun onTokenFailed(errorMessage: String) {
                    // Any token failure falls back to the verification-code login screen, which
                    // option position 1 also opens.
                    AppRouter.buildRequest("/basic_moduleVerifyCodeLoginActivity").navigation()
                }

                override fun onComplete() {}
                override fun onCancel() {}
            },
            object : LoginOptionListener {
                override fun onOptionSelected(position: Int) {
                    when (position) {
                        // Position 0 starts WeChat login; the callback holds this fragment so it
                        // can pass the WeChat profile to loginViewModel.
                        0 -> LoginHelper(context).login(LoginPlatform.Wechat, WechatLoginCallback(this@MineFragment))
                        1 -> AppRouter.buildRequest("/basic_moduleVerifyCodeLoginActivity").navigation()
                    }
                }
            }
        )
    }

    /** 获取用户ID */
    private fun getUserId(): Int {
        val userInfo = UserManager.getUserInfo()
        // The session's user_id is turned into the Int the database holds for it;
        // requestUserRecord in onResume takes this value.
        return UserManager.getDatabase().queryIdByUser(userInfo.user_id)
    }

    /** 设置渐变色文字 */
    fun setGradientText(view: TextView, colors: IntArray) {
        // Posting defers the shader until after the pending text update is applied; measuring the
        // old text would size the gradient wrongly.
        view.post { applyGradientText(view, colors) }
    }

    private fun applyGradientText(view: TextView, colors: IntArray) {
        val paint = view.paint
        // The width comes from the text, not from the view, so the colors span only the drawn
        // characters; for text measuring 200px the first color sits at x=0 and the last at x=200.
        val width = paint.measureText(view.text.toString())
        val gradient = android.graphics.LinearGradient(
            0f, 0f, width, 0f,
            colors,
            null,
            android.graphics.Shader.TileMode.CLAMP
        )
        // The shader is set on the view's own Paint and stays there until replaced, so the next
        // setGradientText call overwrites it.
        paint.shader = gradient
        view.invalidate()
    }

    override fun onResume() {
        super.onResume()
        // Record counts are reloaded every time the fragment resumes, so numbers change after
        // returning from the wrong-question, collection or exam screens.
        mViewModel.requestUserRecord(getUserId())
    }

    /** 微信登录回调：拿到微信用户后用它登录 */
    private class WechatLoginCallback(private val fragment: MineFragment) : LoginListener {
        override fun onSuccess(user: WechatUser?) {
            // A null WechatUser is ignored, and cancel and failure also do nothing, so the login
            // page stays as it was.
            user?.run { fragment.loginViewModel.loginWithWechat(name, iconUrl, id) }
        }
        override fun onCancel() {}
        override fun onFail() {}
    }
}
