/*
 * Runs a live-lesson room: it plays the selected room's video stream with Jzvd, shows the teacher,
 * viewer avatars, a rolling comment feed and a non-VIP offer countdown, and may show an
 * interstitial ad on start. The view model is the data source: initData hands it the injected
 * course type, and registerObservers reacts to what it returns. The first live list picks the
 * room, its player and teacher panel, while later sends, likes and reports go back to the view
 * model keyed by that room's id. State shared across callbacks is currentLive, liveList and
 * rollContentList, and two Timers update the UI until onDestroy saves the play position and
 * cancels them.
 */
package com.elnovik.mod_main.ui.skill

import ad.AdManager
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.bean.LiveRoomBean
import bean.RollContentBean
import app.bean.VipInfo
import cn.jzvd.Jzvd
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.ktx.singleClick
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.LiveAvatarAdapter
import com.elnovik.mod_main.adapter.LiveRollContentAdapter
import com.elnovik.mod_main.databinding.ActivitySkillLiveBinding
import com.elnovik.mod_main.viewmodel.SkillLiveViewModel
import com.elnovik.mod_main.widget.dialog.LiveListDialog
import com.elnovik.mod_main.widget.dialog.ReportDialog
import com.elnovik.mod_main.widget.dialog.RewardVideoDialog
import com.elnovik.mod_main.widget.dialog.ShareReportDialog
import event.LiveCloseEvent
import event.VipRefreshEvent
import app.image.ImageLoader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import media.MediaSource
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import player.VideoCacheHelper
import app.sdk.ShareHelper
import user.UserManager
import util.ToastUtil
import app.vip.VipDialogLauncher
import java.util.Timer
import java.util.TimerTask
import util.DensityUtils
import kotlinx.coroutines.delay

class SkillLiveActivity : BaseViewMvvmActivity<ActivitySkillLiveBinding, SkillLiveViewModel>() {
    /**
     * Room whose video is playing. It stays null until the live list arrives or the user picks
     * one, and while it is null, send, like and report calls to the view model are skipped.
     */
    private var currentLive: LiveRoomBean? = null
    private var rollAdapter: LiveRollContentAdapter? = null

    /**
     * Filled by the user-info observer and passed to the VIP dialog. A null value there makes the
     * VIP click path load it first.
     */
    private var vipInfo: VipInfo? = null
    private var avatarAdapter: LiveAvatarAdapter? = null
    /**
     * Set from outside through setRewardDialog. It is dismissed when payment succeeds or when the
     * live list dialog closes.
     */
    private var rewardDialog: RewardVideoDialog? = null
    private var countdownTimer: Timer? = null
    private var pollingTimer: Timer? = null


    /**
     * Filled from the "subject" route extra by TheRouter.inject in initView, then forwarded to the
     * view model in initData.
     */
    @JvmField
    @Autowired(name = "subject")
    var courseType: Int = 0
    /**
     * Replaced wholesale by the live list observer and handed to LiveListDialog. Entries whose ids
     * are in the stored course list get is_vip cleared.
     */
    private var liveList = arrayListOf<LiveRoomBean>()
    /**
     * Replaced by the roll content observer and prepended to by the local echo of sent messages.
     * The polling timer pushes whatever list this currently references into the adapter.
     */
    private var rollContentList = arrayListOf<RollContentBean>()

    /**
     * Counts down an hour on a background Timer that fires immediately and then every second. The
     * first tick turns 3600 into 3599, showing "59" in tvHour (minutes) and "59" in tvMinute
     * (seconds). After 3600 ticks, the next tick cancels the timer and hides the offer.
     */
    private fun startCountdown() {
        var timeLeft = 3600

        // The Ref lets the TimerTask cancel the very Timer that runs it. The field copy lets
        // onDestroy cancel it too.
        val timerRef = Ref.ObjectRef<Timer?>()
        timerRef.element = Timer()
        countdownTimer = timerRef.element

        timerRef.element!!.schedule(object : TimerTask() {
            override fun run() {
                // Timer callbacks run off the main thread, so every view change is posted to the
                // UI thread.
                runOnUiThread {
                    if (timeLeft > 0) {
                        timeLeft--
                        val minutes = timeLeft / 60
                        val seconds = timeLeft % 60

                        binding.llOffer.setVisibility(View.VISIBLE)
                        binding.tvHour.setText(String.format("%02d", minutes))
                        binding.tvMinute.setText(String.format("%02d", seconds))
                    } else {
                        // 倒计时结束，取消定时器
                        timerRef.element?.cancel()
                        binding.llOffer.setVisibility(View.GONE)
                    }
                }
            }
        }, 0L, 1000L)
    }

    /**
     * Shows an interstitial only when all three checks pass: AdManager reports the position open
     * for the user's VIP state, the stored ad switch is on, and an ad bean exists for that
     * position. Otherwise it does nothing.
     */
    fun maybeShowAd(adPos: Int, adClickPos: Int) {
        val adList = UserManager.getStorage().getAdList()
        if (AdManager.isAdOpen(
                adPos,
                UserManager.isVip(),
                adList
            )
        ) {
            if (UserManager.getStorage().isAdEnabled()) {
                val adBean = AdManager.getAd(adPos, adList)
                if (adBean != null) {
                    // showInsertAd is called from a coroutine on the main scope.
                    MainScope().launch {
                        AdManager.showInsertAd(this@SkillLiveActivity, adBean, adClickPos)
                    }
                }
            }
        }
    }

    /**
     * Share asks the view model for a link; the share-link observer then opens the WeChat share.
     * Report opens the report dialog.
     */
    fun showShareDialog() {
        ShareReportDialog().apply {
            onShareClick = {
                viewModel.requestShareLink()
            }
            onReportClick = {
                showReportDialog()
            }
        }.also {
            DialogFragmentHelper.showInBaseActivity(it, this)
        }
    }

    fun showVipDialog() {
        // The onClose callback is intentionally empty, so closing the dialog changes nothing here.
        VipDialogLauncher.showVipDialog(
            activity = this,
            source = 2,
            vipInfo = vipInfo,
            onClose = {


            },
            titleStr = "立即开通，解锁所有直播间"
        )
    }


    /**
     * Focuses the input and opens the keyboard. The layout listener from addLayoutListener then
     * lifts the bottom bar and shows the send button.
     */
    fun setupCommentClick() {

        binding.llCommentDown.singleClick(600L) {
            binding.etSend.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etSend, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Minutes are not capped at 59: 125 gives "02:05" and 3725 gives "62:05".
     */
    fun formatDuration(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    fun getRewardDialog(): RewardVideoDialog? {
        return rewardDialog
    }

    override fun isLogEnabled(): Boolean {
        return true
    }

    override fun inflateBinding(): ActivitySkillLiveBinding {
        return ActivitySkillLiveBinding.inflate(layoutInflater)
    }

    /**
     * 初始化观看列表
     */
    fun initAvatarList() {
        avatarAdapter = LiveAvatarAdapter()
        binding.rvAvatarList.apply {
            adapter = avatarAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) // 水平
        }
    }

    /**
     * Injection must happen here so courseType holds the route value by the time initData forwards
     * it.
     */
    override fun initView() {
        TheRouter.inject(this)
    }

    /**
     * 讲师信息
     */
    fun refreshTeacherInfo() {
        // Does nothing until a room is selected. The default avatar is used both while loading and
        // on failure.
        currentLive?.apply {
            ImageLoader.loadImage(
                binding.ivTeacherAvatar,
                head_pic,
                placeholder = R.mipmap.avatar_default,
                error = R.mipmap.avatar_default
            )
            binding.tvTeacherName.text = nickname
            binding.tvLiveNum.text = online_num.toString()
            binding.tvLike.text = give_likes_num.toString()
        }
    }


    override fun initListener() {
        // Returning true consumes every touch, so gestures on the shadow never reach the player
        // beneath it.
        binding.viewVideoShadow.setOnTouchListener { _, _ -> true }
        // Each singleClick handler ignores repeat taps within 600 ms.
        binding.llOffer.singleClick(600L) {

            showVipDialog()

        }
        binding.ivClose.singleClick(600L) {
            finish()
        }
        binding.ivMore.singleClick(600L) {
            showShareDialog()
        }

        binding.tvKecheng.singleClick(600L) {
            showLiveList()
        }
        binding.tvLike.singleClick(600L) {

            // The like count changes only when the like observer fires, not here.
            currentLive?.let { viewModel.setLike(it.id) }
        }
        binding.tvSend.singleClick(600L) {
            val content = binding.etSend.text.toString()
            // Blank input only shows a toast. Without a current room nothing is sent.
            if (content.length <= 0) {
                ToastUtil.show("内容不能为空")
                return@singleClick
            }
            currentLive?.let { viewModel.submitContent(content, it.id) }
            // The input is cleared even when no room is selected and nothing was sent.
            binding.etSend.setText("")
        }
        setupCommentClick()
    }

    /**
     * The play position is read and saved before the videos are released, because release would
     * lose it. The timers are cancelled so their tasks stop touching this activity's views.
     */
    override fun onDestroy() {
        // 记录当前播放进度
        val position = binding.jzVideo.getCurrentPositionWhenPlaying()
        currentLive?.let {
            UserManager.getStorage().savePlayProgress(it.id, position)
        }

        EventBusHelper.post(LiveCloseEvent())

        countdownTimer?.cancel()
        pollingTimer?.cancel()
        super.onDestroy()
        Jzvd.releaseAllVideos()
    }

    override fun onPause() {
        // Any exception from Jzvd is swallowed so super.onPause still runs.
        try {
            Jzvd.goOnPlayOnPause()
        } catch (e: Exception) {
        }
        super.onPause()
    }


    override fun onResume() {
        super.onResume()
        Jzvd.goOnPlayOnResume()
    }

    /**
     * 初始化滚动列表
     */
    fun initRollList() {
        rollAdapter = LiveRollContentAdapter()
        binding.rvPersonList.apply {
            adapter = rollAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * 监听软键盘变化，以控制“发送”按钮
     */
    fun addLayoutListener() {
        // Infers keyboard height from the visible frame on every global layout. Example: with a
        // 2000 px root, r.bottom of 1200 gives 800 > 300 (15%), so llBottom is raised by 800 and
        // send is shown. A 100 px gap stays under the threshold and counts as hidden.
        binding.constraintRoot.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.constraintRoot.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.constraintRoot.rootView.height
            val keypadHeight = screenHeight - r.bottom  // 软键盘高度
            val constraintSet = ConstraintSet()
            // Cloning keeps all existing constraints, so only llBottom's bottom link changes.
            constraintSet.clone(binding.constraintRoot) // 克隆当前布局

            if (keypadHeight > screenHeight * 0.15) { // 键盘弹出
                // 调整 llBottom 的底部位置
                constraintSet.connect(
                    binding.llBottom.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    keypadHeight
                )
                binding.tvSend.setVisibility(View.VISIBLE)
            } else {  // 键盘隐藏
                // 恢复 llBottom 的位置
                constraintSet.connect(
                    binding.llBottom.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                    0
                )
                binding.tvSend.setVisibility(View.GONE)
            }

            constraintSet.applyTo(binding.constraintRoot) // 应用新布局
        }
    }

    /**
     * Every 3 seconds, pushes the current rollContentList into the adapter for up to 1200 ticks,
     * about an hour; timeLeft counts ticks, not seconds. Lists received from the view model
     * therefore appear at the next tick.
     */
    fun startPolling() {
        var timeLeft = 3600

        val timerRef = Ref.ObjectRef<Timer?>()
        timerRef.element = Timer()
        pollingTimer = timerRef.element

        timerRef.element!!.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (timeLeft > 0) {
                        timeLeft--
                        rollAdapter?.setList(rollContentList)
                    } else {
                        // 倒计时结束，取消定时器
                        timerRef.element?.cancel()
                    }
                }
            }
        }, 0L, 3000L)
    }

    /**
     * VIP users only have the offer hidden. Others trigger a VIP info request and the offer
     * countdown.
     */
    override fun initData() {
        this.viewModel.setCourseType(courseType)
        if (UserManager.isVip()) {
            binding.llOffer.setVisibility(View.GONE)
        } else {
            this.viewModel.requestVipInfo(false)
            startCountdown()
        }
        maybeShowAd(4, 26)
    }

    /**
     * Adapters are created here so observers and polling find them non-null. Polling starts before
     * any data arrives and pushes the empty list at first.
     */
    override fun onCreate2(savedInstanceState: Bundle?) {
        addLayoutListener()
        // 初始化适配器和列表
        initRollList()
        startPolling()
        initAvatarList()
    }

    /**
     * 展示直播列表
     */
    fun showLiveList() {
        LiveListDialog().apply {
            // pendingItem receives the room that is playing now.
            items = liveList
            pendingItem = currentLive
            // Closing the list records the reward as watched and drops any reward dialog.
            dismissCallback = {
                UserManager.getStorage().markRewardWatched()
                rewardDialog?.dismissAllowingStateLoss()
            }
            // Switching rooms saves the old room's position first, then plays the new URL with
            // caching, resuming at that room's stored position. It then reinitialises the room in
            // the view model and refreshes the teacher panel.
            itemClickListener = { item ->
                // 记录当前播放进度
                val position = binding.jzVideo.getCurrentPositionWhenPlaying()
                currentLive?.let {
                    UserManager.getStorage().savePlayProgress(it.id, position)
                }
                currentLive = item
                currentLive?.apply {
                    val source = MediaSource(play_url).apply {
                        isCacheEnable = true
                    }
                    binding.jzVideo.setUp(source, 0, VideoCacheHelper::class.java)
                    val markPoint = UserManager.getStorage().getPlayProgress(id)
                    binding.jzVideo.seekToInAdvance = markPoint  // 跳转到记录的播放进度
                    binding.jzVideo.startVideo()
                    viewModel.initLiveRoom(id)
                    viewModel.refreshLiveRoom()
                    refreshTeacherInfo()
                }
                // 课程列表中包含的直播取消vip限制
                val courseDate = UserManager.getStorage().getCourseData()
                if (courseDate.courseIdList.isNotEmpty()) {
                    liveList.forEach {
                        if (courseDate.courseIdList.contains(it.id)) {
                            it.is_vip = 0
                        }
                    }
                }
            }
        }.also { DialogFragmentHelper.showInBaseActivity(it, this) }
    }

    override fun registerObservers() {
        super.registerObservers()
        //添加观察者
        viewModel.getShareLinkData().observe(this) {
            // The callbacks are empty, so share results are not acted on.
            ShareHelper.shareWebLink(
                this,
                it,
                "行路通，科一科四技巧练题",
                "考驾照用行路通，技巧练题助你驾考理论学习更高效！",
                SHARE_MEDIA.WEIXIN,
                object : UMShareListener {
                    override fun onStart(platform: SHARE_MEDIA?) {
                    }

                    override fun onResult(platform: SHARE_MEDIA?) {
                    }

                    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                    }

                    override fun onCancel(platform: SHARE_MEDIA?) {
                    }
                }
            )
        }

        // An empty string is ignored. A sent message is echoed at the top as an action_type 2
        // entry with the user's avatar. The echo lasts only until the roll content observer
        // replaces the list.
        viewModel.getSendContentData().observe(this) {
            if (it.length > 0) {
                val userInfo = UserManager.getUserInfo()
                val temp = RollContentBean()
                temp.action_type = 2
                temp.nickname = "我"
                temp.fill_params = it
                temp.avatar = userInfo.avatar
                rollContentList.add(0, temp)
                rollAdapter?.notifyDataSetChanged()
            }
        }

        viewModel.getAvatarListData().observe(this) {
            avatarAdapter?.setList(it)
        }

        // Stores the VIP info. The dialog opens only while the view model's loading flag is true.
        viewModel.getUserInfoLiveData().observe(this) {
            vipInfo = it
            if (viewModel.loadingLiveData.value == true) {
                showVipDialog()
            }
        }

        // Marks the like button selected even with no room, but only bumps the count when a room
        // is selected (e.g. 41 becomes 42). The count is changed locally, not re-fetched.
        viewModel.getLikeData().observe(this) {
            binding.tvLike.isSelected = true
            currentLive?.let {
                it.give_likes_num = it.give_likes_num + 1
                binding.tvLike.text = it.give_likes_num.toString()
            }
        }

        // On the first list with no room yet selected, index 0 is played. An empty list leaves
        // currentLive null, so nothing plays and the room-keyed actions stay inactive.
        viewModel.getLiveListData().observe(this) {
            // 课程列表中包含的直播取消vip限制
            val courseDate = UserManager.getStorage().getCourseData()
            if (courseDate.courseIdList.isNotEmpty()) {
                it.forEach {
                    if (courseDate.courseIdList.contains(it.id)) {
                        it.is_vip = 0
                    }
                }
            }
            // The cast requires the view model to emit an ArrayList.
            liveList = it as ArrayList<LiveRoomBean>
            if (currentLive == null) {
                currentLive = it.getOrNull(0)
                currentLive?.apply {
                    val source = MediaSource(play_url).apply {
                        isCacheEnable = true
                    }
                    binding.jzVideo.setUp(source, 0, VideoCacheHelper::class.java)
                    val markPoint = UserManager.getStorage().getPlayProgress(id)
                    binding.jzVideo.seekToInAdvance = markPoint  // 跳转到记录的播放进度
                    binding.jzVideo.startVideo()
                    refreshTeacherInfo()
                    viewModel.initLiveRoom(id)
                    viewModel.refreshLiveRoom()
                }
            }
        }

        viewModel.getSubmitData().observe(this) {
            ToastUtil.show("提交成功")
        }

        viewModel.getRollContentData().observe(this) {
            // The new list is shown at the next polling tick, not now.
            rollContentList = it as ArrayList<RollContentBean>
        }
    }

    fun showReportDialog() {

        // 在 Activity 中显示对话框
        ReportDialog().apply {
                // The report reason is filed through doReport, and is dropped when no room is
                // selected.
                onSubmit = { reason ->
                   currentLive?.let {
                       viewModel.doReport(reason, it.id)
                   }
                }


        }.also {
            DialogFragmentHelper.showInBaseActivity(it, this)
        }
    }

    fun setRewardDialog(rewardDialog: RewardVideoDialog?) {
        this.rewardDialog = rewardDialog
    }

    /**
     * 购买成功后隐藏优惠入口并关闭激励视频弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(event: VipRefreshEvent) {
        // ThreadMode.MAIN delivers the event on the UI thread, so views can be changed directly.
        binding.llOffer.setVisibility(View.GONE)
        rewardDialog?.dismissAllowingStateLoss()
    }

    // Click listeners ignore further clicks until delayMillis has passed after a handled click.
    private class CommentToggleClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickedView: View,
        private val delayMillis: Long,
        private val activity: SkillLiveActivity
    ) : View.OnClickListener {
        /**
         * The action runs before the flag is set, so with 600 ms a tap at 0 ms acts and a tap at
         * 300 ms returns early. A new coroutine is launched for each tap.
         */
        override fun onClick(view: View) {
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }
                // The label text is the only state: the collapse label shrinks the comment area to
                // 26 dp, anything else expands it to 140 dp and sets the collapse label.
                if (bindingOf(activity).tvCommentDown.text == "收起") {
                    bindingOf(activity).tvCommentDown.text = "展开"
                    bindingOf(activity).ivCommentDown.setImageResource(R.drawable.live_comment_down)
                    val params = bindingOf(activity).llComment.layoutParams
                    params.height = DensityUtils.dp(26f)
                    bindingOf(activity).llComment.layoutParams = params
                } else {
                    bindingOf(activity).tvCommentDown.text = "收起"
                    bindingOf(activity).ivCommentDown.setImageResource(R.drawable.live_comment_up)
                    val params = bindingOf(activity).llComment.layoutParams
                    params.height = DensityUtils.dp(140f)
                    bindingOf(activity).llComment.layoutParams = params
                }
                isSingleClick.element = true
                delay(delayMillis.toLong())
                isSingleClick.element = false
            }
        }
    }

    private class VipActionClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickedView: View,
        private val delayMillis: Long,
        private val activity: SkillLiveActivity
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }
                // With VIP info present the dialog opens at once. Otherwise the view model is
                // asked to load it with true.
                if (vipInfoOf(activity) != null) {
                    activity.showVipDialog()
                } else {
                    activity.getViewModel().loadVipInfo(true)
                }
                isSingleClick.element = true
                delay(delayMillis.toLong())
                isSingleClick.element = false
            }
        }
    }

    private class CloseClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickedView: View,
        private val delayMillis: Long,
        private val activity: SkillLiveActivity
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }
                // The guard is still set after finish, so a quick second tap is ignored.
                activity.finish()
                isSingleClick.element = true
                delay(delayMillis.toLong())
                isSingleClick.element = false
            }
        }
    }

    private class SecondaryActionClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickedView: View,
        private val delayMillis: Long,
        private val activity: SkillLiveActivity
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }
                showShareDialogAction(activity)
                isSingleClick.element = true
                delay(delayMillis.toLong())
                isSingleClick.element = false
            }
        }
    }

    private class TertiaryActionClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickedView: View,
        private val delayMillis: Long,
        private val activity: SkillLiveActivity
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }
                showLiveListAction(activity)
                isSingleClick.element = true
                delay(delayMillis.toLong())
                isSingleClick.element = false
            }
        }
    }

    /**
     * Helpers the nested listener classes use to reach the activity's binding, VIP info and dialog
     * methods through the reference they hold.
     */
    private companion object {
        fun bindingOf(activity: SkillLiveActivity) = activity.binding
        fun vipInfoOf(activity: SkillLiveActivity) = activity.vipInfo
        fun showShareDialogAction(activity: SkillLiveActivity) = activity.showShareDialog()
        fun showLiveListAction(activity: SkillLiveActivity) = activity.showLiveList()
    }
}
