/*
 * Shows skill videos as a vertical pager, one video per page. The router fills videoListJson and
 * currentPosition. initData parses the JSON into beans, hands them to the RefreshHelper and
 * scrolls to the start index. The pager listener starts the player in the first attached child,
 * opens the VIP center for a locked item when the user is not logged in, and releases all players
 * in some cases. The lifecycle callbacks pause, resume and release the shared Jzvd playback.
 */
package com.elnovik.mod_main.ui.skill

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bean.SkillsVideoBean
import refresh.OnViewPagerListener
import app.vip.RefreshHelper
import cn.jzvd.Jzvd
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.therouter.router.Autowired
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity as BaseMvvmActivity
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.SkillsVideoPlayAdapter
import com.elnovik.mod_main.databinding.ActivitySkillsVideoPlayLayoutBinding
import com.elnovik.mod_main.helper.ViewPagerLayoutManager
import com.elnovik.mod_main.widget.video.JzvdStdDyProView
import user.UserManager
import util.GsonHelper
import router.AppRouter

class SkillVideoPlayActivity : BaseMvvmActivity<ActivitySkillsVideoPlayLayoutBinding, BaseViewModel>() {
    private lateinit var videoAdapter: SkillsVideoPlayAdapter
    /**
     * Stays null until initVideoAdapter runs, and the safe call in initData skips setData in that
     * case.
     */
    private var videoPager: RefreshHelper<SkillsVideoBean, BaseViewHolder>? = null

    //视频播放列表
    @Autowired(name = "video_list")
    @JvmField
    var videoListJson: String = ""

    //当前播放位置
    @Autowired(name = "video_index")
    @JvmField
    var currentPosition: Int = 0

    override fun initListener() {
    }

    // 创建页面的视图绑定
    override fun createViewBinding(): ActivitySkillsVideoPlayLayoutBinding {
        return ActivitySkillsVideoPlayLayoutBinding.inflate(layoutInflater)
    }

    override fun initImmersion() {
        // initData reads the injected fields, so values arrive only if this injection runs before
        // initData, and otherwise the defaults stay.
        AppRouter.instance.injectTarget(this)
    }

    override fun onPause() {
        super.onPause()
        // Jzvd works through static state, so this acts on the player that is currently playing,
        // not on a single view.
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player so that playback does not continue after the screen is gone.
        Jzvd.releaseAllVideos()
    }

    /**
     * 加载视频列表Adapter
     */
    private fun initVideoAdapter() {
        videoAdapter = SkillsVideoPlayAdapter()
        val layoutManager = ViewPagerLayoutManager(this, RecyclerView.VERTICAL)
        // Wraps the refresh layout, the list and the adapter, and attaches the paging layout
        // manager so each item takes a full page.
        videoPager = RefreshHelper<SkillsVideoBean, BaseViewHolder>(
            this,
            mBinding.layoutSrl,
            mBinding.recyclerView,
            videoAdapter
        ).apply {
            //绑定LayoutManager
            attachLayoutManager(layoutManager)
        }
        layoutManager.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onPageSelected(isNext: Boolean, position: Int) {
                // Stops all playback only when the reported page is the one that currentPosition
                // still points to.
                if (currentPosition == position) {
                    Jzvd.releaseAllVideos()
                }
            }

            override fun onPageInit() {
                // Starts the first video once the first page is laid out.
                resetVideoPlayer()
            }

            override fun onPageChanged(position: Int, isNext: Boolean) {
                // Ignores repeated or out-of-range pages. For example, with 5 items, position 5
                // returns early and currentPosition is unchanged.
                if ((currentPosition == position) || (position < 0) || (position >= videoAdapter.data.size)) return

                currentPosition = position
                // currentPosition has already moved to the locked page here. The early return
                // sends the user to the VIP center with source 12 and skips playback.
                if (!UserManager.instance.isLogin()
                    && videoAdapter.data[currentPosition].is_vip != 0
                ) {
                    AppRouter.buildRequest("/basic_moduleVipCenterActivity")
                        .withInt("VipResource", 12)
                        .navigation()
                    return
                }
                resetVideoPlayer()
            }
        })

        mBinding.recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            override fun onChildViewDetachedFromWindow(view: View) {
                val jzvd = view.findViewById<Jzvd>(R.id.video_player)
                // Releases only when the detached child holds the URL that is playing now and that
                // player is not fullscreen, so fullscreen playback survives view recycling.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) && (Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN)) {
                    Jzvd.releaseAllVideos()
                }
            }
        })
    }

    /**
     * 重置视频对象
     */
    private fun resetVideoPlayer() {
        // Treats child 0 as the visible page, which holds while each page fills the screen. A
        // missing view or a wrong view type is swallowed, and nothing plays.
        if (mBinding.recyclerView.getChildAt(0) != null) {
            try {
                val itemView = mBinding.recyclerView.getChildAt(0)
                val jzVideoPlayerStandard =
                    itemView.findViewById<View>(R.id.video_player) as JzvdStdDyProView
                jzVideoPlayerStandard.startVideo()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 获取从视频列表中的数据
     */
    override fun initData() {
        // Parses the injected JSON array into a list of beans.
        val list = GsonHelper.instance.fromJson(
            videoListJson,
            Array<SkillsVideoBean>::class.java,
        ).toList()
        videoPager?.setData(list, false)
        // Scrolls only for a valid index. For example, with 3 items, index 3 is skipped and the
        // list stays at the top.
        if (videoAdapter.data.isNotEmpty() && currentPosition >= 0 && currentPosition < videoAdapter.data.size) {
            mBinding.recyclerView.scrollToPosition(currentPosition)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initVideoAdapter()
    }
}
