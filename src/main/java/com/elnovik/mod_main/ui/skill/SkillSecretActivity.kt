/*
 * Shows an exam-paper promotion screen whose background and confirm images come from a DynamicAb
 * config, then sends the user to the skill practice page after a membership or reward-ad check.
 * onCreate2 sets the title and the label text and asks the view model for the page config. The
 * miJuanPage observer then either binds the two downloaded images, placing the label and button as
 * each load succeeds, or falls back to a default layout. Taps go straight to practice for VIP
 * users, otherwise through a reward-video dialog or the view model's vipState result, and every
 * path that opens practice also finishes this activity.
 */
package com.elnovik.mod_main.ui.skill

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import ad.AdManager
import com.bumptech.glide.Glide
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ActivitySkillSecretBinding
import com.elnovik.mod_main.utils.ImageDownloader
import com.elnovik.mod_main.viewmodel.SkillSecretViewModel
import com.elnovik.mod_main.widget.dialog.RewardVideoDialog
import app.database.DynamicAb
import event.VipRefreshEvent
import app.image.ImageLoader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import router.AppRouter
import user.UserManager
import util.DensityUtils
import util.ScreenUtils
class SkillSecretActivity  : BaseViewMvvmActivity<ActivitySkillSecretBinding, SkillSecretViewModel>() {

    /**
     * Public JVM field read by every navigation request and by the label builder; it keeps its
     * default of 0 unless something sets it, and 0 gives the full-score label suffix.
     */
    @JvmField
    var subject: Int = 0

    override fun inflateBinding() = ActivitySkillSecretBinding.inflate(layoutInflater)

    override fun initView() {
        AppRouter.injectTarget(this)
    }

    override fun initListener() {
        // Flag captured by the click lambda: each tap launches a main-thread coroutine that
        // returns early while the flag is set, so a second tap within 600 ms of a handled one is
        // ignored.
        var isSingleClick = false
        binding.ivBg.setOnClickListener {
            // Membership is checked before ads, so VIP and super-VIP users never see the reward
            // dialog.
            MainScope().launch {
                if (isSingleClick) {
                    return@launch
                }
                if (UserManager.isVip() || UserManager.isSuperVip()) {
                    AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                        .withInt("subject", subject)
                        .withInt("skillType", 6)
                        .navigation()
                    finish()
                } else {
                    val adConfigList = UserManager.getConfig().getAdConfigList()
                    if (AdManager.canShowAd(7, UserManager.getUserType(), adConfigList)) {
                        showRewardVideoDialog()
                    } else {
                        viewModel.checkUserVipState()
                    }
                }
                // The flag is raised only after the action has run; because both run on the main
                // thread, no other tap can slip in between.
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }

        // Separate flag, so the background and the confirm button are debounced independently and
        // one tap on each within 600 ms both run.
        var isSingleClick1 = false
        binding.ivConfirm.setOnClickListener {
            MainScope().launch {
                if (isSingleClick1) {
                    return@launch
                }
                if (UserManager.isVip() || UserManager.isSuperVip()) {
                    AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                        .withInt("subject", subject)
                        .withInt("skillType", 6)
                        .navigation()
                    finish()
                } else {
                    // 检查是否需要看广告
                    val adConfigList = UserManager.getConfig().getAdConfigList()
                    if (AdManager.canShowAd(7, UserManager.getUserType(), adConfigList)) {
                        showRewardVideoDialog()
                    } else {
                        viewModel.checkUserVipState()
                    }
                }
                isSingleClick1 = true
                delay(600)
                isSingleClick1 = false
            }
        }
    }

    override fun initData() {
        // The listener returns true from consumeTouch, so rvScroll's own touch handling never runs
        // and the view does not react to touches.
        binding.rvScroll.setOnTouchListener { v, event ->
            consumeTouch(v, event)
        }
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        // The title set here is replaced straight away by the A/B branch below, so the shown title
        // depends only on the test-6 page choice.
        setTitleText("考试真题")
        if(UserManager.getConfig().getAbTest(6).isPageB()){
            setTitleText("考试真题")
        }else{
            setTitleText("考前密卷")
        }
        // Starts the config load whose result reaches handleSkillData through the miJuanPage
        // observer.
        viewModel.loadMiJuanPage()

        // Label is built as car-type prefix, subject suffix and a fixed ending; for car type 2 and
        // subject 4 it becomes "客车A1/A3/B1科四考前密卷", and an unknown car type leaves the prefix
        // empty.
        var carType = ""
        when (UserManager.getConfig().getCarType()) {
            1 -> carType = "小车C1/C2/C3"
            2 -> carType = "客车A1/A3/B1"
            3 -> carType = "货车A2/B2"
            4 -> carType = "摩托车D/E/F"
            else -> {}
        }
        when (subject) {
            1 -> carType += "科一"
            4 -> carType += "科四"
            else -> carType += "满分学习"
        }
        carType += "考前密卷"
        binding.tvKemu.text = carType
    }

    fun bindSkillImages(skill: DynamicAb) {
        // Both image files must already be on disk; if either is missing no load is tried and the
        // default layout is used instead.
        if(ImageDownloader.isFilePresent(skill.valueC) && ImageDownloader.isFilePresent(skill.valueD)){
            val isGif1 = skill.valueC.endsWith(".gif")
            // Loads run asynchronously, and each success callback repositions the label, so the
            // final placement follows whichever load finishes; an error only swaps in a local
            // drawable and leaves margins unchanged.
            ImageLoader.loadFileWithCallbacks(binding.ivBg,
                skill.valueC,
                onSuccess = {
                    layoutTopBanner(skill,this)
                },
                onError = {
                    setBgPlaceholder(this)
                },
                isGif = isGif1
            )
            // 加载确认按钮图片
            val isGif2 = skill.valueD.endsWith(".gif")
            ImageLoader.loadFileWithCallbacks(binding.ivConfirm,
                skill.valueD,
                onSuccess = {
                    layoutConfirmButton(skill,this)
                },
                onError = {
                    setConfirmPlaceholder(this)
                },
                isGif = isGif2
            )
        }else{
            showDefaultLayout()
        }

    }

    override fun registerObservers() {
        super.registerObservers()
        // 观察页面配置变化
        viewModel.miJuanPage.observe(this) { skill ->
            handleSkillData(this, skill)
        }
        // 观察会员状态检查结果
        viewModel.vipState.observe(this) { isLogin ->
            handleVipCheck(this, isLogin)
        }
    }

    private fun showRewardVideoDialog() {
        val allAdList=UserManager.getConfig().getAdConfigList()
        // The dialog is shown only when the ad is still allowed and a config for placement 7
        // exists; otherwise the method does nothing and the tap has no visible effect.
        var currentAdConfig=AdManager.findAdConfig(7, allAdList)
        if (AdManager.canShowAd(7, UserManager.getUserType(), allAdList)&&currentAdConfig!=null) {
            MainScope().launch {
                val rewardDialog = RewardVideoDialog()
                // When reward ads are turned off the user is sent to practice without watching
                // anything, and return@launch skips showing the dialog.
                if (UserManager.getConfig().isRewardAdOpen()) {
                    rewardDialog.setVipResource(29)
                    rewardDialog.setButtonText("看广告免费使用")
                    val s = "尊敬的用户您好，您正在使用会员权益功能，请您开通会员解锁或观看广告今日即可免费使用哦。并且观看广告时还需进行以下3步操作："
                    val span = SpannableString(s)
                    // The first colour covers a fixed range starting at index 0; the phrase colour
                    // below is applied afterwards over part of it.
                    span.setSpan(ForegroundColorSpan(Color.parseColor("#AA6436")), 0, 61, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // 高亮“免费使用哦”
                    val index = s.indexOf("免费使用哦")
                    if (index != -1) {
                        // The end is index + 5 because the searched phrase has five characters;
                        // the guard skips highlighting when the message no longer contains it.
                        span.setSpan(ForegroundColorSpan(Color.parseColor("#FE461E")), index, index + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    rewardDialog.setCloseCallback {

                    }
                    rewardDialog.setDismissCallback {

                    }
                    rewardDialog.setMessage(span)
                    // Watching the ad leads to the same route as the VIP path, and also posts
                    // VipRefreshEvent before finishing.
                    rewardDialog.setConfirmCallback {
                        //奖励弹窗，观看广告后进入考试
                        AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                            .withInt("subject", subject)
                            .withInt("skillType", 6)
                            .navigation()
                        EventBusHelper.instance.post(VipRefreshEvent())
                        finish()

                    }
                } else {
                    AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                        .withInt("subject", subject)
                        .withInt("skillType", 6)
                        .navigation()
                    EventBusHelper.instance.post(VipRefreshEvent())
                    finish()
                    return@launch
                }
                DialogFragmentHelper.showInBaseActivity(rewardDialog, this@SkillSecretActivity)
            }
        }
    }

    private fun showDefaultLayout() {
        // Scales a 422 dp design offset by screen width over a 375 dp design width; if dp2px
        // returns 1266 and 1125 on a 1080-pixel screen, the margin is 1266 * 1080 / 1125 = 1215
        // after integer division.
        val topMargin = DensityUtils.dp2px(422f) * ScreenUtils.getScreenWidth() / DensityUtils.dp2px(375f)
        var layoutParams = binding.tvKemu.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = topMargin
        binding.tvKemu.layoutParams = layoutParams
        // Unlike the config layout, the default layout always shows the label, whatever the A/B
        // test says.
        binding.tvKemu.visibility = View.VISIBLE
        Glide.with(this).load("file:///android_asset/mijuan_open.gif").into(binding.ivConfirm)
    }

    companion object{
        /**
         * A false result sends the user to practice and finishes this screen; a true result opens
         * renewal for expired members or the VIP center otherwise, and the activity stays open.
         */
        fun handleVipCheck(activity: SkillSecretActivity, it:Boolean) {
            if (!it) {
                AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                    .withInt("subject", activity.subject)
                    .withInt("skillType", 6)
                    .navigation()
                EventBusHelper.instance.post(VipRefreshEvent())
                activity.finish()
                return
            } else {
                if (UserManager.isVipExpired()) {
                    AppRouter.buildRequest("/basic_moduleVipRenewalActivity")
                        .withInt("VipResource", 7)
                        .navigation()
                } else {
                    AppRouter.buildRequest("/basic_moduleVipCenterActivity")
                        .withInt("VipResource", 7)
                        .navigation()
                }
            }
        }

        fun setConfirmPlaceholder(activity: SkillSecretActivity) {
            activity.binding.ivConfirm.setImageResource(R.drawable.selector_mijuan_btn)
        }

        /**
         * Uses the same width scaling as showDefaultLayout, with skill.index as the label's top
         * offset and skill.weight as the confirm button's bottom offset, both in design dp.
         */
        fun layoutConfirmButton(skill: DynamicAb,activity: SkillSecretActivity) {
            val topMargin = DensityUtils.dp2px(skill.index) * ScreenUtils.getScreenWidth() / DensityUtils.dp2px(375f)
            var layoutParams = activity.binding.tvKemu.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = topMargin
            activity.binding.tvKemu.layoutParams = layoutParams
            // Page B of test 6 hides the label, so the margin just set only matters for page A.
            if(UserManager.getConfig().getAbTest(6).isPageB()){
                activity.binding.tvKemu.visibility = View.GONE
            }else{
                activity.binding.tvKemu.visibility = View.VISIBLE
            }
            //确认按钮
            val bottomMargin = DensityUtils.dp2px(skill.weight) * ScreenUtils.getScreenWidth() / DensityUtils.dp2px(375f)
            var layoutParams1 = activity.binding.ivConfirm.layoutParams as FrameLayout.LayoutParams
            layoutParams1.bottomMargin = bottomMargin
            activity.binding.ivConfirm.layoutParams = layoutParams1
        }

        fun setBgPlaceholder(activity: SkillSecretActivity) {
            activity.binding.ivBg.setImageResource(R.drawable.mijuan_bg)
        }

        /**
         * Same label placement and visibility rule as layoutConfirmButton, without touching the
         * button's margin.
         */
        fun layoutTopBanner(skill: DynamicAb,activity: SkillSecretActivity) {
            val topMargin = DensityUtils.dp2px(skill.index) * ScreenUtils.getScreenWidth() / DensityUtils.dp2px(375f)
            var layoutParams = activity.binding.tvKemu.layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = topMargin
            activity.binding.tvKemu.layoutParams = layoutParams
            if(UserManager.getConfig().getAbTest(6).isPageB()){
                activity.binding.tvKemu.visibility = View.GONE
            }else{
                activity.binding.tvKemu.visibility = View.VISIBLE
            }
        }

        fun consumeTouch(v: View?, event: MotionEvent?): Boolean {
            //拦截所有触摸事件
            return true
        }

        /**
         * A null config, for example when loading gave nothing, falls back to the built-in layout
         * and bundled animation.
         */
        private fun handleSkillData(activity: SkillSecretActivity, skill: DynamicAb?){
            if(skill == null){
                activity.showDefaultLayout()
            }else{
                activity.bindSkillImages(skill)
            }
        }

   }
}
