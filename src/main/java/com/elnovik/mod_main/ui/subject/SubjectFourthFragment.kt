/*
 * Shows the fourth subject's home screen as one two-column staggered list: a single configuration
 * card on top and a list of skill videos below it. The card's state comes from SubjectViewModel
 * LiveData observed in observeData and is changed in place. Taps on the card's skill buttons are
 * routed to other screens through AppRouter, after checks on the user's VIP, trial and overdue
 * state from UserManager. Data loads start from loadData, which runs again on pull-to-refresh.
 * Car-type and city events from EventBus reload only the question count.
 */
package com.elnovik.mod_main.ui.subject

import ad.AdManager
import app.bean3.AdBean
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.bean.SubjectConfigBean
import app.bean.VipInfo
import com.elnovik.mod_base.base.mvvm.BaseMvvmFragment
import com.elnovik.mod_base.utils.decoration.StaggeredDividerItemDecoration
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.SkillCategory
import com.elnovik.mod_main.adapter.SubjectFirstContentAdapter
import com.elnovik.mod_main.adapter.SubjectSkillsVideoAdapter
import com.elnovik.mod_main.databinding.FragmentFourthSubjectLayoutBinding
import com.elnovik.mod_main.viewmodel.SubjectViewModel
import event.CarTypeEvent
import event.CityChangeEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.AppRouter
import user.UserManager
import util.DensityUtils
import util.GsonHelper
import app.vip.VipDialogLauncher

/**
 * Fragment bound to FragmentFourthSubjectLayoutBinding and driven by SubjectViewModel, passing
 * subject 4 to most of its requests and routes.
 */
class SubjectFourthFragment : BaseMvvmFragment<FragmentFourthSubjectLayoutBinding, SubjectViewModel>() {

    // 课程配置适配器
    private lateinit var firstAdapter: SubjectFirstContentAdapter

    // 技能视频适配器
    private lateinit var skillsVideoAdapter: SubjectSkillsVideoAdapter


    // 广告数据
    var adInfo: VipInfo? = null

    /**
     * Returning true opts into the base fragment's lazy-loading mode.
     */
    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFourthSubjectLayoutBinding {
        return FragmentFourthSubjectLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Uses firstAdapter and skillsVideoAdapter, so it assumes initView has already assigned both
     * lateinit fields; otherwise it throws UninitializedPropertyAccessException.
     */
    override fun initListener() {
        // 下拉刷新监听
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh re-runs all four loads; the spinner is stopped only when the skill
            // video list arrives in observeData.
            loadData()
        }

        // 技能按钮点击监听
        firstAdapter.setClickListener { type ->
            when (type) {
                SkillCategory.SKILL_LIVE -> {
                    // 直播
                    AppRouter.buildRequest("/basic_moduleSkillLiveActivity").withInt("subject", 4).navigation()
                }
                SkillCategory.SKILL_SKILL -> {
                    AppRouter.buildRequest("/basic_moduleSkillPracticeActivity").withInt("skillType", 1)
                        .withInt("subject", 4).navigation()
                }
                SkillCategory.SKILL_CRASH -> {
                    // 抢刷
                    viewModel.trackClickStatistics(8)
                    // VIP users, and users whose VIP info does not mark this item as crash-gated,
                    // get the category lookup; its result is handled by the suchengCategory
                    // observer, which picks the next screen. Everyone else goes to the crash VIP
                    // page.
                    val isCrashVip = UserManager.vipInfo.isCrashVip()
                    if (UserManager.isVip() || !isCrashVip) {
                        viewModel.loadSuchengCategory(4)
                    } else {
                        AppRouter.buildRequest("/basic_moduleCrashVipActivity").withInt("subject", 4).navigation()
                    }
                }
                SkillCategory.SKILL_CLASS -> {
                    // 课程专项
                    viewModel.trackClickStatistics(10)
                    AppRouter.buildRequest("/basic_moduleCategoryListActivity").withInt("subject", 4).navigation()
                }
                SkillCategory.SKILL_SIMULATION -> {
                    // 模拟考试
                    viewModel.trackClickStatistics(9)
                    AppRouter.buildRequest("/basic_moduleSimulationActivity").withInt("subject", 4).navigation()
                }
                SkillCategory.SKILL_WRONG -> {
                    // 错题本
                    viewModel.trackClickStatistics(11)
                    AppRouter.buildRequest("/basic_moduleSkillWrongActivity").navigation()
                }
                SkillCategory.SKILL_REAL -> {
                    viewModel.trackClickStatistics(12)
                    AppRouter.buildRequest("/basic_moduleSimulationRealActivity").withInt("subject", 4)
                        .navigation()
                }
                SkillCategory.SKILL_HARD -> {
                    // 难点攻破
                    viewModel.trackClickStatistics(14)
                    val isHardVip = UserManager.vipInfo.isHardVip()
                    // Trial users, overdue users and users whose VIP info does not mark this item
                    // as hard-gated all open the practice screen with skillType 7. Only the
                    // remaining users reach the ad-limit check.
                    if (UserManager.isTrial() || UserManager.isOverdue() || !isHardVip) {
                        AppRouter.buildRequest("/basic_moduleSkillPracticeActivity").withInt("subject", 4)
                            .withInt("skillType", 7).navigation()
                    } else {
                        val adBeans: ArrayList<AdBean> = UserManager.vipInfo.adBeans
                        // Passes 17, the VIP flag and the user's ad beans to AdManager; the
                        // Boolean result chooses between a question screen and a VIP page.
                        val limit = AdManager.checkAdLimit(
                            17,
                            UserManager.isVip(),
                            adBeans
                        )

                        if (limit) {
                            if (!UserManager.vipInfo.isHardVip()) {
                                AppRouter.buildRequest("/basic_moduleSkillPracticeActivity").withInt("subject", 4)
                                    .withInt("skillType", 7).navigation()
                            } else {
                                AppRouter.buildRequest("/basic_moduleVipHardQuestionActivity").withInt("subject", 4)
                                    .navigation()
                            }
                        } else {
                            // When the check returns false, non-VIP users are sent to the VIP
                            // center and VIP users to the renewal page, both with VipResource 20.
                            if (!UserManager.isVip()) {
                                AppRouter.buildRequest("/basic_moduleVipCenterActivity").withInt("VipResource", 20)
                                    .navigation()
                            } else {
                                AppRouter.buildRequest("/basic_moduleVipRenewalActivity").withInt("VipResource", 20)
                                    .navigation()
                            }

                        }

                    }
                }
                SkillCategory.SKILL_NEW -> {
                    viewModel.trackClickStatistics(15)
                    AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                        .withInt("subject", 4).withInt("skillType", 8).navigation()
                }

                SkillCategory.SKILL_TEST -> {
                    // 试题秘籍
                    viewModel.trackClickStatistics(13)
                    // Trial and overdue users get the practice screen with skillType 6 instead of
                    // the secret screen.
                    if (UserManager.isTrial() || UserManager.isOverdue()) {
                        AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                            .withInt("subject", 4).withInt("skillType", 6).navigation()
                    } else {
                        AppRouter.buildRequest("/basic_moduleSkillSecretActivity").withInt("subject", 4).navigation()
                    }

                }
                SkillCategory.SKILL_VIDEO_MORE -> {
                    // 查看更多技能视频
                    AppRouter.buildRequest("/basic_moduleSkillVideoActivity").withInt("subject", 4).navigation()
                }

                SkillCategory.ICON_SHORTHAND -> {
                    // 速记图标
                    AppRouter.buildRequest("/basic_moduleIconShorthandFirstActivity").navigation()
                }
                else -> {}
            }
        }
        // 视频点击监听
        skillsVideoAdapter.setClickListener { item ->
            var index = 0
            // Finds the tapped video's position by id rather than object identity; the last match
            // wins and the index stays 0 if none matches. For example, ids [5, 8, 8] with a tap on
            // id 8 give index 2.
            skillsVideoAdapter.data.forEachIndexed { ind, bean ->
                if (bean.id == item.id) {
                    index = ind
                }
            }

            // A nonzero is_vip marks a gated video, which only VIP users may play; others see the
            // VIP dialog. Both playback paths serialize the whole adapter list with Gson so the
            // player receives every video plus the start index.
            if (item.is_vip != 0) {
                if (UserManager.isVip()) {
                    val request =
                        AppRouter.buildRequest("/basic_moduleSkillsVideoPlayActivity").withString(
                            "video_list",
                            GsonHelper.toJson(skillsVideoAdapter.data)
                        ).withInt("video_index", index)
                    request.navigation()
                } else {
                    showVipDialog()
                }
            } else {
                val request =
                    AppRouter.buildRequest("/basic_moduleSkillsVideoPlayActivity").withString(
                        "video_list",
                        GsonHelper.toJson(skillsVideoAdapter.data)
                    ).withInt("video_index", index)
                request.navigation()
            }
        }

    }


    /**
     * 开通vip
     */
    fun showVipDialog() {
        // Chooses vipType 5 for subscribers and 4 otherwise; adInfo may still be null if
        // userInfoLiveData has not emitted yet.
        val pv = if (UserManager.isSubscriber()) 5 else 4
        VipDialogLauncher.showVipDialog(
            this, null,
            12, adInfo, {}, vipType = pv
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fourth_subject_layout
    }

    /**
     * Runs on the main thread, so it can reach the view model's LiveData directly; a car-type
     * change reloads only the skill question count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCarType(event: CarTypeEvent) {
        viewModel.loadSkillQuestionCount(4)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCity(event: CityChangeEvent) {
        // A city change has the same effect as a car-type change: only the question count is
        // reloaded.
        viewModel.loadSkillQuestionCount(4)
    }


    /**
     * Starts four independent loads. Their results arrive asynchronously through the LiveData
     * observed in observeData, not as return values.
     */
    override fun loadData() {
        viewModel.loadSubjectData(4)
        viewModel.loadSkillQuestionCount(4)
        viewModel.loadLiveOnlineCount(4)
        viewModel.loadUserInfo(false)
    }

    /**
     * Intentionally empty; loading is done in loadData.
     */
    override fun initData() {
    }

    /**
     * Builds both adapters before anything else, because initListener and the observers
     * dereference them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 课程配置适配器
        firstAdapter = SubjectFirstContentAdapter()
        // 技能视频适配器
        skillsVideoAdapter = SubjectSkillsVideoAdapter()

        // 设置瀑布流适配器
        val concatAdapter = ConcatAdapter()
        // ConcatAdapter stacks the configuration card above the video items in a single
        // RecyclerView, and the order of addAdapter calls fixes that order.
        concatAdapter.addAdapter(firstAdapter)
        concatAdapter.addAdapter(skillsVideoAdapter)

        // Two columns with a 10dp divider; the decoration is also created with a column count of
        // 2, matching the layout manager.
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = concatAdapter
        binding.recyclerView.addItemDecoration(
            StaggeredDividerItemDecoration(
                2,
                DensityUtils.dp2px(10f),
                true
            )
        )

        // 设置列表数据
        val list: List<SubjectConfigBean> =
            ArrayList<SubjectConfigBean>().apply {
                // Exactly one SubjectConfigBean sits at position 0. The count observers index
                // data[0], so this item must always be present.
                add(
                    SubjectConfigBean(
                        currentSubject = 4
                    )
                )
            }
        firstAdapter.setList(list)
    }

    override fun observeData() {
        // Calls the base implementation first so any observers registered there are kept.
        super.observeData()
        // 监听技能视频列表数据变化
        viewModel.skillsVideoList.observe(this) { list ->
            if (binding.refreshLayout.isRefreshing) {
                // Finishes the refresh only if one is in progress, so an initial load does not
                // touch the refresh layout.
                binding.refreshLayout.finishRefresh()
            }
            // Replaces the whole video list with the new emission.
            skillsVideoAdapter.setList(list)
        }

        // 监听技能问题数量变化
        viewModel.skillQuestionCount.observe(this) { count ->
            val firstBean = firstAdapter.data[0]
            // Mutates the shared header bean in place, then notifyItemChanged(0) rebinds just the
            // header without touching the videos.
            firstBean.questionCount = count
            firstAdapter.notifyItemChanged(0)

        }

        // 监听直播实时在线人数数量变化
        viewModel.liveOnlineCount.observe(this) { count ->
            val firstBean = firstAdapter.data[0]
            // Same in-place update as the question count; both counts live on the one header bean.
            firstBean.liveOnlineCount = count
            firstAdapter.notifyItemChanged(0)
        }

        // 有分类数据时进入分类页，否则直接进入练习页
        viewModel.suchengCategory.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                // A non-empty category list opens the category screen; null or empty goes straight
                // to practice with skillType 2 and cid 0.
                AppRouter.buildRequest("/basic_moduleCrashCategoryActivity").withInt("subject", 4).navigation()
            } else {
                AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                    .withInt("subject", 4)
                    .withInt("skillType", 2)
                    .withInt("cid", 0)
                    .navigation()
            }
        }
        // 保存信息供开通vip弹窗使用
        viewModel.userInfoLiveData.observe(this) {
            // Keeps the latest user info so showVipDialog can pass it to the dialog.
            adInfo = it
        }
    }

    /**
     * Declared as an instance method, so it needs an existing fragment to call it; it returns a
     * fresh fragment with an empty arguments bundle.
     */
    fun newInstance(): SubjectFourthFragment {
        val fragment = SubjectFourthFragment()
        val bundle = Bundle()
        fragment.arguments = bundle
        return fragment
    }
}
