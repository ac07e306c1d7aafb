/*
 * Shows the result of a skill practice round. TheRouter fills the counts it displays, the correct
 * rate is computed from them, and the result circles are tinted red or blue by that rate. initData
 * posts a refresh event, prefetches VIP info, sets the question count and the A/B-driven
 * visibility, and starts a one-second timer that resizes the banner area and shows a toast at
 * intervals. The VIP button sends VIP users straight back to practice. Other users go to a
 * reward-video path, or to a VIP dialog once vipInfo has arrived through the openState observer.
 * The continue and wrong-answer buttons route to another page and finish this one.
 */
package com.elnovik.mod_main.ui.skill

import android.os.Bundle
import android.view.View
import app.bean.VipInfo
import app.vip.VipDialogLauncher
import com.bumptech.glide.Glide
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ActivityPracticeResultBinding
import com.elnovik.mod_main.viewmodel.SuChengVipOpenViewModel
import com.elnovik.mod_main.widget.dialog.RewardVideoDialog
import user.UserManager
import event.RefreshEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ad.AdManager
import router.AppRouter
import util.DensityUtils
import util.ToastUtil
import java.util.Timer
import java.util.TimerTask

class SkillPracticeResultActivity : BaseViewMvvmActivity<ActivityPracticeResultBinding, SuChengVipOpenViewModel>() {

    /**
     * skillType, cid and kemu are forwarded unchanged to the practice route on every path here
     * that restarts practice.
     */
    @JvmField
    @Autowired(name = "skillType")
    var skillType: Int = 0

    @JvmField
    @Autowired(name = "cid")
    var cid: Int = 0

    /**
     * practiceNum and wrongNum default to 0 until injection; a practiceNum of 0 makes the correct
     * rate 0 instead of dividing by zero.
     */
    @JvmField
    @Autowired(name = "practiceNum")
    var practiceNum: Int = 0

    @JvmField
    @Autowired(name = "wrongNum")
    var wrongNum: Int = 0

    /**
     * Stays null until openState emits; the VIP button takes null to mean it must request the
     * price instead of opening the dialog.
     */
    private var vipInfo: VipInfo? = null
    /**
     * Set by updateQuestionCount and handed to the VIP dialog; it stays 0 when kemu is not 5 and
     * vipType matches none of the handled values.
     */
    private var questionCount = 0
    /**
     * Created only when the ad check in startTimer passes, so onDestroy reaches it through safe
     * calls.
     */
    var timer: Timer? = null
    /**
     * Counts the timer ticks that were counted since start and is never reset, unlike the local
     * passTime in startTimer.
     */
    private var sPassTime = 0

    /**
     * Sent as "subject" in practice routes; it also selects the button wording and the question
     * count.
     */
    @JvmField
    @Autowired(name = "kemu")
    var kemu = 1



    override fun inflateBinding(): ActivityPracticeResultBinding {
        return ActivityPracticeResultBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Fills the @Autowired fields from the launching request, so code that reads them relies
        // on this having run first.
        TheRouter.inject(this)
    }

    override fun initData() {
        EventBusHelper.post(RefreshEvent())
        // Prefetch with false; the VIP button calls this again with true only when vipInfo is
        // still null.
        viewModel.getVipPrice(false)
        updateQuestionCount()
        updateAdVisibility()
        viewModel.homeClick(32)
        startTimer()
    }

    override fun onCreate2(pauseTime: Bundle?) {
        binding.tvPracticeNum.text = practiceNum.toString()
        binding.tvWrongNum.text = wrongNum.toString()
        // Integer division truncates, e.g. 10 practised with 3 wrong gives 7 * 100 / 10 = 70;
        // coerceAtMost keeps the value from passing 100.
        val correctRate = if (practiceNum == 0) {
            0
        } else {
            ((practiceNum - wrongNum) * 100 / practiceNum)
        }.coerceAtMost(100)
        binding.tvRight.text = correctRate.toString()
        // The threshold is exclusive: 89 gets the red backgrounds, 90 gets the blue ones.
        if (correctRate < 90) {
            binding.flCircle1.setBackgroundResource(R.drawable.shape_practice_result_red_bg_1)
            binding.flCircle2.setBackgroundResource(R.drawable.shape_practice_result_red_bg_2)
        } else {
            binding.flCircle1.setBackgroundResource(R.drawable.shape_practice_result_blue_bg_1)
            binding.flCircle2.setBackgroundResource(R.drawable.shape_practice_result_blue_bg_2)
        }
    }

    override fun initListener() {
        // 600毫秒内忽略重复点击
        var isContinueClicked = false
        binding.tvContinue.setOnClickListener {
            MainScope().launch {
                if (isContinueClicked) return@launch
                AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                        .withInt("subject", kemu)
                    .withInt("skillType", skillType)
                    .withInt("cid", cid).navigation()
                finish()
                // Raised after navigating and finishing, then cleared once the 600 ms delay has
                // passed.
                isContinueClicked = true
                delay(600L)
                isContinueClicked = false
            }
        }
        var isSeeWrongClicked = false
        binding.tvSeeWrong.setOnClickListener {
            MainScope().launch {
                if (isSeeWrongClicked) return@launch
                AppRouter.buildRequest("/basic_moduleSkillWrongActivity").navigation()
                finish()
                isSeeWrongClicked = true
                delay(600L)
                isSeeWrongClicked = false
            }
        }
        var isVipOpenClicked = false
        binding.tvVipOpen.setOnClickListener {
            MainScope().launch {
                if (isVipOpenClicked) return@launch
                // VIP users skip the ad and dialog checks and return straight to practice.
                if (UserManager.checkVip()) {
                    AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                            .withInt("subject", kemu)
                        .withInt("skillType", skillType)
                        .withInt("cid", cid).navigation()
                } else {
                    val adList = UserManager.userInfo().adList()
                    // When the reward ad is allowed, it takes priority over the VIP dialog.
                    if (AdManager.canShow(8, UserManager.checkVip(), adList)) {
                        showRewardVideoDialog()
                    } else {
                        viewModel.homeClick(33)
                        // Once the price request completes, the openState observer opens the
                        // dialog when loading is true.
                        if (vipInfo != null) {
                            showVipDialog()
                        } else {
                            // 如果vipInfo还没加载完成，则加载
                            viewModel.getVipPrice(true)
                        }
                    }
                }
                // Set after every branch, so any outcome blocks repeat clicks for 600 ms.
                isVipOpenClicked = true
                delay(600L)
                isVipOpenClicked = false
            }
        }
    }


    private fun showVipDialog() {
        // The lambda resets the button to the practice wording and routes back to practice with
        // the same parameters; questionCount goes in as the last argument.
        VipDialogLauncher.showVipDialog(null, this, 25, vipInfo, {
            updateButtonText(true)
            AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                    .withInt("subject", kemu)
                .withInt("skillType", skillType)
                .withInt("cid", cid).navigation()
        }, questionCount)
    }



    override fun registerObservers() {
        super.registerObservers()
        // Each emission caches vipInfo; the dialog opens only when loading is true at that moment.
        viewModel.openState.observe(this) { state ->
            vipInfo = state
            if (viewModel.loading.value == true) {
                showVipDialog()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // cancel stops the timer thread, and purge drops cancelled tasks from its queue.
        timer?.cancel()
        timer?.purge()
    }

    private fun showRewardVideoDialog() {
        val adList = UserManager.userInfo().adList()
        val ad = AdManager.getAd(8, adList)
        // Requires both the canShow check and a non-null ad; otherwise the click does nothing
        // here.
        if (AdManager.canShow(8, UserManager.checkVip(), adList) && ad != null) {
            MainScope().launch {
                val rewardVideoDialog = RewardVideoDialog()
                AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                        .withInt("subject", kemu)
                    .withInt("skillType", skillType)
                    .withInt("cid", cid).navigation()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the button text and gif are refreshed when the user returns to
        // this screen.
        refreshState()
    }

    fun refreshState() {
        UserManager.checkVip()
        // Always passes true, so only the practice wording is set from here.
        updateButtonText(true)
        Glide.with(this).load("file:///android_asset/home_sucheng.gif").into(binding.ivGifSucheng)
    }

    fun updateButtonText(isPractice: Boolean) {
        // kemu 1 and 4 map vipType to wording, and vipType 2 and 3 share the 700 text; kemu 5
        // ignores vipType; any other kemu or vipType leaves the text as it was.
        when (kemu) {
            1 -> {
                when (UserManager.userInfo().vipType()) {
                    1 -> {
                        if (isPractice) {
                            binding.tvVipOpen.text = "精简500题，快速练习"
                        } else {
                            binding.tvVipOpen.text = "开通会员，只做500题"
                        }
                    }
                    2 -> {
                        if (isPractice) {
                            binding.tvVipOpen.text = "精简700题，快速练习"
                        } else {
                            binding.tvVipOpen.text = "开通会员，只做700题"
                        }
                    }
                    3 -> {
                        if (isPractice) {
                            binding.tvVipOpen.text = "精简700题，快速练习"
                        } else {
                            binding.tvVipOpen.text = "开通会员，只做700题"
                        }
                    }
                    4 -> {
                        if (isPractice) {
                            binding.tvVipOpen.text = "精简200题，快速练习"
                        } else {
                            binding.tvVipOpen.text = "开通会员，只做200题"
                        }
                    }
                    else -> {

                    }
                }
            }
            4 -> {
                when (UserManager.userInfo().vipType()) {
                    1 -> {
                        if (isPractice) {
                            binding.tvVipOpen.text = "精简500题，快速练习"
                        } else {
                            binding.tvVipOpen.text = "开通会员，只做500题"
                        }
                    }
                    2 -> {
                        if (isPractice) {
                            binding.tvVipOpen.text = "精简700题，快速练习"
                        } else {
                            binding.tvVipOpen.text = "开通会员，只做700题"
                        }
                    }
                    3 -> {
                        if (isPractice) {
                            binding.tvVipOpen.text = "精简700题，快速练习"
                        } else {
                            binding.tvVipOpen.text = "开通会员，只做700题"
                        }
                    }
                    4 -> {
                        if (isPractice) {
                            binding.tvVipOpen.text = "精简200题，快速练习"
                        } else {
                            binding.tvVipOpen.text = "开通会员，只做200题"
                        }
                    }
                    else -> {
                    }
                }
            }
            5 -> {
                if (isPractice) {
                    binding.tvVipOpen.text = "精简700题，快速练习"
                } else {
                    binding.tvVipOpen.text = "开通会员，只做700题"
                }
            }
        }
    }

    private fun startTimer() {
        val adList = UserManager.userInfo().adList()
        // This check passes UserManager.token() where the other canShow calls pass the VIP flag.
        if (AdManager.canShow(12, UserManager.token(), adList)) {
            binding.flAd.visibility = View.VISIBLE
            // Starts at 60 * 90 = 5400 ticks and drops by one each second; the tick that finds 0
            // resets it to 5400 and skips counting.
            var passTime = 60 * 90
            val newTimer = Timer()
            timer = newTimer
            val task = object : TimerTask() {
                override fun run() {
                    if (passTime == 0) {
                        passTime = 60 * 90
                        return
                    }
                    sPassTime++
                    passTime--
                    if ((sPassTime == 1 || sPassTime % 30 == 0) && !isFinishing) {
                        // TimerTask runs on the timer's own thread, so view changes are posted to
                        // the UI thread.
                        runOnUiThread {
                            // Resizes the banner to 50 dp only while it is visible.
                            if (sPassTime >= 1 && binding.flBannerAd.visibility == View.VISIBLE) {
                                val params = binding.flBannerAd.layoutParams
                                params.height = DensityUtils.dpToPx(50f)
                                binding.flBannerAd.layoutParams = params
                            }
                            showBannerToast();
                        }
                    }
                }
            }
            // Zero delay with a 1000 ms period, so the first tick runs immediately.
            newTimer.schedule(task, 0, 1000)
        } else {
            binding.flAd.visibility = View.GONE
        }
    }

    fun updateAdVisibility() {
        // 根据用户所属组展示不同的内容
        if (UserManager.userInfo().abTest(10).isPageB()) {
            binding.ivGifSucheng.visibility = View.VISIBLE
            binding.tvVipOpen.visibility = View.VISIBLE
        } else {
            binding.ivGifSucheng.visibility = View.GONE
            binding.tvVipOpen.visibility = View.GONE
        }
    }

    private fun showBannerToast() {
        ToastUtil.show("展示banner广告")
    }

    private fun updateQuestionCount() {
        // kemu 5 fixes the count at 700 before vipType is consulted.
        if (kemu == 5) {
            questionCount = 700
            return
        }
        // An unmatched vipType leaves questionCount unchanged, which is 0 on the first call.
        when (UserManager.userInfo().vipType()) {
            1 -> questionCount = 500
            2 -> questionCount = 700
            3 -> questionCount = 700
            4 -> questionCount = 200
        }
    }

}
