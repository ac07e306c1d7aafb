/*
 * Shows skill videos for one subject in a two-column staggered grid, with pull-to-refresh and
 * paged load-more, fed by SubjectViewModel. loadData requests the first page, refresh resets
 * currentPage to 1, and load-more raises it before each fetch. A single list observer then uses
 * currentPage to choose between replacing and appending, and it ends load-more once the adapter
 * holds at least the reported total. Tapping a video opens the player route with the whole list
 * and the tapped position if the video is free or the user is VIP; otherwise it shows a VIP
 * dialog.
 */
package com.elnovik.mod_main.ui.skill

import android.os.Bundle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.bean.SkillsVideoBean
import app.bean.VipInfo
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity as BaseMvvmActivity
import com.elnovik.mod_base.utils.decoration.StaggeredDividerItemDecoration
import com.elnovik.mod_main.adapter.SubjectSkillsVideoAdapter
import com.elnovik.mod_main.databinding.ActivitySkillVideoBinding
import com.elnovik.mod_main.viewmodel.SubjectViewModel
import router.AppRouter
import user.UserManager
import util.DensityUtils
import util.GsonHelper
import app.vip.VipDialogLauncher

class SkillVideoActivity: BaseMvvmActivity<ActivitySkillVideoBinding, SubjectViewModel>() {
    /**
     * Starts at 1 and is replaced when autowiredInject in SkillVideoActivity__TheRouter__Autowired
     * finds a value; every fetch is made for this subject.
     */
    @JvmField
    var subject = 1

    /**
     * Page counter shared by the fetch calls and the observer; a value of 1 means the next result
     * replaces the list.
     */
    private var currentPage = 1

    private var vipPopup: VipInfo? = null

    /**
     * Created in initView, and initListeners and observeData both touch it, so initView must run
     * before either of them.
     */
    private lateinit var skillsVideoAdapter: SubjectSkillsVideoAdapter

    override fun inflateBinding(): ActivitySkillVideoBinding {
        return ActivitySkillVideoBinding.inflate(layoutInflater)
    }

    override fun initInjector() {
        AppRouter.inject(this)
    }

    override fun initListeners() {
        /**
         * 下拉刷新
         */
        binding.layoutSrl.setOnRefreshListener { refreshLayout -> refreshVideos(refreshLayout) }

        skillsVideoAdapter.loadMoreModule.setOnLoadMoreListener{loadMoreVideos()}

        //点击事件
        skillsVideoAdapter.setOnVideoClickListener{skillsVideoBean ->  onVideoItemClick(skillsVideoBean) }
    }

    /** 刷新视频*/
    private fun refreshVideos(refreshLayout: RefreshLayout) {
        currentPage = 1
        getViewModel().fetchSkillsVideos(subject,currentPage)
    }

    /** 更多视频*/
    private fun loadMoreVideos() {

        // 如果已经全部加载完毕，则直接return
        val currentStatus = skillsVideoAdapter?.loadMoreModule?.loadMoreStatus
        // Once the observer has called loadMoreEnd the status is End, and no further page is
        // requested.
        if (currentStatus == LoadMoreStatus.End) {
            return
        }

        // Incremented before fetching, for example from 2 to 3, so the observer sees a page above
        // 1 and appends the result.
        currentPage++
        getViewModel().fetchSkillsVideos(subject,currentPage)
    }

    /** 点击事件*/
    private fun onVideoItemClick(skillsVideoBean : SkillsVideoBean){
        // Keeps the position of the last item whose id matches, or 0 when none does; with ids [7,
        // 9, 4] and a tap on id 9 the index is 1.
        var index = 0
        for ((thisIndex, item) in skillsVideoAdapter.data.withIndex()) {
            if (item.id == skillsVideoBean.id) {
                index = thisIndex
            }
        }
        // An is_vip of 0 marks a free video; any other value requires the user to be VIP.
        if (skillsVideoBean.is_vip == 0||UserManager.instance.isVip()) {
            AppRouter.buildRequest("/basic_moduleSkillsVideoPlayActivity")
                .withString("video_list", GsonHelper.instance.toJson(skillsVideoAdapter.data))
                .withInt(
                    "video_index", index).navigation()
        } else {
            showVipDialog()
        }
    }

    private fun showVipDialog() {
        // Guests get dialog type 2 and logged-in users type 5.
        var vipDialogType = 2
        val isLoggedIn = UserManager.instance.isLoggedIn()
        if(isLoggedIn){
            vipDialogType = 5
        }

        VipDialogLauncher.instance.showVipDialog(activity = this, source = 12, vipInfo = vipPopup, onClose = {}, vipType = vipDialogType)
    }

    override fun initView(bundle: Bundle?) {

        setTitleText("技巧小视频")
        // RecyclerView设置
        skillsVideoAdapter = SubjectSkillsVideoAdapter()

        // Two vertical columns, matching the span count 2 given to the divider decoration below.
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = skillsVideoAdapter

        binding.recyclerView.addItemDecoration(StaggeredDividerItemDecoration(2, DensityUtils.instance.dp2px(10f), true))
    }

    override fun loadData() {
        showProgress()
        getViewModel().fetchSkillsVideos(subject)
        getViewModel().loadUserInfo(false)
    }


    override fun observeData() {
        super.observeData()


        //视频目录
        getViewModel().getSkillsVideoList().observe(this){ data->
            dismissLoading()
            if(binding.layoutSrl.isRefreshing){
                binding.layoutSrl.finishRefresh()
            }
            skillsVideoAdapter.loadMoreModule.loadMoreComplete()

            // Page 1 means a first load or a refresh, so the list is replaced; later pages are
            // appended, and data must then be non-null.
            if(currentPage == 1){
                skillsVideoAdapter.setList(data)
            }else{
                skillsVideoAdapter.addData(data!!)
            }

            // 核心逻辑，判断是否加载完全部数据
            val total = getViewModel().getSkillsVideoTotal().value
            // If no total has arrived, load-more is never ended. For example, with a total of 25
            // and 20 items loaded, load-more stays open; once another page brings the count to 25
            // or more, loadMoreEnd is called.
            if (total != null) {
                if (skillsVideoAdapter.data.size >= total) {
                    // 加载完全部数据
                    skillsVideoAdapter.loadMoreModule.loadMoreEnd()
                }
            }
        }
    }

}
