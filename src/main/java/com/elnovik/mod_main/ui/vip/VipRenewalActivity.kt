package com.elnovik.mod_main.ui.vip

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.elnovik.mod_main.viewmodel.LoginViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kc.WechatUser as AdInfo
import kc.LoginListener as ProductSelectListener
import router.AppRouter
import user.UserManager

class VipRenewalActivity : AppCompatActivity() {
    private lateinit var binding: VipActivityBinding
    private var loginViewModel: LoginViewModel? = null

    private fun showYouHuiDialogStatic() {}

    class ProductSelectCallback(private val activity: VipRenewalActivity) : ProductSelectListener {
        override fun onSuccess(productInfo: AdInfo?) {
            if (productInfo != null) {
                // A null product does nothing, and the call is skipped while loginViewModel is
                // still null.
                activity.loginViewModel?.loginWithWechat(productInfo.name, productInfo.iconUrl, productInfo.id)
            }
        }

        override fun onCancel() {}

        override fun onFail() {}
    }

    class UpgradeOrFinishClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val target: View,
        private val delayMillis: Long,
        private val activity: VipRenewalActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // MainScope runs on the main thread and nothing suspends between the flag check and
            // the flag being set, so two taps cannot both get past the check.
            MainScope().launch {
                // Repeated taps are ignored until the delay has passed.
                if (isSingleClick.element) return@launch
                // Only user_type 2 closes the screen; every other value, including an unset one,
                // goes to the dialog path.
                if (UserManager.getUserInfo().user_type != 2) {
                    activity.showYouHuiDialogStatic()
                } else {
                    activity.finish()
                }
                isSingleClick.element = true
                // With delayMillis of 500, any tap within 500 ms after the handled one returns
                // early at the check.
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    class AgreementOpenAltClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val target: View,
        private val delayMillis: Long
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                val bundle = Bundle().apply {
                    // WebActivity reads the page address from the "url" key.
                    putString("url", "https://api.app.example/?s=V1.Agreement.Vip")
                }
                router.AppRouter.navigate("/basic_module/WebActivity", bundle)
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    class SelectFirstOptionClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val target: View,
        private val delayMillis: Long,
        private val activity: VipRenewalActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                // The two cards are set together so exactly one stays selected.
                activity.binding.vipCardLeft.isSelected = true
                activity.binding.vipCardRight.isSelected = false
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    class SelectSecondOptionCoroutine(
        private val isSingleClick: Ref.BooleanRef,
        private val target: View,
        private val delayMillis: Long,
        private val activity: VipRenewalActivity
    ) {
        // Body of the click coroutine that selects the second option.
        suspend fun invoke() {
            // Caller must run this from a coroutine; it shares the same flag rules as the
            // listeners, so plain return ends the whole tap.
            if (isSingleClick.element) return
            activity.binding.vipCardLeft.isSelected = false
            activity.binding.vipCardRight.isSelected = true
            isSingleClick.element = true
            delay(delayMillis)
            isSingleClick.element = false
        }
    }

    class AgreementOpenClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val target: View,
        private val delayMillis: Long
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                val bundle = Bundle().apply {
                    putString("url", "https://api.app.example/?s=V1.Agreement.Vip")
                }
                router.AppRouter.navigate("/basic_module/WebActivity", bundle)
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }

    class FavoriteToggleClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val target: View,
        private val delayMillis: Long,
        private val activity: VipRenewalActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            MainScope().launch {
                if (isSingleClick.element) return@launch
                // Each accepted tap flips the current selected state of agreementCheck, so an even
                // number of taps restores it.
                activity.binding.agreementCheck.isSelected = !activity.binding.agreementCheck.isSelected
                isSingleClick.element = true
                delay(delayMillis)
                isSingleClick.element = false
            }
        }
    }
}
