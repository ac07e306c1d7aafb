/*
 * Shows a bottom-anchored dialog with a two-column grid of live rooms and decides what a tap on a
 * room does. A free room, or any room for a logged-in user, goes straight to itemClickListener and
 * the dialog closes. A logged-out tap on a room whose is_vip is non-zero instead opens a
 * reward-video dialog or the VIP dialog. VIP data arrives from vipViewModel's userInfoLiveData
 * into vipInfo. The caller must set items, pendingItem and the callbacks before the view is
 * created.
 */
package com.elnovik.mod_main.widget.dialog

import ad.AdManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.bean.LiveRoomBean
import app.bean.VipInfo
import com.elnovik.mod_base.R
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.utils.decoration.GridItemDecoration
import com.elnovik.mod_main.adapter.LiveListAdapter
import com.elnovik.mod_main.databinding.DialogLiveListBinding
import com.elnovik.mod_main.viewmodel.BaseVipViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import user.UserManager
import util.DensityUtils
import app.vip.VipDialogLauncher

class LiveListDialog : DialogFragment() {
    lateinit var mBinding: DialogLiveListBinding
    /**
     * Read once in setupRecyclerView, so later changes to this list are not pushed to the adapter.
     */
    var items: ArrayList<LiveRoomBean>? = null
    var itemClickListener: ((LiveRoomBean) -> Unit)? = null
    var dismissCallback: (() -> Unit)? = null
    var pendingItem: LiveRoomBean? = null
    var vipViewModel: BaseVipViewModel? = null
    /**
     * Null until the view model delivers data; onItemClick uses that to choose between requesting
     * a load and opening the VIP dialog.
     */
    var vipInfo: VipInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogLiveListBinding.inflate(LayoutInflater.from(context))
        // Scoped to this dialog, so each dialog instance gets its own VIP state.
        vipViewModel = ViewModelProvider(this)[BaseVipViewModel::class.java]
        return mBinding.getRoot()
    }

    override fun onStart() {
        super.onStart()
        // The window only exists by onStart; this makes it full width, content height and pinned
        // to the bottom.
        dialog!!.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomDialogAnimation)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The first tap dismisses the dialog, and the flag ignores repeat taps for the next 600
        // ms.
        var isSingleClick = false
        mBinding.ivClose.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                dismissAllowingStateLoss()
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
        // 设置标题
        pendingItem?.let {
            mBinding.tvTitle.text = "正在观看：${it.title}"
        }
        vipViewModel?.userInfoLiveData?.observe(this) { onVipChanged(it) }

        // 加载VIP信息
        if (!UserManager.isLogin()) {
            // Preloads VIP info for logged-out users so vipInfo is likely set before a gated room
            // is tapped.
            vipViewModel?.loadVipInfo(false)
        }
    }


    private fun onVipChanged(info: VipInfo?) {
        vipInfo = info
        // Always caches the data, but opens the VIP dialog only while loadingLiveData is currently
        // true.
        if (vipViewModel?.loadingLiveData?.value == true) {
            showVipDialog()
        }
    }

    private fun setupRecyclerView() {
        val adapter = LiveListAdapter()
        adapter.setList(this.items)

        mBinding.rvList.apply {
            this.adapter = adapter
            layoutManager = GridLayoutManager(context, 2)
            // Added only when none exist, so spacing is not doubled if setup runs again on the
            // same list.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridItemDecoration(
                        2,
                        DensityUtils.dpToPx(9f),
                        DensityUtils.dpToPx(10f)
                    )
                )
            }
        }
        adapter.setClickCallback { pos -> onItemClick(adapter, this, pos) }
    }

    private fun onItemClick(
        adapter: LiveListAdapter,
        dialog: LiveListDialog,
        i: Int
    ) {
        val item = adapter.getItem(i)
        // For example, with is_vip = 1 a logged-out user is gated, while a logged-in user passes
        // straight through.
        if (!UserManager.isLogin() && item.is_vip != 0) {
            //广告
            val configBeanAdBannerList =
                UserManager.getConfig().getAdList()
            val canShowAd = AdManager.canShowAd(
                22,
                UserManager.isLogin(),
                configBeanAdBannerList
            )
            if (canShowAd) {
                showRewardVideoDialog(item)
            } else {
                // With no cached info, a load is requested and its result comes back through
                // onVipChanged.
                if (vipInfo == null) {
                    vipViewModel?.loadVipInfo(true)
                } else {
                    showVipDialog()
                }
            }
        } else {
            itemClickListener?.invoke(item)
            dismissAllowingStateLoss()
        }
    }

    fun showRewardVideoDialog(item: LiveRoomBean) {
        val configBeanAdBannerList = UserManager.getConfig().getAdList()
        // Checked again here because this public method can be called without going through
        // onItemClick.
        val canShowAd = AdManager.canShowAd(22, UserManager.isLogin(), configBeanAdBannerList)
        if (canShowAd) {
            val adBean = AdManager.findAd(22, configBeanAdBannerList)
            adBean?.let {
                MainScope().launch {
                    // config_value is taken as seconds, so "3" waits 3000 ms; a non-numeric value
                    // makes toInt throw.
                    delay(it.config_value.toInt() * 1000L)
                    val rewardVideoDialog = RewardVideoDialog()
                    rewardVideoDialog.vipResource = 38
                    rewardVideoDialog.buttonText = "免费观看视频"
                    val builder = SpannableString("尊敬的用户您好，内容整理不易，请看一个广告支持一下，广告看完就能继续免费观看技巧讲解。并且观看广告时还需进行以下3步操作：")
                    // Colors the first 61 characters, and the keyword span below is layered over
                    // part of that range.
                    builder.setSpan(
                        ForegroundColorSpan(0xFFAA6436.toInt()),
                        0,
                        61,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val keyword = "免费观看技巧讲解"
                    val start = builder.indexOf(keyword)
                    // indexOf returns -1 when the keyword is absent, and then no second span is
                    // added.
                    if (start != -1) {
                        builder.setSpan(
                            ForegroundColorSpan(0xFFFE461E.toInt()),
                            start,
                            start + keyword.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    rewardVideoDialog.closeCallback = { noOp() }
                    rewardVideoDialog.confirmCallback = { unlockItem(item) }
                    rewardVideoDialog.message = builder
                    DialogFragmentHelper.showInFragment(rewardVideoDialog, this@LiveListDialog)
                }
            }
        }
    }

    private fun noOp() {

    }

    private fun unlockItem(item: LiveRoomBean) {
        // Clearing is_vip on the shared item lets later taps on it pass the gate; dismissCallback
        // is called only on this path, not on a normal tap.
        UserManager.getConfig().reportRewardVideo(item.id)
        item.is_vip = 0
        this.itemClickListener?.invoke(item)
        dismissCallback?.invoke()
        dismissAllowingStateLoss()
    }

    fun showVipDialog() {
        // vipInfo is passed as it is and may still be null.
        VipDialogLauncher.showVipDialog(this, source = 2, vipInfo = vipInfo, onClose = { noOp() })
    }

}
