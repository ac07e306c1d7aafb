/*
 * Shows the exam entry screen for one subject. It asks the view model for the exam rules and the
 * score summary for the user's car type and subject, and the LiveData observers render the
 * results. Taps route to the exam, record, real-exam and practice screens. The rule observer
 * stores examConfig, and starting an exam reads it back, using fixed defaults until a config
 * arrives. The page switches between the content area and an empty hint based on the user's total
 * count, and it rechecks this whenever the user data changes.
 */
package com.elnovik.mod_main.ui.simulation

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import app.bean.ExamConfig
import app.bean.ExamRecordBean
import app.database.UserInfo
import app.image.ImageLoader
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ActivitySimulationBinding
import com.elnovik.mod_main.viewmodel.ExamRecordViewModel
import user.UserManager
import event.ExamModeEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.AppRouter

class SimulationActivity : BaseViewMvvmActivity<ActivitySimulationBinding, ExamRecordViewModel>() {
    //考试规则
    private var examConfig: ExamConfig? = null

    /**
     * Defaults to 1 when nothing sets it. bindUserInfo gives 1 and 4 their own labels, and every
     * other value gets the generic label.
     */
    @JvmField
    var subject: Int = 1

    override fun isLogEnabled(): Boolean = true

    override fun inflateBinding(): ActivitySimulationBinding {
        return ActivitySimulationBinding.inflate(layoutInflater)
    }

    override fun initView() {
        AppRouter.inject(this)
    }

    override fun initListener() {
        // Each listener has its own flag, captured by its closure. The flag is set after
        // navigating and cleared 600 ms later, so a repeat tap inside that window returns early.
        // MainScope runs on the main thread, so the check and the set cannot interleave between
        // taps.
        var isStartClicked = false
        binding.tvStart.setOnClickListener {
            MainScope().launch {
                if (isStartClicked) return@launch
                viewModel.homeClick(23)
                // 跳转到模拟考试页面，带上考试配置
                AppRouter.buildRequest("/basic_moduleSimulationExamActivity")
                    .withInt("subject", subject)
                    .withInt("of_time", examConfig?.of_time ?: 45)
                    .withInt("fraction", examConfig?.fraction ?: 1)
                    .withInt("num_questions", examConfig?.num_questions ?: 100)
                    .navigation()
                isStartClicked = true
                delay(600)
                isStartClicked = false
            }

        }

        // Same 600 ms repeat-tap guard as the start button, with a separate flag.
        var isRecordClicked = false
        binding.ivRecord.setOnClickListener {
            // 考试记录
            MainScope().launch {
                if (isRecordClicked) return@launch
                AppRouter.buildRequest("/basic_moduleExamRecordActivity")
                    .navigation()
                isRecordClicked = true
                delay(600)
                isRecordClicked = false
            }

        }

        // Separate flag, so this guard does not block the other buttons.
        var isRealClicked = false
        binding.llRealSimulation.setOnClickListener {
            // 跳转真实考试页（带上 subject）
            MainScope().launch {
                if (isRealClicked) return@launch
                viewModel.homeClick(21)
                AppRouter.buildRequest("/basic_moduleSimulationRealActivity")
                    .withInt("subject", subject)
                    .navigation()
                isRealClicked = true
                delay(600)
                isRealClicked = false
            }

        }

        // The practice screen gets the current subject plus fixed extras.
        var isPracticeClicked = false
        binding.tvToPractice.setOnClickListener {
            // 跳转到练习页面
            MainScope().launch {
                if (isPracticeClicked) return@launch
                AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                    .withInt("subject", subject)
                    .withInt("skillType", 1)
                    .withBoolean("isShowZhiKan", true)
                    .navigation()
                isPracticeClicked = true
                delay(600)
                isPracticeClicked = false
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the profile each time the screen resumes. The userLiveData observer then
        // reruns updateEmptyState, so a changed total count is reflected.
        viewModel.getUserProfile()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshNumEvent(refreshEvent: ExamModeEvent) {
        // Reads the car type again at event time rather than reusing the value from initData.
        viewModel.getExamScoreList(UserManager.getPersonalInfo().carType, subject)
    }

    override fun initData() {
        // The car type is read once here and shared by the score request and the rule request.
        val carType = UserManager.getPersonalInfo().carType
        viewModel.getExamScoreList(carType, subject)
        binding.llProgress.visibility = View.VISIBLE
        viewModel.homeClick(26)
        viewModel.getExamRule(carType, subject)
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        bindUserInfo()
        updateEmptyState()
    }

    override fun registerObservers() {
        super.registerObservers()
        //按不同科目显示规则
        viewModel.examRuleLiveData.observe(this) { config: ExamConfig ->
            examConfig = config
            // Raw config numbers are shown with unit suffixes; question_rules gets the same suffix
            // as pass.
            binding.tvOfTime.text = "${config.of_time}分钟"
            binding.tvPass.text = "${config.pass}分"
            binding.tvQuestionRules.text = "${config.question_rules}分"
            binding.tvScoringRules.text = config.scoring_rules
        }
        viewModel.examScoreLiveData.observe(this) { entity: ExamRecordBean ->
            binding.tvPassRate.text = "${entity.pass_rate}"
            //通过率大于90时改为蓝色背景
            if (entity.pass_rate > 90) {
                // Backgrounds change only in this branch. For example, a rate of 91 switches both
                // to blue, while a rate of 90 leaves whatever was set before.
                binding.llPassBg1.setBackgroundResource(R.drawable.shape_practice_result_blue_bg_1)
                binding.llPassBg2.setBackgroundResource(R.drawable.shape_practice_result_blue_bg_2)
            }
        }
        // Every user update rechecks which of the two layouts is visible.
        viewModel.userLiveData.observe(this) { updateEmptyState() }
    }

    /**
     * 绑定用户信息
     */
    private fun bindUserInfo() {
        val user: UserInfo = UserManager.getUserInfo()
        ImageLoader.loadUrlPlaceholder(
            binding.ivAvatar,
            user.avatar,
            placeholder = R.mipmap.avatar_default,
            error = R.mipmap.avatar_default
        )
        binding.tvNickname.text = user.nickname
        //车型。 1->小车C1/C2/C3   2-> 客车A1/A3/B1   3-> 货车A2/B2    4: 摩托车D/E/F
        when (UserManager.getPersonalInfo().carType) {
            // Car types outside 1 to 4 leave the label's existing text unchanged.
            1 -> binding.tvCarType.text = "小车-C1/C2/C3"
            2 -> binding.tvCarType.text = "客车-A1/A3/B1"
            3 -> binding.tvCarType.text = "货车-A2/B2"
            4 -> binding.tvCarType.text = "摩托车-D/E/F"
        }
        // For example, a subject of 2 falls to the else branch and gets the generic label.
        when (subject) {
            1 -> binding.tvSubject.text = "科目一"
            4 -> binding.tvSubject.text = "科目四"
            else -> binding.tvSubject.text = "满分学习"
        }
    }

    /**
     * 更新页面显示状态（有记录/无记录）
     */
    fun updateEmptyState() {
        val user: UserInfo = UserManager.getUserInfo()
        // A total count of zero counts as no practice yet, so the content is hidden and the hint
        // is shown.
        if (user.totalCount == 0) {
            // 显示空状态
            binding.llContent.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
            // 处理特殊变色文本
            val spannable =
                SpannableString("您还未练习，请先练习后再进行模拟考试哦～")
            // Both indices come from the same literal. With characters at 0 to 6, the span runs
            // from 2 up to, but not including, the comma at 5, which colours three characters. If
            // the text is edited and either substring disappears, indexOf returns -1 and setSpan
            // rejects the range.
            spannable.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.colorSysRed)),
                "您还未练习，请先练习后再进行模拟考试哦～".indexOf("未练习"),
                "您还未练习，请先练习后再进行模拟考试哦～".indexOf("，请"),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvEmptyHint.text = spannable
        } else {
            // 显示有记录状态
            binding.llContent.visibility = View.VISIBLE
            // Hiding the empty hint here undoes the empty state if the count later becomes
            // non-zero.
            binding.llEmpty.visibility = View.GONE
        }
    }
}
