/*
 * Shows a two-column grid in which one fixed banner row is followed by explanation videos, both
 * served through a single ConcatAdapter. loadData asks SubjectViewModel for the videos, passing 2
 * as the subject argument, and also requests VIP info. A CarTypeEvent delivered on the main thread
 * reruns loadData. Observers fill the video list and keep the latest VipInfo, which the VIP dialog
 * uses. A tapped video either opens that dialog or is serialized to JSON and routed to the play
 * screen.
 */
package com.elnovik.mod_main.ui.subject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.bean.ExplanationVideoBean
import app.bean.SubjectBannerBean
import app.bean.VipInfo
import app.vip.VipDialogLauncher
import com.elnovik.mod_base.base.mvvm.BaseMvvmFragment
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.ExplanationVideoAdapter
import com.elnovik.mod_main.adapter.SubjectSecondContentAdapter
import com.elnovik.mod_main.databinding.FragmentSecondSubjectLayoutBinding
import com.elnovik.mod_main.viewmodel.SubjectViewModel
import user.UserManager
import event.CarTypeEvent
import util.GsonHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.AppRouter

class SubjectSecondFragment: BaseMvvmFragment<FragmentSecondSubjectLayoutBinding,SubjectViewModel>() {
    fun newInstance():SubjectSecondFragment{
        val args = Bundle()
        val fragment = SubjectSecondFragment()
        fragment.arguments = args
        return fragment
    }
    /**
     * All four of these are assigned in initView; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentAdapter: SubjectSecondContentAdapter
    private lateinit var videoAdapter: ExplanationVideoAdapter
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var gridLayoutManager:GridLayoutManager
    /**
     * Holds the latest value from userInfoLiveData. It stays null until the first emission and is
     * handed unchanged to the VIP dialog.
     */
    private var subjectInfo:VipInfo? =null
    override fun getLayoutId(): Int = R.layout.fragment_second_subject_layout

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshCarType(event: CarTypeEvent) {
        loadData()
    }

    override fun isLazyLoadEnabled(): Boolean = true

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSecondSubjectLayoutBinding = FragmentSecondSubjectLayoutBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        contentAdapter = SubjectSecondContentAdapter()
        videoAdapter = ExplanationVideoAdapter()
        // contentAdapter is added first, so its single banner row is position 0 and the videos
        // start at position 1.
        concatAdapter = ConcatAdapter().apply {
            addAdapter(contentAdapter)
            addAdapter(videoAdapter)
        }

        gridLayoutManager = GridLayoutManager(requireContext(),2)

        binding.list.layoutManager = gridLayoutManager
        binding.list.adapter = concatAdapter
        val newData = mutableListOf<SubjectBannerBean>().apply {
            add(SubjectBannerBean(R.mipmap.ic_subject_second_default_banner,"科目二考试项目"))
        }
        contentAdapter.setList(newData)
    }

    override fun setVideoClickListener() {
        // The tapped position is shifted down by one before indexing the video data, so p of 1
        // reads data[0]. A logged-out user tapping a video with is_vip 1 and is_trysee 0 gets the
        // dialog. With is_trysee 1, or once logged in, the video opens whatever the flags are.
        videoAdapter.setOnItemClick { p ->
            var bean = videoAdapter.data[p -1] as ExplanationVideoBean
            //未登录，显示VIP弹窗
            if (!UserManager.isLogin() && bean.is_vip != 0 && bean.is_trysee != 1) {
                showVipDialog()
                return@setOnItemClick
            }

            AppRouter.build("/basic_moduleExplanationVideoPlayActivity")
                .withString("video_result", GsonHelper.toJson(bean))
                .navigation()
        }
    }

    private fun showVipDialog() {
        // vipType is 5 for special VIP users and 2 otherwise; source is fixed at 8.
        var desc = if (UserManager.isSpecialVip()) 5 else 2
        VipDialogLauncher.showVipDialog(
            fragment = this@SubjectSecondFragment,
            source = 8,
            vipInfo = subjectInfo,
            onClose = {},
            vipType = desc
        )
    }

    override fun loadData() {
        val uuid = UserManager.getUserInfo().getUserId()
        viewModel.getSubjectList(uuid,2)
        viewModel.getLoadVipInfo(false)
    }

    override fun onVisibleLazy() {

    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.subject23ExplanationVideos.observe(this){
            videoAdapter.setList(it)
            // Every emission replaces the video list and installs a new lookup. Position 0 spans
            // both of the 2 columns and every other position takes 1, so positions 1 and 2 share a
            // row.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if(position == 0){
                        2
                    }else{
                        1
                    }
            }
        }
        viewModel.userInfoLiveData.observe(this){
            subjectInfo = it
        }
    }
}
