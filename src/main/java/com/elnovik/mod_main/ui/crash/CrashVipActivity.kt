/*
 * Shows an entry screen for a subject's crash course and routes the user onward based on ad
 * eligibility, VIP state and available categories. The subject from the intent and the user's VIP
 * type pick the price, goods id and banner image. Tapping confirm either offers a reward-video
 * dialog or asks the view model for the VIP state. The observers turn each result into a VIP
 * dialog or a category load. Category results always navigate to the next screen and finish this
 * one.
 */
package com.elnovik.mod_main.ui.crash

import ad.AdManager
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Observer
import app.bean.VipInfo
import com.bumptech.glide.Glide
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity as BaseMvvmActivity
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ActivityCrashVipBinding
import com.elnovik.mod_main.viewmodel.CrashVipViewModel
import com.elnovik.mod_main.widget.dialog.RewardVideoDialog
import event.VipRefreshEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import router.AppRouter
import user.UserManager
import app.vip.VipDialogLauncher

class CrashVipActivity : BaseMvvmActivity<ActivityCrashVipBinding, CrashVipViewModel>() {

    /**
     * Holds the last emitted price info, and stays null until priceLiveData emits; showAd passes
     * it to the VIP dialog.
     */
    private var adData: VipInfo? = null
    private var price: Int = 0
    private var goodId: Int = 0

    /**
     * Defaults to 1 and is overwritten by parseIntent only when the intent carries extras.
     */
    private var subject: Int = 1

    override fun createBinding() = ActivityCrashVipBinding.inflate(layoutInflater)

    override fun observeViewModel() {

        super.observeViewModel()
        // A non-empty list opens the category screen; a null or empty list opens skill practice
        // with skillType 2 and cid 0. Either way this activity finishes.
        viewModel.categoryLiveData.observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                AppRouter.buildRequest("/basic_moduleCrashCategoryActivity").withInt("subject", subject).navigation()
            } else {
                AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
                    .withInt("subject", subject).withInt("skillType", 2).withInt("cid", 0).navigation()
            }
            finish()
        })
        viewModel.showVipLiveData.observe(this, Observer {
            // When price info is already cached, the dialog opens at once; otherwise the price is
            // reloaded with true, and the priceLiveData observer shows the dialog if
            // loadingLiveData is true.
            if (it) {
                EventBusHelper.post(VipRefreshEvent())
                if (adData != null) {
                    showAd()
                } else {
                    viewModel.loadVipPrice(true)
                }
                viewModel.homeClick(19)
            } else {
                // A false value skips the VIP dialog and goes straight to loading categories,
                // which ends in navigation.
                viewModel.loadSuchengCategory(subject)
            }
        })

        viewModel.priceLiveData.observe(this, Observer {
            adData = it
            // Price info is always cached, but the dialog opens only while loadingLiveData holds
            // true.
            if (viewModel.loadingLiveData.value == true) {
                showAd()
            }
        })

        viewModel.pageLiveData.observe(this, Observer {
            // Only a null page value refreshes the banner; non-null values are ignored here.
            if (it == null) {
                updateBannerImage()
            }
        })

    }

    private fun showAd() {
        VipDialogLauncher.showVipDialog(
            activity = this,
            source = 5,
            vipInfo = adData,
            onClose = { viewModel.loadSuchengCategory(subject) },
            questionCount = price
        )
    }

    fun updateBannerImage() {
        // Subject 5 uses the 700 background whatever the VIP type. A VIP type outside 1 to 4
        // leaves the image unchanged.
        if (subject == 5) {
            binding.ivBg.setImageResource(R.mipmap.ic_crash_vip_700_bg)
        } else {
            when (UserManager.getInstance().getVipType()) {
                1 -> {
                    binding.ivBg.setImageResource(R.mipmap.ic_crash_vip_500_bg)
                }

                2, 3 -> {
                    binding.ivBg.setImageResource(R.mipmap.ic_crash_vip_700_bg)
                }

                4 -> {
                    binding.ivBg.setImageResource(R.mipmap.ic_crash_vip_200_bg)
                }
            }
        }
        Glide.with(this).load("file:///android_asset/vip_open.gif").into(binding.ivConfirm)
    }

    /**
     * Mirrors the branches of updateBannerImage. For example, vip type 4 gives price 200 and
     * goodId 4. An unmatched type keeps the previous values, initially 0.
     */
    fun resolvePrice() {
        if (subject == 5) {
            price = 700
            goodId = 2
            return
        }
        when (UserManager.getInstance().getVipType()) {
            1 -> {
                price = 500
                goodId = 1
            }
            2, 3 -> {
                price = 700
                goodId = 2
            }
            4 -> {
                price = 200
                goodId = 4
            }
        }
    }

    fun showRewardVideoDialog() {
        val mGoods = UserManager.getInstance().getAdList()
        val adData = AdManager.getAd(8, mGoods)
        // The eligibility check is repeated here, and the dialog also needs a non-null ad for slot
        // 8.
        if (AdManager.canShowAd(8, UserManager.getUserId(), mGoods)) {
            if (adData != null) {
                MainScope().launch {
                    val dialog = RewardVideoDialog()
                    // With ads switched off, the user skips the dialog and categories load
                    // directly.
                    if (!UserManager.getInstance().isAdOpen()) {
                        viewModel.loadSuchengCategory(subject)
                    } else {
                        dialog.setVipResource(30)
                        dialog.setButtonText("看广告免费使用")
                        val advertiseStr =
                            "尊敬的用户您好，您正在使用会员权益功能，请您开通会员解锁或观看广告今日即可免费使用哦。并且观看广告时还需进行以下3步操作："
                        // One color spans characters 0 to 61. A second span then recolors the five
                        // characters of the phrase found by indexOf, and is skipped when the
                        // phrase is absent.
                        val ssb = SpannableString(advertiseStr)
                        // 整段着色，再单独高亮“免费使用哦”
                        ssb.setSpan(
                            ForegroundColorSpan(-5610442),
                            0,
                            61,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        val startIndex = advertiseStr.indexOf("免费使用哦")
                        if (startIndex != -1) {
                            ssb.setSpan(
                                ForegroundColorSpan(-113122),
                                startIndex,
                                startIndex + 5,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        dialog.setCloseCallback {

                        }

                        dialog.setDismissCallback {

                        }
                        dialog.setMessage(ssb)
                        // Confirming leads into category loading, the same path that navigates
                        // onward and finishes the activity.
                        dialog.setConfirmCallback {
                            viewModel.loadSuchengCategory(subject)
                        }
                        DialogFragmentHelper.showInBaseActivity(dialog, this@CrashVipActivity)
                    }
                }
            }
        }
    }

    override fun parseIntent() {
        intent?.extras?.apply {
            // A missing subject key falls back to 1.
            subject = getInt("subject", 1)
        }
    }

    override fun initListener() {
        binding.ivConfirm.click(600L) {
            val mGoods = UserManager.getInstance().getAdList()
            // Ad-eligible users get the reward-video offer. Others trigger a VIP check whose
            // result arrives through showVipLiveData.
            if (AdManager.canShowAd(8, UserManager.getUserId(), mGoods)) {
                showRewardVideoDialog()
            } else {
                viewModel.checkUserVipState()
            }
        }
    }

    override fun initView() {
        viewModel.loadVipPrice(false)
        viewModel.homeClick(27)
        // Passes the current goodId, which stays 0 unless resolvePrice has already run for a
        // matched VIP type or subject 5.
        viewModel.loadSuchengPage(goodId)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        resolvePrice()
    }

}
