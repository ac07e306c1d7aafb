/*
 * Builds the subject-one home screen: one RecyclerView whose ConcatAdapter shows a single header
 * config item from firstAdapter, followed by a list of recommended skill videos. loadData starts
 * the view-model requests, and observeData writes their results either into the header bean at
 * index 0 or into the video adapter. Pull-to-refresh runs loadData again and ends when the video
 * list arrives. Click handlers open other screens through AppRouter, mostly with subject 1, and
 * some routes depend on the user's vip, guest or expired status. The event handlers and observers
 * rely on the adapters created in initView.
 */
package com.elnovik.mod_main.ui.subject

import ad.AdManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.bean.SkillsVideoBean
import app.bean.SubjectConfigBean
import app.bean.VipInfo
import com.elnovik.mod_base.base.mvvm.BaseMvvmFragment
import com.elnovik.mod_base.utils.decoration.StaggeredDividerItemDecoration
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.SkillCategory
import com.elnovik.mod_main.adapter.SubjectFirstContentAdapter
import com.elnovik.mod_main.adapter.SubjectSkillsVideoAdapter
import com.elnovik.mod_main.databinding.FragmentFirstSubjectLayoutBinding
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
 * 科目一
 */
class SubjectFirstFragment : BaseMvvmFragment<FragmentFirstSubjectLayoutBinding, SubjectViewModel>() {

    /* 内容适配器*/
    lateinit var firstAdapter: SubjectFirstContentAdapter

    /* 视频适配器*/
    lateinit var skillsVideoAdapter: SubjectSkillsVideoAdapter

    /**
     * Inflates with the fragment's own layoutInflater rather than the passed inflater, and
     * attaches to no parent, so group is ignored.
     */
    override fun onCreateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentFirstSubjectLayoutBinding {
        return FragmentFirstSubjectLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Because newInstance is an instance method, a caller needs an existing fragment to get a new
     * one; the new fragment carries an empty argument Bundle.
     */
    fun newInstance(): SubjectFirstFragment {
        val args = Bundle()
        val fragment = SubjectFirstFragment()
        fragment.arguments = args
        return fragment
    }


    /**
     * Holds the last VipInfo delivered by userInfoLiveData; it stays null until loadVipInfo
     * produces a value, and showVipDialog then passes null.
     */
    var dialogHandle: VipInfo? = null
    /**
     * vipType is 2 by default and becomes 5 when UserManager reports a new user; onClose does
     * nothing, so closing the dialog leaves the screen unchanged.
     */
    fun showVipDialog() {
        var resId = 2
        if (UserManager.isNewUser()) {
            resId = 5
        }
        VipDialogLauncher.showVipDialog(
            fragment = this,
            vipInfo = dialogHandle,
            source = 12,
            vipType = resId,
            onClose = {}
        )
    }

    /**
     * Returns true so the base class's lazy-loading path applies to this fragment.
     */
    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    /**
     * 事件绑定
     */
    override fun bindEvents() {
        // Refreshing re-runs all four loads, but only the skillsVideoList observer finishes the
        // refresh, so the indicator stays up until that list arrives.
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }

        // 内容点击事件
        firstAdapter.setClickListener {
            // Most branches record a click statistic before navigating; SKILL_LIVE, SKILL_SKILL,
            // ICON_SHORTHAND and SKILL_VIDEO_MORE navigate without one, and unlisted categories do
            // nothing.
            when (it) {
                SkillCategory.SKILL_LIVE           -> AppRouter.build("/basic_moduleSkillLiveActivity").withInt("subject", 1).navigation()
                SkillCategory.SKILL_SKILL          -> AppRouter.build("/basic_moduleSkillPracticeActivity")
                    .withInt("skillType", 1).withInt("subject", 1)
                    .navigation()

                // Non-vip users with the isCrashVip flag set go to the crash vip page; everyone
                // else triggers loadSuchengCategory, and the actual navigation happens later in
                // the suchengCategory observer.
                SkillCategory.SKILL_CRASH          -> {
                    viewModel.trackClickStatistics(8)
                    val isCrashVip = UserManager.adInfo().isCrashVip
                    if (!UserManager.isVip() && isCrashVip) {
                        AppRouter.build("/basic_moduleCrashVipActivity").withInt("subject", 1).navigation()
                    } else {
                        viewModel.loadSuchengCategory(1)
                    }
                }

                SkillCategory.SKILL_CLASS          -> {
                    viewModel.trackClickStatistics(10)
                    AppRouter.build("/basic_moduleCategoryListActivity").withInt("subject", 1).navigation()
                }

                SkillCategory.SKILL_SIMULATION     -> {
                    viewModel.trackClickStatistics(9)
                    AppRouter.build("/basic_moduleSimulationActivity").withInt("subject", 1).navigation()
                }

                SkillCategory.SKILL_WRONG          -> {
                    viewModel.trackClickStatistics(11)
                    AppRouter.build("/basic_moduleSkillWrongActivity").navigation()
                }

                SkillCategory.SKILL_REAL           -> {
                    viewModel.trackClickStatistics(12)
                    AppRouter.build("/basic_moduleSimulationRealActivity").withInt("subject", 1).navigation()
                }

                // Guest or expired users, or a false isHardVip flag, get ordinary practice with
                // skillType 7. Otherwise AdManager decides: if it allows ad 17, the inner flag
                // check runs again, and since the outer check saw it true, the vip hard-question
                // page opens unless adInfo() changed in between; if not, non-vip users go to the
                // vip center and vip users to renewal, both with VipResource 20.
                SkillCategory.SKILL_HARD           -> {
                    viewModel.trackClickStatistics(14)
                    val isHardVip = UserManager.adInfo().isHardVip
                    if (UserManager.isGuest() || UserManager.isExpired() || !isHardVip) {
                        AppRouter.build("/basic_moduleSkillPracticeActivity")
                            .withInt("subject", 1).withInt("skillType", 7)
                            .navigation()
                    } else {
                        val value = UserManager.adInfo().adList

                        if (AdManager.canShowAd(17, UserManager.isVip(), value)) {
                            if (!UserManager.adInfo().isHardVip) {
                                AppRouter.build("/basic_moduleSkillPracticeActivity")
                                    .withInt("subject", 1).withInt("skillType", 7)
                                    .navigation()
                            } else {
                                AppRouter.build("/basic_moduleVipHardQuestionActivity").withInt("subject", 1).navigation()
                            }
                        } else {
                            if (!UserManager.isVip()) {
                                AppRouter.build("/basic_moduleVipCenterActivity").withInt("VipResource", 20).navigation()
                            } else {
                                AppRouter.build("/basic_moduleVipRenewalActivity").withInt("VipResource", 20).navigation()
                            }
                        }
                    }
                }

                SkillCategory.SKILL_NEW            -> {
                    viewModel.trackClickStatistics(15)
                    AppRouter.build("/basic_moduleSkillPracticeActivity")
                        .withInt("subject", 1).withInt("skillType", 8)
                        .navigation()
                }

                // Guest or expired users fall back to practice with skillType 6; only other users
                // reach the secret page.
                SkillCategory.SKILL_TEST           -> {
                    viewModel.trackClickStatistics(13)
                    if (UserManager.isGuest() || UserManager.isExpired()) {
                        AppRouter.build("/basic_moduleSkillPracticeActivity")
                            .withInt("subject", 1).withInt("skillType", 6)
                            .navigation()
                    } else {
                        AppRouter.build("/basic_moduleSkillSecretActivity").withInt("subject", 1).navigation()

                    }
                }

                SkillCategory.ICON_SHORTHAND       -> {
                    AppRouter.build("/basic_moduleIconShorthandFirstActivity").navigation()
                }

                SkillCategory.SKILL_VIDEO_MORE     -> {
                    AppRouter.build("/basic_moduleSkillVideoActivity").withInt("subject", 1).navigation()
                }

                else                               -> {

                }
            }
        }

        //视频推荐点击事件
        skillsVideoAdapter.setClickListener{ skill ->
            var position = 0
            // Finds the clicked video's index by comparing ids; with duplicate ids the last match
            // wins, and with no match position stays 0. Every item is cast to SkillsVideoBean.
            skillsVideoAdapter.data.forEachIndexed { index, skillsVideoBean ->
                if ((skillsVideoBean as SkillsVideoBean).id == skill.id) {
                    position = index
                }
            }

            // A video with a non-zero is_vip blocks non-vip users with the vip dialog; otherwise
            // the whole list is sent as JSON with the clicked index, so the player gets every
            // video, not only the clicked one.
            if (skill.is_vip != 0 && !UserManager.isVip()) {
                showVipDialog()
            } else {
                AppRouter.build("/basic_moduleSkillsVideoPlayActivity")
                    .withString("video_list", GsonHelper.toJson(skillsVideoAdapter.data))
                    .withInt("video_index", position)
                    .navigation()
            }

        }
    }

    override fun onLoadFinished() {

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_first_subject_layout
    }

    /**
     * Car-type and city changes refresh only the question count for subject 1, on the main thread,
     * because the observer updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCarType(event: CarTypeEvent) {
        viewModel.loadSkillQuestionCount(1)  //驾照重新获取做题数量
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCity(event: CityChangeEvent) {
        viewModel.loadSkillQuestionCount(1)  //驾照重新获取做题数量
    }

    /**
     * 加载数据
     */
    override fun loadData() {
        // All four requests use subject 1; their results arrive through the LiveData observed in
        // observeData.
        viewModel.loadSkillsVideoList(1)
        viewModel.loadSkillQuestionCount(1)  //获取做题数量
        viewModel.loadLiveOnlineCount(1)  //获取直播人数
        viewModel.loadVipInfo(false)   //获取会员信息
    }

    override fun initView(savedInstanceState: Bundle?) {
        firstAdapter = SubjectFirstContentAdapter()
        skillsVideoAdapter = SubjectSkillsVideoAdapter()

        //加入合并适配器里面
        val concatAdapter = ConcatAdapter()
        concatAdapter.addAdapter(firstAdapter)
        concatAdapter.addAdapter(skillsVideoAdapter)

        binding.recyclerView.apply {
            // Two vertical staggered columns; the decoration uses the same span count of 2 and a
            // 10dp gap converted to pixels.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = concatAdapter
            val decoration = StaggeredDividerItemDecoration(2, DensityUtils.dp2px(10f), true)
            addItemDecoration(decoration)
        }
        //第一页加入数据
        val list = ArrayList<SubjectConfigBean>()
        list.add(SubjectConfigBean(currentSubject = 1))
        firstAdapter.setList(list)

    }


    /**
     * 观察数据
     */
    override fun observeData() {
        // Keeps any observers the base class sets up before adding this screen's own.
        super.observeData()
        //视频推荐
        viewModel.skillsVideoList.observe(this) {
            // The check keeps a first load, which is not a refresh, from calling finishRefresh.
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            skillsVideoAdapter.setList(it)
        }


        //做题数量
        viewModel.skillQuestionCount.observe(this) {
            // Mutates the seeded header bean directly and then redraws only item 0, so the header
            // shows the new count without resetting the list.
            val firstBean = firstAdapter.data[0] as SubjectConfigBean
            firstBean.questionCount = it
            firstAdapter.notifyItemChanged(0)
        }
        //直播人数
        viewModel.liveOnlineCount.observe(this) {
            // Same in-place update as the question count, so the two counts can arrive in either
            // order without overwriting each other.
            val firstBean = firstAdapter.data[0] as SubjectConfigBean
            firstBean.liveOnlineCount = it
            firstAdapter.notifyItemChanged(0)
        }

        //速成列表地址
        viewModel.suchengCategory.observe(this) {
            // A null or empty category list sends the user to practice with skillType 2 and cid 0;
            // any non-empty list opens the crash category page, and its contents are not passed
            // along.
            if (it.isNullOrEmpty()) {
                AppRouter.build("/basic_moduleSkillPracticeActivity").withInt("subject", 1).withInt("skillType", 2).withInt("cid", 0).navigation()
            } else {
                AppRouter.build("/basic_moduleCrashCategoryActivity").withInt("subject", 1).navigation()
            }
        }

        //Vip信息
        viewModel.userInfoLiveData.observe(this) {
            // Caches the latest vip info so that showVipDialog can hand it to the dialog.
            dialogHandle = it
        }
    }

}
