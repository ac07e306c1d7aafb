/*
 * Builds a learning page for subject 5 as a two-column staggered list that joins a single header
 * of entry tiles with a list of skill-explanation videos. loadData sends four independent
 * view-model requests, and the observers in observeData write the returned counts into the
 * header's only item and fill the video list. Tile clicks route to activities by category, and
 * some of those routes depend on VIP state read from UserManager. Video clicks either open a VIP
 * dialog or start the player with the whole list serialized. Both adapters are created in
 * initView, so the listeners and count updates rely on it having run first.
 */
package com.elnovik.mod_main.ui.subject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.bean.SkillsVideoBean
import app.bean.SubjectConfigBean
import app.bean.VipInfo
import app.vip.VipDialogLauncher
import com.elnovik.mod_base.base.mvvm.BaseMvvmFragment
import com.elnovik.mod_base.utils.decoration.StaggeredDividerItemDecoration
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.SkillCategory
import com.elnovik.mod_main.adapter.SubjectFirstContentAdapter
import com.elnovik.mod_main.adapter.SubjectSkillsVideoAdapter
import com.elnovik.mod_main.databinding.FragmentFullLearningLayoutBinding
import com.elnovik.mod_main.viewmodel.SubjectViewModel
import event.CarTypeEvent
import event.CityChangeEvent
import ad.AdManager
import util.DensityUtils
import util.GsonHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.AppRouter
import user.UserManager

class FullLeaningFragment :
    BaseMvvmFragment<FragmentFullLearningLayoutBinding, SubjectViewModel>() {


    /**
     * Holds exactly one SubjectConfigBean, seeded in initView, and the question and live counts
     * are written into that item at position 0.
     */
    private lateinit var firstAdapter: SubjectFirstContentAdapter      // 第一种样式
    private lateinit var skillsVideoAdapter: SubjectSkillsVideoAdapter //  技巧讲解视频

    // 用户当前VIP等级信息  弹窗提示
    private var latestState: VipInfo? = null


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFullLearningLayoutBinding {
        return FragmentFullLearningLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Returns a new fragment with an empty argument bundle; since it is a member function, it
     * needs an existing instance to be called on.
     */
    fun newInstance(): FullLeaningFragment {
        val args = Bundle()
        val fragment = FullLeaningFragment()
        fragment.arguments = args
        return fragment
    }

    override fun onFirstVisible() {
    }

    override fun initListeners() {
        // Pull-to-refresh reruns every request in loadData; the refresh spinner is closed only in
        // showSkillVideos, when the video list emits.
        binding.refreshLayout.setOnRefreshListener { loadData() }

        firstAdapter.setClickListener { type ->
            onSkillItemClick(type)
        }

        skillsVideoAdapter.setVideoClickListener { item -> onSkillVideoClick(item) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCarType(event: CarTypeEvent) {
        // A car-type change reloads only the question count for subject 5, not the config, live
        // count or videos.
        viewModel.loadSkillQuestionCount(5)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCity(event: CityChangeEvent) {
        viewModel.loadSkillQuestionCount(5)
    }

    override fun usesEventBus(): Boolean = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_full_learning_layout
    }

    override fun loadData() {
        // The results come back only through the observers registered in observeData, not as
        // return values.
        viewModel.loadSubjectConfig(subject =  5)
        viewModel.loadSkillQuestionCount(5)
        viewModel.loadLiveOnlineCount(5)
        viewModel.loadVipList(false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        firstAdapter = SubjectFirstContentAdapter()
        skillsVideoAdapter = SubjectSkillsVideoAdapter()

        val adapter = ConcatAdapter(firstAdapter, skillsVideoAdapter)

        binding.recyclerView.apply {
            // Uses two spans; LinearLayout.VERTICAL has the same value as the layout manager's own
            // VERTICAL constant.
            layoutManager = StaggeredGridLayoutManager(2, LinearLayout.VERTICAL)
            this.adapter = adapter
            addItemDecoration(StaggeredDividerItemDecoration(2, DensityUtils.dp(10f), true))
        }

        // Seeds the header with one item so that data[0] exists when updateQuestionCount or
        // updateLiveOnlineCount runs; with an empty list, that index access would throw.
        val list = mutableListOf<SubjectConfigBean>()
        list.add(SubjectConfigBean(currentSubject = 5))
        firstAdapter.setList(list)
    }

    override fun observeData() {
        super.observeData()
        viewModel.skillsVideoList.observe(this) { showSkillVideos(it) }
        viewModel.skillQuestionCount.observe(this) { updateQuestionCount(it) }
        viewModel.liveOnlineCount.observe(this) { updateLiveOnlineCount(it) }

        // Fires after loadSuchengCategory, which the crash tile triggers, and picks either the
        // practice page or the category page.
        viewModel.suchengCategory.observe(this) { openCrashOrPractice(it) }
        viewModel.userInfoLiveData.observe(this) { setCurrentState(it) }
    }



    private fun onSkillItemClick(type: SkillCategory) {
        when (type) {
            SkillCategory.SKILL_CRASH -> {
                viewModel.trackClickStatistics(8)
                val canView = UserManager.vipInfo.hasCrashAccess()
                // A non-VIP user with crash access opens the crash VIP page, while every other
                // user has the categories loaded, and openCrashOrPractice then decides where to
                // go.
                if (UserManager.isVip() || !canView) {
                    viewModel.loadSuchengCategory(5)
                } else {
                    AppRouter.buildRequest("/basic_moduleCrashVipActivity").withInt("subject",5).navigation()
                }
            }
            SkillCategory.ICON_SHORTHAND -> {
                AppRouter.buildRequest("/basic_moduleIconShorthandFirstActivity").navigation()
            }
            SkillCategory.SKILL_SKILL -> {
                AppRouter.buildRequest("/basic_moduleSkillPracticeActivity").withInt("skillType",1).withInt("subject",5).navigation()
            }
            SkillCategory.SKILL_REAL -> {
                viewModel.trackClickStatistics(12)//实景
                AppRouter.buildRequest("/basic_moduleSimulationRealActivity").withInt("subject",5).navigation()

            }
            SkillCategory.SKILL_SIMULATION -> {
                viewModel.trackClickStatistics(9)
                AppRouter.buildRequest("/basic_moduleSimulationActivity").withInt("subject",5).navigation()

            }
            SkillCategory.SKILL_WRONG -> {
                viewModel.trackClickStatistics(11)
                AppRouter.buildRequest("/basic_moduleSkillWrongActivity").navigation()

            }
            SkillCategory.SKILL_HARD -> {
                viewModel.trackClickStatistics(14)
                val canTestDifficult =
                    UserManager.vipInfo.hasHardAccess()
                // Trial, expired or no-hard-access users get practice with skillType 7. Otherwise,
                // ad slot 17 is checked: passing it opens the VIP hard-question page, and failing
                // it sends non-VIP users to the VIP center and VIP users to renewal, both with
                // VipResource 20.
                if (UserManager.isTrial() || UserManager.isExpired() || !canTestDifficult) {
                    AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                        .withInt("subject", 5)
                        .withInt("skillType", 7)
                        .navigation()
                } else if (AdManager.checkAdAccess(
                        17,
                        UserManager.isVip(),
                        UserManager.vipInfo.adList
                    )
                ) {
                    if (!UserManager.vipInfo.hasHardAccess()) {
                        AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                            .withInt("subject", 5).withInt("skillType", 7).navigation()
                    } else {
                        AppRouter.buildRequest("/basic_moduleVipHardQuestionActivity")
                            .withInt("subject", 5)
                            .navigation()
                    }
                } else {
                    if (!UserManager.isVip()) {
                        AppRouter.buildRequest("/basic_moduleVipCenterActivity")
                            .withInt("VipResource", 20).navigation()
                    } else {
                        AppRouter.buildRequest("/basic_moduleVipRenewalActivity")
                            .withInt("VipResource", 20).navigation()
                    }
                }
            }
            SkillCategory.SKILL_TEST -> {
                viewModel.trackClickStatistics(13)
                // Trial or expired users get the practice page with skillType 6; all other users
                // open the secret-skill page.
                if (UserManager.isTrial() || UserManager.isExpired()) {
                    AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                        .withInt("subject", 5)
                        .withInt("skillType", 6)// 跳转到暗藏机关类型
                        .navigation()
                } else {
                    AppRouter.buildRequest("/basic_moduleSkillSecretActivity")
                        .withInt("subject", 5)
                        .navigation()
                }
            }
            SkillCategory.SKILL_CLASS -> {
                viewModel.trackClickStatistics(10)
                AppRouter.buildRequest("/basic_moduleCategoryListActivity")
                    .withInt("subject",5)
                    .navigation()
            }
            SkillCategory.SKILL_NEW -> {
                viewModel.trackClickStatistics(15)
                // skillType = 8 为新题专区的标识
                AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                    .withInt("subject", 5)
                    .withInt("skillType", 8)
                    .navigation()
            }
            SkillCategory.SKILL_LIVE -> {
                AppRouter.buildRequest("/basic_moduleSkillLiveActivity")
                    .withInt("subject", 5).navigation()
            }
            SkillCategory.SKILL_VIDEO_MORE -> {
                // 跳转到视频专区 列表页面
                AppRouter.buildRequest("/basic_moduleSkillVideoActivity")
                    .withInt("subject",5).navigation()
            }
            else -> {}
        }
    }

    /**
     * 技巧讲解视频列表 Item 点击事件处理
     */
    private fun onSkillVideoClick(item: SkillsVideoBean) {
        // 判断用户是否需要开通VIP
        var videoIndex = 0
        // Finds the clicked video's position by id. If ids repeat, the last match wins, and if
        // there is no match, the index stays 0.
        val datas = skillsVideoAdapter.data
        datas.forEachIndexed { index, bean ->
            if (bean.id == item.id){
                videoIndex = index
            }
        }
        // A video with a nonzero is_vip is blocked only for non-VIP users. Otherwise, the player
        // receives the whole adapter list as JSON plus the index, so it can move between videos.
        if (item.is_vip != 0 && !UserManager.isVip()){
            showVipPrompt()
        }else{
            AppRouter.buildRequest("/basic_moduleSkillsVideoPlayActivity")
                .withString("video_list", GsonHelper.toJson(datas))
                .withInt("video_index",videoIndex)
                .navigation()
        }
    }


    private fun updateQuestionCount(count:Int?){
        val subjectInfo = firstAdapter.data[0]
        // A null emission throws here because of the non-null assertion; notifyItemChanged(0) then
        // redraws only the header item.
        subjectInfo.questionCount = count!!
        firstAdapter.notifyItemChanged(0)
    }
    private fun updateLiveOnlineCount(count:Int?){
        val subjectInfo = firstAdapter.data[0]
        subjectInfo.liveOnlineCount = count!!
        firstAdapter.notifyItemChanged(0)

    }

    private fun showSkillVideos(result: List<SkillsVideoBean>?) {
        // Finishes the refresh only when one is running, so the first load does not touch the
        // indicator.
        if (binding.refreshLayout.isRefreshing()){
            binding.refreshLayout.finishRefresh() // 结束刷新
        }
        // Replaces the whole video list with the result, including when the result is null.
        skillsVideoAdapter.setList(result)
    }

    /**
     *  速成分类为空时进入练习页，否则进入速成分类页
     */
    private fun openCrashOrPractice(list: List<*>?) {
        // A null or empty category list goes to practice with skillType 2 and cid 0. Any non-empty
        // list opens the crash category page.
        if (list.isNullOrEmpty()) {
            AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                .withInt("subject",5).withInt("skillType",2)
                .withInt("cid",0)
                .navigation()
        }else{
            AppRouter.buildRequest("/basic_moduleCrashCategoryActivity")
                .withInt("subject",5)
                .navigation()
        }
    }

    private fun setCurrentState(state: VipInfo?) {
        latestState = state
    }

    /**
     * 未开通VIP 弹框提示去开通VIP
     */
    fun showVipPrompt() {
        // Refreshes the user before showing the dialog. The dialog gets latestState, which may
        // still be null, along with source 12 and vipType 5.
        UserManager.refresh()
        VipDialogLauncher.showVipDialog(
            fragment = this,
            source = 12,
            vipInfo = latestState,
            onClose = ::noOp,
            vipType = 5
        )
    }

    /**
     * Passed as onClose so that closing the VIP dialog does nothing.
     */
    private fun noOp() {
    }
}
