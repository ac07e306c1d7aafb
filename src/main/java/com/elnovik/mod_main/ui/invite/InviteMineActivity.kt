/*
 * Shows the user's invite panel (member count, reward total, withdrawable amount, student list)
 * and lets them view invite rules, copy the invite link or share it. Data arrives from
 * PersonManagerViewModel LiveData into the observers in registerObservers, which cache the rule
 * content and link in fields. When a tap finds that data missing, it records the intended action
 * in shareType and calls updateState. The inviteLink observer later runs that action, but only
 * while loading is true. loadStudentManager runs on every resume and on pull-to-refresh, and
 * loadInviteRule runs in initData and on refresh.
 */
package com.elnovik.mod_main.ui.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import app.bean.TextContent
import app.sdk.ShareHelper
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_main.databinding.ActivityInviteMineBinding
import com.elnovik.mod_main.viewmodel.PersonManagerViewModel
import com.elnovik.mod_main.widget.dialog.InviteRuleDialog
import router.FragmentNavigation
import util.ToastUtil

/**
 * 我的邀请
 */
class InviteMineActivity : BaseViewMvvmActivity<ActivityInviteMineBinding, PersonManagerViewModel>() {
    //0是复制链接,1是获取邀请链接,2是分享微信链接
    private var shareType = 0
    /**
     * Stays null until the inviteRule observer fires; the rule, QR and WeChat taps branch on it.
     */
    private var inviteInfo: TextContent? = null
    /**
     * An empty string means no link has been received yet; the link and WeChat taps check isEmpty.
     */
    private var inviteLink = ""
    private val mNavigation = FragmentNavigation
    override fun inflateBinding(): ActivityInviteMineBinding {
        return ActivityInviteMineBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }

    override fun initListener() {
        // Refresh reloads both the panel and the rule; the studentManager observer ends the
        // refresh animation.
        mBinding.refreshLayout.setOnRefreshListener {
            viewModel.loadStudentManager(1)
            viewModel.loadInviteRule(false, 1)
        }
        //累计返点
        mBinding.llRewardMoney.click {
            val bundle = Bundle()
            bundle.putInt("inviteRole", 1)
            bundle.putString("money", mBinding.tvTotalMoney.text.toString())
        }
        //累计返点明细
        mBinding.ivRewardDetail.click {
            val bundle = Bundle()
            bundle.putInt("inviteRole", 1)
            bundle.putString("money", mBinding.tvTotalMoney.text.toString())

        }
        //提现
        mBinding.tvWithdraw.click {
            val bundle = Bundle()
            bundle.putInt("inviteRole", 1)

        }
        //推广收益规则
        mBinding.tvInviteRule.click {
            if (inviteInfo == null) {
                //查看邀请规则
                viewModel.updateState(true, 1)
            } else {
                showRuleDialog(inviteInfo!!.content)
            }

        }
        //分享
        mBinding.ivQrcode.click {
            // With no inviteInfo, shareType becomes 1, so when a link later arrives with loading
            // true the observer calls requestInviteLink, which asks again only if the link is
            // still empty.
            if (inviteInfo == null) {
                //邀请信息
                shareType = 1
                viewModel.updateState(true, 1)
            } else {
                val bundle = Bundle()
                mNavigation.navigateFragment(this, FragmentUriConstants.FRAGMENT_INVITE_SHARE, bundle)
            }
        }
        //链接
        mBinding.ivLink.click {
            // Both branches set shareType 0, so a link fetched here ends in copyInviteLink through
            // the inviteLink observer.
            if (inviteLink.isEmpty()) {
                shareType = 0
                viewModel.updateState(true, 1)
            } else {
                shareType = 0
                copyInviteLink()
            }
        }
        //微信
        mBinding.ivShareWx.click {
            // Sharing needs both inviteInfo and inviteLink; shareType is set to 2 whenever either
            // is missing, so the link observer shares once the link arrives.
            if (inviteInfo == null) {
                shareType = 2
                viewModel.updateState(true, 1)
            } else {
                shareType = 2
                if (inviteLink.isEmpty()) {
                    //邀请链接
                    viewModel.updateState(true, 1)
                } else {
                    shareToWeChat()
                }
            }
        }
    }

    override fun initData() {
        viewModel.loadInviteRule(false, 1)
    }

    private fun initViews() {

    }

    //分享到微信
    fun shareToWeChat() {
        // Every listener callback is empty, so the share outcome produces no feedback in this
        // screen.
        ShareHelper.shareWebLink(
            this,
            inviteLink,
            "驾考堂，学得快，记得牢",
            "推荐一个驾考神器给你，快来跟我一起用吧。",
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

    //链接为空时请求邀请链接
    fun requestInviteLink() {
        // Guarded so an already received link causes no new request.
        if (inviteLink.isEmpty()) {
            shareType = 1
            viewModel.updateState(true, 1)
        }
    }

    fun copyInviteLink() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("邀请链接", inviteLink)
        clipboard.setPrimaryClip(clip)
        ToastUtil.show("邀请链接已复制")
    }

    private fun showRuleDialog(text: String?) {
        val dialog = InviteRuleDialog()
        // orEmpty turns a null rule text into an empty dialog body.
        dialog.text = text.orEmpty()
        DialogFragmentHelper.showInBaseActivity(dialog, this)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume keeps the totals current after returning from another screen.
        viewModel.loadStudentManager(1)
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        initViews()
    }

    override fun registerObservers() {
        super.registerObservers()
        viewModel.inviteRule.observe(this) {
            inviteInfo = it
            // The dialog opens automatically only when ruleVisible is true, so the silent load
            // from initData does not show it.
            if (viewModel.ruleVisible.value == true) {
                showRuleDialog(inviteInfo!!.content)
            }

        }
        viewModel.studentManager.observe(this) {
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.finishRefresh()
            }
            mBinding.tvInviteNum.text = it.panel?.members.toString()
            mBinding.tvTotalMoney.text = it.panel?.reward_amount.toString()
            mBinding.tvCanWithdrawMoney.text = it.panel?.extractable_amount.toString()
            // The empty view appears when student_list is null or empty, and hides otherwise.
            if (it.student_list.isNullOrEmpty()) {
                mBinding.emptyView.llEmpty.visibility = View.VISIBLE
            } else {
                mBinding.emptyView.llEmpty.visibility = View.GONE
            }
        }
        viewModel.inviteLink.observe(this) {
            inviteLink = it
            // Dispatch is gated on loading so a link delivered without a pending request does
            // nothing. Example: tapping the link icon with an empty link sets shareType 0 and
            // calls updateState; the link then arrives with loading true and is copied.
            if (viewModel.loading.value == true) {
                when (shareType) {
                    0 -> {
                        copyInviteLink()
                    }

                    1 -> {
                        requestInviteLink()
                    }

                    2 -> {
                        shareToWeChat()
                    }
                }
            }
        }
    }
}
