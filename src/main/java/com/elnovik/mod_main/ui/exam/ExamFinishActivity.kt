/*
 * Shows the result of a finished mock exam and lets the user retake it, review answers, open
 * records, or go to a VIP offer or skill practice. The public fields hold the exam's numbers.
 * updateResultViews turns them into score, time, accuracy and speed, in a blue, yellow or red
 * theme. initData sets up the VIP button, sends the score to the view model and may start a
 * once-a-second timer for the ad area. vipProduct is shared between the userInfo observer and the
 * VIP button. timer is shared between startCountdown and onDestroy, which cancels it.
 */
package com.elnovik.mod_main.ui.exam

import app.bean.VipInfo
import android.os.Bundle
import android.view.View
import app.vip.VipDialogLauncher
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ActivityExamFinishBinding
import com.elnovik.mod_main.viewmodel.ExamFinishViewModel
import user.UserManager
import event.ExamModeEvent
import ad.AdManager
import router.AppRouter
import util.DensityUtils
import java.util.Timer
import java.util.TimerTask

/**
 * Result screen for a mock exam. It reads its input from the public fields and keeps only
 * vipProduct and timer as runtime state.
 */
class ExamFinishActivity :
    BaseViewMvvmActivity<ActivityExamFinishBinding, ExamFinishViewModel>() {

    /**
     * Subject code. 1 and 4 pick the label and scoring in updateResultViews; any other value falls
     * to the generic branch. It is also passed on to retakes, skill practice and ExamModeEvent.
     */
    @JvmField
    var subject = 0

    /**
     * Sent unchanged to saveExamScore.
     */
    @JvmField
    var paperType = 0

    /**
     * Count of correct answers, not points. Points are score times fraction when saving, and score
     * doubled for subject 4 on screen.
     */
    @JvmField
    var score = 0

    /**
     * Added to score to get the number answered and the denominator for accuracy.
     */
    @JvmField
    var wrongCount = 0

    // 未答题数（考试页传入的 noAnswerNum）
    @JvmField
    var answeredCount = 0

    // 考试用时（秒）
    @JvmField
    var elapsedSeconds = 0

    /**
     * The VIP product last delivered by userInfoLiveData. Once it is non-null, tapping tvVip shows
     * the dialog straight away instead of requesting again.
     */
    private var vipProduct: VipInfo? = null
    /**
     * Created only when an ad is shown. It stays null otherwise, which is why onDestroy uses safe
     * calls.
     */
    var timer: Timer? = null

    // 每题多少分
    @JvmField
    var fraction = 1

    // 题目数量
    @JvmField
    var numQuestions = 100

    // 考试时长
    @JvmField
    var ofTime = 45

    override fun inflateBinding(): ActivityExamFinishBinding =
        ActivityExamFinishBinding.inflate(layoutInflater)

    /**
     * Both observers are tied to this activity's lifecycle, so callbacks stop after it is
     * destroyed.
     */
    override fun registerObservers() {
        super.registerObservers()
        // Stores each product that arrives. The dialog opens only if loadingLiveData holds true at
        // that moment; otherwise the product is just kept for the next tap.
        viewModel.userInfoLiveData.observe(this) { vipProduct = it
            if (viewModel.loadingLiveData.value == true) showVipDialog() }
        // Each emission posts ExamModeEvent for the current subject, whatever value was emitted.
        viewModel.scoreLiveData.observe(this) {
            EventBusHelper.post(ExamModeEvent(subject))
        }
    }

    /**
     * 显示VIP弹窗
     */
    fun showVipDialog() {
        // vipProduct may still be null here when called from the observer path. onClose does
        // nothing.
        VipDialogLauncher.showVipDialog(activity = this, source = 16, vipInfo = vipProduct, onClose = {})
    }

    override fun initView() {
        AppRouter.injectTarget(this)
    }

    override fun initListener() {
        binding.tvRecord.click {
            AppRouter.buildRequest("/basic_moduleExamRecordActivity").navigation()
        }

        binding.tvBack.click {
            AppRouter.buildRequest("/basic_moduleExamBackActivity").navigation()
        }

        binding.tvWrongPage.click {
            AppRouter.buildRequest("/basic_moduleExamBackActivity").withBoolean("isSeeWrong", true).navigation()
        }

        // VIP users go to skill practice. Others see the cached product if there is one, or
        // request it again, passing true rather than initData's false.
        binding.tvVip.click {
            if (UserManager.isVip()) {
                // VIP用户 → 直接跳 技巧练习
                AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                    .withInt("subject", subject)
                    .withInt("skillType", 1)
                    .navigation()
            } else {
                if (vipProduct != null) {
                    showVipDialog()
                } else {
                    viewModel.requestVipInfo(true)
                }
            }
        }

        // Passes the current exam settings so the retake uses the same subject, length, points and
        // question count.
        binding.tvStart.click {
            AppRouter.buildRequest("/basic_moduleSimulationExamActivity")
                .withInt("subject", subject)
                .withInt("of_time", ofTime)
                .withInt("fraction", fraction)
                .withInt("num_questions", numQuestions)
                .navigation()
            // Closes this result screen so going back from the new exam does not return to an old
            // result.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ad task so it cannot post UI work to a destroyed activity. purge then drops
        // the cancelled task from the timer's queue.
        timer?.cancel()
        timer?.purge()
    }

    override fun initData() {
        val isVipMember = UserManager.isVip()
        if (isVipMember) {
            // VIP用户
            binding.tvVip.text = "去练题，快速提分"
            binding.ivBadge.visibility = View.INVISIBLE
            binding.tvVipTip.visibility = View.INVISIBLE
        } else {
            // 普通用户
            binding.tvVip.text = "开通会员，提高练题技巧"
            binding.ivBadge.visibility = View.VISIBLE
            binding.tvVipTip.visibility = View.VISIBLE
            // Fetches the VIP product ahead of time for non-VIP users.
            viewModel.requestVipInfo(false)
        }

        // The view model sends its first argument as car_type.
        val carType = UserManager.getPersonalInfo().carType
        // Integer percentage, rounded down. For example, score 45 and wrongCount 5 give 4500 / 50
        // = 90. With no answers the guard returns 0 instead of dividing by zero.
        val accuracyRate = if (score + wrongCount != 0) score * 100 / (score + wrongCount) else 0
        // The score saved is in points: score 45 with fraction 2 saves 90. The time saved is
        // elapsedSeconds.
        viewModel.saveExamScore(carType, subject, paperType, elapsedSeconds, score * fraction, accuracyRate)

        // Called last, after the score request is sent. It may run nothing if no ad is to be
        // shown.
        startCountdown()
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        // Fills the result views from the fields as they are at this point.
        updateResultViews()
    }

    /**
     * 计时逻辑：计数器从 5400 开始，归零后重置。
     * - 每秒 elapsedSeconds++
     * - 第一秒及每30秒在主线程调整广告区高度并调用 onTimerTick()
     * - 仅在广告可用时启动
     */
    private fun startCountdown() {
        val ads = UserManager.getUser().getAdList()
        // The ad decision uses slot 13, the ad config and the user's ad list. If it is false, no
        // timer is created.
        val adAvailable = AdManager.shouldShowAd(13, UserManager.getAdConfig(), ads)
        if (adAvailable) {
            binding.adLayout.visibility = View.VISIBLE

            // Both counters are captured vars that the timer task updates. The UI block below
            // reads tickSeconds when it runs, not when it was posted.
            var totalSeconds = 90 * 60  // 5400秒
            var tickSeconds = 0
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    // When the counter reaches zero, that tick only reloads 5400 and returns, so
                    // tickSeconds skips one second every 5401 ticks.
                    if (totalSeconds == 0) {
                        totalSeconds = 90 * 60
                        return
                    }
                    // This runs on the Timer thread while the UI block below reads the same
                    // counter on the main thread.
                    tickSeconds++
                    totalSeconds--

                    // 每30秒(以及第一秒)处理一次
                    if (tickSeconds == 1 || tickSeconds % 30 == 0) {
                        // Skips posting UI work once the activity is finishing, so the block does
                        // not run against a view that is closing.
                        if (!isFinishing) {
                            runOnUiThread {
                                // Sets the ad container to a fixed height of 50dp, in pixels, but
                                // only while it is visible. Because of the tick check above, this
                                // happens on tick 1 and then every 30 ticks.
                                if (tickSeconds >= 1 && binding.adContainer.visibility == View.VISIBLE) {
                                    val re = binding.adContainer.layoutParams
                                    re.height = DensityUtils.dp2px(50f)
                                    binding.adContainer.layoutParams = re
                                }
                                onTimerTick()
                            }
                        }
                    }
                }
            }, 0, 1000)
        } else {
            binding.adLayout.visibility = View.GONE
        }
    }

    /**
     * Called on the main thread at each 30-second tick, but does nothing yet.
     */
    private fun onTimerTick() {
    }

    /**
     * 将秒转换为 “mm分ss秒”
     */
    fun formatTime(sec: Int): String {
        // Minutes are not capped at 59: 3725 s gives "62分05秒", and 125 s gives "02分05秒".
        val min = sec / 60
        val remain = sec % 60
        // Uses the default locale for formatting.
        return String.format("%02d分%02d秒", min, remain)
    }


    fun updateResultViews() {
        // total is the score shown and the value that picks the color tier below.
        var total = score
        when (subject) {
            1 -> {
                binding.tvSubject.text = "科目一"
                binding.tvScore.text = "$total"
                binding.progressScore.progress = total
            }

            4 -> {
                // Subject 4 doubles the count, so 45 correct shows 90 and reaches the blue tier.
                total *= 2
                binding.tvSubject.text = "科目四"
                binding.tvScore.text = "$total"
                binding.progressScore.progress = total
            }

            else -> {
                binding.tvSubject.text = "满分学习"
                binding.tvScore.text = "$total"
                binding.progressScore.progress = total
            }
        }

        // 显示用时
        binding.tvTime.text = formatTime(elapsedSeconds)
        // 已完成：答对 + 答错
        binding.tvAnswered.text = "${score + wrongCount}"

        // 正确率
        val accuracyRate = if (score + wrongCount != 0) (score * 100) / (score + wrongCount) else 0
        // Same formula as initData, so the accuracy shown matches the one saved.
        binding.tvAccuracy.text = "$accuracyRate"

        var desc = "慢"
        // Speed from elapsedSeconds: up to 1200 s is fast, up to 1800 s is average, anything
        // longer is slow. For example, 1500 s gives "普".
        if(elapsedSeconds <= 60 * 20){
            desc = "快"
        } else if(elapsedSeconds <= 60 * 30){
            desc = "普"
        }
        binding.tvSpeed.text = desc

        // 根据分数更新 UI 颜色、文字等
        if (total >= 90) {
            // 蓝色
            binding.ivHeaderBg.setImageResource(R.drawable.exam_finish_blue_bg)
            binding.tvTip.text = "真厉害，连续2次90分以上就可以\n参加考试咯～"
            binding.ivLeft.setImageResource(R.drawable.exam_finish_blue_left)
            binding.ivRight.setImageResource(R.drawable.exam_finish_blue_right)
            // 按钮
            binding.tvStart.setBackgroundResource(R.drawable.shape_exam_finish_reexam_confirm_blue_bg)
            binding.tvStart.setTextColor(resources.getColor(R.color.colorTheme))
            binding.tvVip.setBackgroundResource(R.drawable.shape_exam_finish_reexam_open_blue_bg)
            // 文本列
            binding.tvAnalysisTitle.setTextColor(resources.getColor(R.color.colorTheme))
            binding.tvAccuracy.setTextColor(resources.getColor(R.color.colorTheme))
            binding.tvAccuracyUnit.setTextColor(resources.getColor(R.color.colorTheme))
            binding.tvSpeed.setTextColor(resources.getColor(R.color.colorTheme))
            binding.cardFirst.setCardBackgroundColor(resources.getColor(R.color.colorF1F6FF))
            binding.cardSecond.setCardBackgroundColor(resources.getColor(R.color.colorF1F6FF))
            binding.cardSecond.setCardBackgroundColor(resources.getColor(R.color.colorF1F6FF))
            // 底部图
            binding.ivBadge.setImageResource(R.drawable.exam_finish_baotui_blue)
            binding.tvAnalysisTitle.setBackgroundResource(R.drawable.exam_finish_jiexi_bule_title)

        } else if (total in 80..89) {
            // 黄色
            binding.ivHeaderBg.setImageResource(R.drawable.exam_finish_yellow_bg)
            // VIP or 非VIP动态文案
            binding.tvTip.text = if (UserManager.isVip()) {
                "马上就及格了，加油哦，快去多多练题\n快速提分吧！"
            } else {
                "马上就及格了，加油哦，开通会员掌握技巧\n更容易得高分哦～"
            }

            binding.ivLeft.setImageResource(R.drawable.exam_finish_yellow_left)
            binding.ivRight.setImageResource(R.drawable.exam_finish_yellow_right)

            binding.tvStart.setBackgroundResource(R.drawable.shape_exam_finish_reexam_confirm_yellow_bg)
            binding.tvStart.setTextColor(resources.getColor(R.color.colorFFA505))
            binding.tvVip.setBackgroundResource(R.drawable.shape_exam_finish_reexam_open_yellow_bg)

            binding.tvAnalysisTitle.setTextColor(resources.getColor(R.color.colorFFA505))
            binding.tvAccuracy.setTextColor(resources.getColor(R.color.colorFFA505))
            binding.tvAccuracyUnit.setTextColor(resources.getColor(R.color.colorFFA505))
            binding.tvSpeed.setTextColor(resources.getColor(R.color.colorFFA505))
            binding.cardFirst.setCardBackgroundColor(resources.getColor(R.color.colorFEF8D7))
            binding.cardSecond.setCardBackgroundColor(resources.getColor(R.color.colorFEF8D7))
            binding.cardSecond.setCardBackgroundColor(resources.getColor(R.color.colorFEF8D7))
            binding.ivBadge.setImageResource(R.drawable.exam_finish_baotui_yellow)
            binding.tvAnalysisTitle.setBackgroundResource(R.drawable.exam_finish_jiexi_yellow_title)

        } else {
            // 红色
            binding.ivHeaderBg.setImageResource(R.drawable.exam_finish_red_bg)
            binding.tvTip.text = if (UserManager.isVip()) {
                "分数较低，要继续努力哦！快去多多练题\n快速提分吧！"
            } else {
                "分数较低，要继续努力哦！开通会员掌握技巧更容易得高分哦~"
            }

            binding.ivLeft.setImageResource(R.drawable.exam_finish_red_left)
            binding.ivRight.setImageResource(R.drawable.exam_finish_red_right)

            binding.tvStart.setBackgroundResource(R.drawable.shape_exam_finish_reexam_confirm_red_bg)
            binding.tvStart.setTextColor(resources.getColor(R.color.colorSysRed))
            binding.tvVip.setBackgroundResource(R.drawable.shape_exam_finish_reexam_open_red_bg)

            binding.tvAnalysisTitle.setTextColor(resources.getColor(R.color.colorSysRed))
            binding.tvAccuracy.setTextColor(resources.getColor(R.color.colorSysRed))
            binding.tvAccuracyUnit.setTextColor(resources.getColor(R.color.colorSysRed))
            binding.tvSpeed.setTextColor(resources.getColor(R.color.colorSysRed))
            binding.cardFirst.setCardBackgroundColor(resources.getColor(R.color.colorFFF2F1))
            binding.cardSecond.setCardBackgroundColor(resources.getColor(R.color.colorFFF2F1))
            binding.cardSecond.setCardBackgroundColor(resources.getColor(R.color.colorFFF2F1))
            binding.ivBadge.setImageResource(R.drawable.exam_finish_baotui_red)
            binding.tvAnalysisTitle.setBackgroundResource(R.drawable.exam_finish_jiexi_red_title)
        }
    }
}
