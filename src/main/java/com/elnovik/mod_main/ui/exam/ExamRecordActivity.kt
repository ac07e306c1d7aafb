/*
 * Shows the user's mock-exam history as a list of score entries above summary statistics, colored
 * by fixed thresholds. initData asks ExamRecordViewModel for scores by the current grade and
 * subject from UserManager. The observer set up in registerObservers passes each result to the
 * adapter and to bindStatistics. Two buttons open the practice and simulation screens and pass the
 * same subject id. initRecyclerView must create mAdapter before the first LiveData value arrives,
 * or the lateinit read throws.
 */
package com.elnovik.mod_main.ui.exam

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.bean.ExamRecordBean
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.ExamScoreAdapter
import com.elnovik.mod_main.databinding.ActivityExamRecordBinding
import com.elnovik.mod_main.viewmodel.ExamRecordViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import router.AppRouter
import user.UserManager

class ExamRecordActivity : BaseViewMvvmActivity<ActivityExamRecordBinding, ExamRecordViewModel>() {

    /**
     * Assigned in initRecyclerView and read by the examScoreLiveData observer.
     */
    lateinit var mAdapter: ExamScoreAdapter

    override fun inflateBinding(): ActivityExamRecordBinding = ActivityExamRecordBinding.inflate(layoutInflater)

    override fun initView() {
        AppRouter.inject(this)
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        setTitleText("模拟考试记录")

        initRecyclerView()
    }

    override fun initListener() {
        // Ignore repeated taps for 600 ms after a navigation
        var isSingleClickSkill = false
        binding.tvToSkill.setOnClickListener {
            MainScope().launch {
                if (isSingleClickSkill) {
                    return@launch
                }
                AppRouter.build("/basic_moduleSkillPracticeActivity")
                    .withInt("subject", UserManager.config().getSubjectId(UserManager.userInfo().user_id))
                    .withInt("skillType", 1)
                    .navigation()
                // The flag is set only after navigation, so the first tap navigates at once and
                // later taps return early until the delay ends.
                isSingleClickSkill = true
                delay(timeMillis = 600)
                isSingleClickSkill = false
            }
        }

        var isSingleClickSimulation = false
        binding.tvExam.setOnClickListener {
            MainScope().launch {
                if (isSingleClickSimulation) {
                    return@launch
                }
                AppRouter.build("/basic_moduleSimulationActivity")
                    .withInt("subject", UserManager.config().getSubjectId(UserManager.userInfo().user_id))
                    .navigation()
                isSingleClickSimulation = true
                delay(timeMillis = 600)
                isSingleClickSimulation = false
            }
        }
    }

    override fun initData() {
        val gradeId = UserManager.config().getGradeId()
        val userInfo = UserManager.userInfo()
        // The subject id is looked up by user id, the same lookup the two buttons use for their
        // "subject" extra.
        val subjectId = UserManager.config().getSubjectId(userInfo.user_id)
        viewModel.getExamScoreList(gradeId, subjectId)
    }

    override fun registerObservers() {
        super.registerObservers()

        viewModel.examScoreLiveData.observe(this) {
            // A null or empty items list shows the empty view and does not clear the adapter's
            // rows. Statistics are bound in both cases.
            if (it.items?.isNotEmpty() == true) {
                binding.rvList.visibility = View.VISIBLE
                binding.emptyList.tvEmpty.visibility = View.GONE
                mAdapter.setList(it.items)
            } else {
                binding.rvList.visibility = View.GONE
                binding.emptyList.tvEmpty.visibility = View.VISIBLE
            }
            bindStatistics(it)
        }
    }

    private fun initRecyclerView() {
        mAdapter = ExamScoreAdapter()
        binding.rvList.adapter = mAdapter
        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context)
    }

    fun bindStatistics(entity: ExamRecordBean) {
        // The bounds are inclusive: pass_rate 80 picks the first message, 85 the second (plain
        // text) and 91 the third. Only the third branch swaps both circle backgrounds to the blue
        // drawables.
        val sb = if (entity.pass_rate <= 80) {
            "预测通过率<font color='#FF4B3B'>较低</font>，继续努力哦。"
        } else if (entity.pass_rate <= 90) {
            "加油，马上就要成功了"
        } else {
            binding.flCircle1.setBackgroundResource(R.drawable.shape_practice_result_blue_bg_1)
            binding.flCircle2.setBackgroundResource(R.drawable.shape_practice_result_blue_bg_2)
            "预测通过率<font color='#3377FF'>较高</font>，可以准备考试啦。"
        }
        // The messages contain font tags, so they are parsed as HTML instead of being shown as raw
        // text.
        binding.rateNotify.text = Html.fromHtml(sb)
        binding.tvTotalRight.text = entity.pass_rate.toString()
        binding.tvExamNum.text = entity.total_num.toString()

        binding.tvScore.text = entity.average_score.toString()
        // The comparison is strict: an average_score of 89 turns the card and both texts red,
        // while 90 uses the theme color.
        if (entity.average_score < 90) {
            binding.cardRightRate.setCardBackgroundColor(getResources().getColor(R.color.colorFFF2F1))
            binding.tvScore.setTextColor(getResources().getColor(R.color.colorSysRed))
            binding.tvScoreUnit.setTextColor(getResources().getColor(R.color.colorSysRed))
        } else {
            binding.cardRightRate.setCardBackgroundColor(getResources().getColor(R.color.colorF1F6FF))
            binding.tvScore.setTextColor(getResources().getColor(R.color.colorTheme))
            binding.tvScoreUnit.setTextColor(getResources().getColor(R.color.colorTheme))
        }

        binding.tvRight.text = entity.average_accuracy.toString()
        // Accuracy follows the same strict rule below 90 but colors cardSpeed, not cardRightRate.
        if (entity.average_accuracy < 90) {
            binding.cardSpeed.setCardBackgroundColor(getResources().getColor(R.color.colorFFF2F1))
            binding.tvRight.setTextColor(getResources().getColor(R.color.colorSysRed))
            binding.tvRightUnit.setTextColor(getResources().getColor(R.color.colorSysRed))
        } else {
            binding.cardSpeed.setCardBackgroundColor(getResources().getColor(R.color.colorF1F6FF))
            binding.tvRight.setTextColor(getResources().getColor(R.color.colorTheme))
            binding.tvRightUnit.setTextColor(getResources().getColor(R.color.colorTheme))
        }
    }

}
