/*
 * Shows a landscape entry screen for a simulated driving exam and decides how the user gets into
 * the exam. The router injects `subject` into the activity. `initData` asks the view model for the
 * exam rule, and the observer caches the result in `examConfig`. `bindHeaderText` fills the title,
 * the car-type/subject label and today's date. The confirm button sends logged-in, non-expired
 * users to a reward-ad dialog or a VIP page. Guests and expired users go straight to the exam,
 * where `examConfig` sets the exam parameters.
 */
package com.elnovik.mod_main.ui.simulation

import app.bean.ExamConfig
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.helper.showInBaseActivity
import com.elnovik.mod_main.databinding.ActivitySimulationRealBinding
import com.elnovik.mod_main.viewmodel.ExamRecordViewModel
import com.elnovik.mod_main.widget.dialog.RewardVideoRealExamDialog
import user.UserManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ad.AdManager
import router.AppRouter
import app.bean3.AdBean
import util.DateFormatter

class SimulationRealActivity : BaseViewMvvmActivity<ActivitySimulationRealBinding, ExamRecordViewModel>() {

    /**
     * Left as a plain field so the generated injector can assign it. If no route value arrives it
     * stays 0, which takes the `else` branches below.
     */
    @JvmField
    var subject: Int = 0
    /**
     * Stays null until `examRuleLiveData` first emits, so an early tap on confirm uses the
     * defaults in `navigateToExam`.
     */
    private var examConfig: ExamConfig? = null

    override fun inflateBinding(): ActivitySimulationRealBinding = ActivitySimulationRealBinding.inflate(layoutInflater)
    override fun isLandscape(): Boolean = true
    fun bindHeaderText() {
        // Only subjects 1 and 4 have their own titles; any other value, including the default 0,
        // gets the third title.
        binding.tvTitle.text = when (subject) {
            1 -> {
                "驾驶人科目一考试系统"
            }
            4 -> {
                "驾驶人科目四考试系统"
            }
            else -> {
                "驾驶人满分学习考试系统"
            }
        }

        // 车型和科目文案
        val carTypeText = when (UserManager.getUserInfo().carType) {
            1 -> "小车"
            2 -> "客车"
            3 -> "货车"
            4 -> "摩托车"
            else -> ""
        }
        val subjectText = when (subject) {
            1 -> "科一"
            4 -> "科四"
            else -> "满分学习"
        }
        // For example, car type 2 with subject 4 gives "客车·科四". An unmapped car type leaves the
        // label starting with "·".
        binding.tvCarType.text = carTypeText + "·" + subjectText
        binding.tvExamTime.text = DateFormatter.format(System.currentTimeMillis(), "yyyy年MM月dd日")
    }

    override fun initView() {
        // Fills `subject` from the route extras; `bindHeaderText` and `initData` read it
        // afterwards.
        AppRouter.injectTarget(this)
    }

    override fun initListener() {
        // 600 毫秒内的重复点击不处理
        var isSingleClick4Back = false
        binding.ivBack.setOnClickListener { 
            MainScope().launch {
                // The flag is set only after `finish()`, so taps in the next 600 ms return here
                // without calling it again.
                if (isSingleClick4Back) {
                    return@launch
                }
                finish()
                isSingleClick4Back = true
                delay(600)
                isSingleClick4Back = false
            }
        }
        var isSingleClick4Confirm = false
        binding.tvConfirm.setOnClickListener {
            MainScope().launch {
                if (isSingleClick4Confirm) {
                    return@launch
                }
                viewModel.homeClick(22)
                // For a guest, or an expired user, the ad and VIP checks are skipped and the exam
                // opens directly.
                if (!UserManager.isGuest() && !UserManager.isExpired()) {
                    // The same eligibility check runs again inside `showRewardVideoDialog` before
                    // the dialog is built.
                    if (AdManager.canShowRewardAd(
                            9,
                            UserManager.getUserId(),
                            UserManager.getUserInfo().adBeans
                        )
                    ) {
                        // 可以播放激励视频
                        showRewardVideoDialog()
                    } else {
                        // If the user cannot get a reward ad, an expired VIP goes to the renewal
                        // page and anyone else goes to the VIP centre. Both routes pass
                        // `VipResource` 6.
                        if (UserManager.isVipExpired()) {
                            // 会员已过期，直接打开会员购买页
                            AppRouter.buildRequest("/basic_moduleVipRenewalActivity")
                                .withInt("VipResource", 6)
                                .navigation()
                        } else {
                            val bundle = Bundle().apply {
                                putInt("VipResource", 6)
                            }
                            AppRouter.navigate("/basic_moduleVipCenterActivity", bundle)
                        }
                    }
                } else {
                    navigateToExam(this@SimulationRealActivity)
                }
                isSingleClick4Confirm = true
                delay(600)
                isSingleClick4Confirm = false
            }
        }
    }
    private fun showRewardVideoDialog() {
        val adList: ArrayList<AdBean> = UserManager.getUserInfo().adBeans
        val adBean: AdBean? = AdManager.pickAd(9, adList)
        val canShow: Boolean =
            AdManager.canShowRewardAd(9, UserManager.getUserId(), adList)
        // If no ad is picked, or eligibility has changed, no dialog appears and nothing navigates.
        if (canShow && adBean != null) {
            MainScope().launch {
                val dialog = RewardVideoRealExamDialog().apply {
                    contentText = "看广告免费使用"
                    val spannableString: SpannableString =
                        SpannableString("尊敬的用户您好，您正在使用会员权益功能，请您开通会员解锁或观看广告即可免费使用哦。并且观看广告时还需进行以下3步操作：")
                    // Colours the leading part of the message; the span from 135 is then laid over
                    // the phrase found there.
                    spannableString.setSpan(
                        ForegroundColorSpan(0xFFAA6436.toInt()),
                        0,
                        59,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val content = spannableString.toString()
                    // The span end adds 5, the character length of "免费使用哦". If the phrase is
                    // missing, only the first colour applies.
                    val startIndex = content.indexOf("免费使用哦", 0, false)
                    if (startIndex != -1) {
                        spannableString.setSpan(
                            ForegroundColorSpan(0xFFFE461E.toInt()),
                            startIndex,
                            startIndex + 5,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    confirmAction = {}
                    dismissAction = {}
                    spannedContent = spannableString
                    // Only the cancel callback opens the exam; confirm and dismiss are empty here.
                    cancelAction = {
                        navigateToExam(this@SimulationRealActivity)
                    }
                }
                dialog.showInBaseActivity(this@SimulationRealActivity)
            }
        }
    }

    private fun SimulationRealActivity.navigateToExam(activity: SimulationRealActivity) {
        // Uses 45, 1 and 100 for time, fraction and question count while `examConfig` or its
        // fields are null.
        AppRouter.buildRequest("/basic_moduleSimulationRealExamActivity")
            .withInt("subject", subject)
            .withInt("of_time", examConfig?.of_time ?: 45)
            .withInt("fraction", examConfig?.fraction ?: 1)
            .withInt("num_questions", examConfig?.num_questions ?: 100).navigation()
    }

    override fun initData() {
        // The response is delivered to the observer in `registerObservers`, not returned here.
        viewModel.getExamRule(UserManager.getUserInfo().carType, subject)
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        bindHeaderText()
        binding.tvNickname.text = UserManager.getUser().nickname
    }

    override fun registerObservers() {
        super.registerObservers()
        // Each emission replaces the cached config, so later taps use the latest rule.
        viewModel.examRuleLiveData.observe(this) {
            examConfig = it
        }
    }
}
