/*
 * Shows the hard-question entry screen and sends the user on to the skill practice screen.
 * onCreate2 asks the view model to load its page data, and registerObservers routes each nanTiPage
 * value to onDataChanged. onDataChanged shows locally present background and confirm images, or
 * falls back to a bundled GIF. A confirm tap lets VIP users straight through; others get a
 * reward-ad dialog or the VIP center. A payment event sets hasPaid, and onResume then forwards to
 * practice and closes this screen.
 */
package com.elnovik.mod_main.ui.vip

import ad.AdManager
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import org.greenrobot.eventbus.Subscribe
import com.bumptech.glide.Glide
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ActivityVipHardQuestionBinding
import com.elnovik.mod_main.utils.ImageDownloader
import com.elnovik.mod_main.viewmodel.VipHardQuestionViewModel
import com.elnovik.mod_main.widget.dialog.RewardVideoDialog
import app.database.DynamicAb
import event.VipRefreshEvent
import app.image.ImageLoader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import router.AppRouter
import user.UserManager

class VipHardQuestionActivity : BaseViewMvvmActivity<ActivityVipHardQuestionBinding, VipHardQuestionViewModel>() {

    /**
     * Only onPaySuccess sets this, and onResume reads it, so the forward to practice happens when
     * the screen is next resumed.
     */
    var hasPaid: Boolean = false

    /**
     * Filled from the route extras by the injection in initView and stays 1 when none is parsed;
     * every practice navigation passes it on as "subject".
     */
    @JvmField
    var subject:Int= 1

    override fun inflateBinding(): ActivityVipHardQuestionBinding {
        return ActivityVipHardQuestionBinding.inflate(layoutInflater)
    }
    override fun isLogEnabled(): Boolean {
        return true
    }
    override fun initView() {
        // This fills subject before any click handler or callback reads it.
        AppRouter.injectTarget(this)
    }
    override fun initListener() {
        binding.ivConfirm.click {
            if (UserManager.isVip()){
                AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                    .withInt("subject", subject)
                    .withInt("skillType", 7)
                    .navigation()
                finish()
            }else{
                // Ad slot 17 is checked against the current config; if it may not be shown, the
                // user is sent to the VIP center instead.
                val adList = UserManager.appConfig().adConfigs()
                if (AdManager.canShowAd(17, UserManager.isVip(), adList)) {
                    showRewardVideoDialog()
                } else {
                    // 提示要开通会员才能使用
                    AppRouter.buildRequest("/basic_moduleVipCenterActivity")
                        .withInt("VipResource", 20)
                        .navigation()
                }
            }
        }
    }
    override fun initData() {
    }
    override fun onCreate2(instance: Bundle?) {
        setTitleText("难题攻克")
        viewModel.loadNanTiPage()
    }
    override fun registerObservers() {
        super.registerObservers()
        // Passes the bound reference ::onDataChanged, so the observer's identity follows that
        // function.
        viewModel.nanTiPage.observe(this, HardQuestionFunctionObserver(::onDataChanged))

    }

    /**
     * 订阅成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccess(event: VipRefreshEvent) {
        // This runs on the main thread and only records the payment; the navigation itself waits
        // for onResume.
        hasPaid = true
    }

    override fun onResume() {
        super.onResume()
        // Once the flag is set, every resume forwards to practice and closes the screen.
        if(hasPaid){
            AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                .withInt("subject", subject)
                .withInt("skillType", 7)
                .navigation()
            finish()
        }
    }

    /**
     * Bundled fallback for the confirm button, used when data is null, when either image file is
     * absent, or when the confirm image fails to load.
     */
    private fun loadOpenGif() {
        Glide.with(this)
            .load("file:///android_asset/nanti_open.gif")
            .into(binding.ivConfirm)
    }

    private fun showQuestionImages(data: DynamicAb) {
        // Both files must be present. If either is missing, the background is left untouched and
        // only the confirm button gets the fallback.
        if (ImageDownloader.isFilePresent(data.bgImage) && ImageDownloader.isFilePresent(data.confirmImage)) {
            // The GIF decision is a case-sensitive suffix test, so "x.gif" loads as a GIF while
            // "x.GIF" does not.
            val isBgGif = data.bgImage.endsWith(".gif")
            // If the background fails to load, the bundled background drawable is shown instead.
            ImageLoader.loadFileWithCallbacks(binding.ivBg, data.bgImage, onSuccess = {
                // Success callback
            }, onError = {
                // Fallback to the default background
                binding.ivBg.setImageResource(R.drawable.nanti_open_bg)
            }, isGif = isBgGif)

            val isConfirmGif = data.confirmImage.endsWith(".gif")
            ImageLoader.loadFileWithCallbacks(binding.ivConfirm, data.confirmImage, onSuccess = {
                // Success
            }, onError = {
                loadOpenGif()
            }, isGif = isConfirmGif)
        } else {
            loadOpenGif()
        }
    }

    private fun showRewardVideoDialog() {
        // 展示视频广告
        val adList = UserManager.appConfig().adConfigs()
        val ad = AdManager.findAd(17, adList)
        // Returns with no feedback when the slot is not allowed or findAd finds no config for it.
        if (!AdManager.canShowAd(17, UserManager.isVip(), adList) || ad == null) {
            return
        }
        // The dialog is built and shown in a coroutine on the main dispatcher.
        MainScope().launch {
            val dialog = RewardVideoDialog()
            val isAdEnabled = UserManager.appConfig().isAdEnabled()
            // With ads turned off in the app config, the dialog is skipped and the user goes
            // straight to practice.
            if (!isAdEnabled) {
                AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                    .withInt("subject", subject)
                    .withInt("skillType", 7)
                    .navigation()
                finish()
                return@launch
            }

            dialog.setVipResource(33)
            dialog.setButtonText("看广告免费使用")
            val messageSpannable =
                SpannableString("尊敬的用户您好，您正在使用会员权益功能，请您开通会员解锁或观看广告今日即可免费使用哦。并且观看广告时还需进行以下3步操作：")
            // The first span colours the whole message; the second, set later over a subrange,
            // recolours just that phrase.
            messageSpannable.setSpan(
                ForegroundColorSpan(0xFFAA6436.toInt()),
                0,
                messageSpannable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The phrase is 5 characters long. If it starts at index i, the span covers i up to
            // i+5, exactly those characters. If the phrase is absent, only the base colour is
            // applied.
            val index = messageSpannable.indexOf("免费使用哦")
            if (index != -1) {
                messageSpannable.setSpan(
                    ForegroundColorSpan(0xFFFE461E.toInt()),
                    index,
                    index + 5,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            dialog.setCloseCallback {
                // 关闭弹窗
            }
            dialog.setDismissCallback {
                // 弹窗关闭
            }
            dialog.setMessage(messageSpannable)
            // Confirming opens practice with the same subject and skill type 7 as the VIP path,
            // then closes this screen.
            dialog.setConfirmCallback {
                // 跳转到练习页面
                AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                    .withInt("subject", subject)
                    .withInt("skillType", 7)
                    .navigation()
                finish()
            }
            DialogFragmentHelper.showInBaseActivity(dialog, this@VipHardQuestionActivity)
        }
    }

    private fun onDataChanged(data: DynamicAb?) {
        // A null value shows the bundled confirm GIF and leaves the background unchanged.
        if (data == null) {
            loadOpenGif()
            return
        }
        showQuestionImages(data)
    }
}
