/*
 * Drives the launch screen: a cold launch gates startup on the privacy agreement, ensures an
 * account exists, loads ad configuration, then shows a splash ad or routes to the main page, while
 * a hot launch (extra isHot) only shows the ad or closes. Steps are chained through dialog
 * callbacks and LiveData observers on StartViewModel and LoginViewModel rather than called in
 * sequence. Ad callbacks, onPause and onResume share the adShown flag, and each navigation branch
 * also calls finish() so the splash leaves the back stack.
 */
package com.elnovik.mod_main.ui

import ads.AdCallback
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elnovik.mod_base.base.app.AppInitializer
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity as BaseMvvmActivity
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_main.databinding.ActivitySplashLayoutBinding
import com.elnovik.mod_main.viewmodel.LoginViewModel
import com.elnovik.mod_main.viewmodel.StartViewModel
import com.elnovik.mod_main.widget.dialog.AgreementDialog
import config.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads.AdLoader
import ad.AdManager
import router.AppRouter
import user.UserManager
import java.util.Date

/**
 * 启动页 Activity
 * 应用启动的第一个页面，负责隐私协议与开屏广告展示，
 * 并根据条件跳转至主页或创建账户。
 */
class SplashActivity : BaseMvvmActivity<ActivitySplashLayoutBinding, StartViewModel>() {

    /** 热启动标志（从后台恢复 vs 冷启动） */
    private var isHotLaunch = false

    /** 广告回调通知后置为 true，onPause 时重置 */
    private var adShown = false

    /**
     * Assigned in initView; observeData and the agreement callback dereference it, so any use
     * before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var loginViewModel: LoginViewModel

    /** 启动场景类型：1=冷启动, 2=热启动 */
    private var startType = 1

    /** ViewBinding 绑定初始化 */
    override fun createBinding(): ActivitySplashLayoutBinding = ActivitySplashLayoutBinding.inflate(layoutInflater)

    /**
     * 跳转到主页面
     * 通过路由跳转至主 Activity，然后销毁启动页
     */
    private fun navigateToMain() {
        AppRouter.buildRequest("/basic_moduleMainActivity").navigation()
        finish()
    }

    /**
     * 广告回调后的导航逻辑
     * 热启动时直接结束当前 Activity，冷启动时跳转到主页
     */
    private fun navigateAfterAd() {
        // No-op unless onAdReady fired and no onPause has cleared the flag since. A hot launch
        // only closes the splash; a cold launch opens MainActivity by Intent instead of the router
        // path navigateToMain uses.
        if (!adShown) return
        if (isHotLaunch) {
            finish()
            return
        }
        startActivity(Intent(this@SplashActivity, MainActivity::class.java))
        finish()
    }

    /**
     * 显示用户协议弹窗
     * 在尚未同意隐私协议时弹出，用户同意后初始化 SDK 并继续启动流程；
     * 用户拒绝则关闭启动页。
     */
    private fun showAgreementDialog() {
        val dialog = AgreementDialog()
        dialog.mOnAgreeListener = object : AgreementDialog.AgreementListener {
            // Persists acceptance first so initData skips this dialog on later launches, and sets
            // up the SDKs before the ad-config and attribution loads below.
            override fun onAgree() {
                // 标记用户已同意隐私协议
                UserManager.info().isPrivacyAccepted = true
                // 初始化 SDK
                AppInitializer.initAnalytics(BaseApplication.instance)
                AppInitializer.initAdSdk(application)
                AppInitializer.initLibs(application)
                viewModel.loadOAidStartAscribe()

                // Same branching as the accepted path in initData, but here the attribution load
                // is requested before it rather than after.
                if (UserManager.isLoggedIn()) {
                    viewModel.loadAdConfig()
                } else {
                    UserManager.prepareLogin()
                    loginViewModel.createAccount()
                }
            }

            override fun onDisagree() {
                // 用户拒绝协议，关闭启动页
                finish()
            }
        }
        DialogFragmentHelper.showInBaseActivity(dialog, this@SplashActivity)
    }

    /**
     * 展示开屏广告，广告完成后跳转主页或关闭启动页
     */
    private fun showSplashAd() {
        // Records the current epoch time in milliseconds on the application before the ad request.
        BaseApplication.instance.setLaunchTime(Date().time)
        val adList = UserManager.info().adBeans
        // findAd picks the entry for this launch type; with no match adLocalBean is null and is
        // passed on as null.
        val adLocalBean = AdManager.findAd(startType, adList)?.let {
            AdConfig(it.gromore_code, it.csj_code, it.ks_code, it.ylh_code, it.jh_code)
        }
        CoroutineScope(Dispatchers.Main).launch {
            // After the callback come the ad list filtered for startType, the optional local
            // config, the splash and banner switches and the ad app id, all read from the current
            // user info.
            AdLoader.showBannerAd(
                this@SplashActivity, binding.layoutAd,
                object : AdCallback {
                    override fun onAdReady() {
                        // Only marks readiness; if it arrives while the activity is paused, the
                        // next onResume sees the flag and navigates.
                        adShown = true
                    }

                    override fun onAdShow() {
                    }

                    // Completion and error share one exit: clear the splash-showing flag, then
                    // close on a hot launch or route to the main page on a cold launch.
                    override fun onAdComplete() {
                        BaseApplication.instance.setSplashShowing(false)
                        if (isHotLaunch) {
                            finish()
                            return
                        }
                        navigateToMain()
                    }

                    override fun onError(errorMessage: String) {
                        BaseApplication.instance.setSplashShowing(false)
                        if (isHotLaunch) {
                            finish()
                            return
                        }
                        navigateToMain()
                    }
                },
                AdManager.filterAds(startType, adList),
                adLocalBean,
                UserManager.info().isSplashAdOn(),
                UserManager.info().isBannerAdOn(),
                UserManager.info().getAppIdForAd()
            )
        }
    }

    /**
     * 读取 Intent 参数，判断是否为热启动
     */
    override fun initParams() {
        // Bundle.getBoolean gives false for a missing key, so without isHot the launch stays cold
        // with startType 1.
        intent?.extras?.getBoolean("isHot")?.let {
            isHotLaunch = it
        }
        if (isHotLaunch) {
            startType = 2
        }
    }

    override fun initListeners() {
    }

    /** 进入后台时重置广告回调标志 */
    override fun onPause() {
        super.onPause()
        // A readiness signal from before backgrounding is dropped; only one arriving while paused
        // is acted on at resume.
        adShown = false
    }

    /** 回到前台时若广告回调已到达则继续跳转 */
    override fun onResume() {
        super.onResume()
        if (adShown) {
            navigateAfterAd()
        }
    }

    /**
     * 检查用户是否已同意隐私协议，根据状态决定下一步流程
     * - 热启动：满足条件时直接展示广告，否则关闭
     * - 未同意协议：展示协议弹窗
     * - 已登录：加载广告配置
     * - 未登录：创建账户
     */
    override fun initData() {
        if (isHotLaunch) {
            // 热启动：直接展示广告，不需要重新走隐私协议
            val adList = UserManager.info().adBeans
            // The hot path skips the agreement and account steps and checks eligibility with
            // startType 2; if ads are not allowed the splash just closes.
            if (AdManager.canShowAd(startType, UserManager.getChannel(), adList)) {
                showSplashAd()
            } else {
                finish()
            }
            return
        }
        if (UserManager.info().isPrivacyAccepted) {
            // 已同意隐私协议，根据登录状态决定下一步
            if (UserManager.isLoggedIn()) {
                viewModel.loadAdConfig()
            } else {
                UserManager.prepareLogin()
                loginViewModel.createAccount()
            }
            viewModel.loadOAidStartAscribe()
        } else {
            // 首次启动，展示用户协议弹窗
            showAgreementDialog()
        }
    }

    /** 初始化登录 ViewModel */
    override fun initView(savedInstanceState: Bundle?) {
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
    }

    /**
     * 观察 ViewModel 中的数据变化：账户创建完成后加载广告配置；
     * 收到跳转主页通知后跳转主页并结束启动页。
     */
    override fun observeData() {
        super.observeData()
        loginViewModel.accountCreated.observe(this, Observer {
            // 账户创建成功，加载广告配置
            viewModel.loadAdConfig()
        })
        viewModel.mainIntent.observe(this, Observer {
            // 路由到主页并结束启动页
            AppRouter.buildRequest("/basic_moduleMainActivity").navigation()
            finish()
        })
        viewModel.adItems.observe(this, Observer {
            // A null or empty config goes straight to the main page. The literal 1 is the cold
            // launch type; this activity only requests loadAdConfig on cold-launch paths.
            if (it.isNullOrEmpty()) {
                navigateToMain()
            } else {
                val adList = UserManager.info().adBeans
                if (AdManager.canShowAd(1, UserManager.getChannel(), adList)) {
                    showSplashAd()
                } else {
                    navigateToMain()
                }
            }
        })
        viewModel.startAscribe.observe(this, Observer {
            AppInitializer.startSdk(application, this)
        })
    }
}
