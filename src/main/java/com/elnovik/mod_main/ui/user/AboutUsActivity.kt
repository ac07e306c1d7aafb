/*
 * Shows an about screen with the app version and two rows that open the user agreement and privacy
 * policy in the routed web screen; the overrides are hooks called by the base MVVM activity.
 */
package com.elnovik.mod_main.ui.user

import android.os.Bundle
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_main.databinding.ActivityAboutUsBinding
import router.AppRouter
import nb.AppVersion

class AboutUsActivity : BaseViewMvvmActivity<ActivityAboutUsBinding, BaseViewModel>() {
    override fun inflateBinding() = ActivityAboutUsBinding.inflate(layoutInflater)

    override fun initView() {

    }


    override fun initListener() {
        // Both rows navigate to the same web screen path and differ only in the query of the url
        // extra.
        binding.flUserAgreement.click {
            AppRouter.build("/basic_module/WebActivity")
                .withString("url", "https://api.appservice.example/?s=V1.Agreement.User")
                .navigation()
        }
        binding.flPrivacy.click {
            AppRouter.build("/basic_module/WebActivity")
                .withString("url", "https://api.appservice.example/?s=V1.Agreement.Privacy")
                .navigation()
        }
    }

    override fun initData() {

    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        setTitleText("关于我们")
        // The version name gets a "V" prefix, so a versionName of 1.2.0 displays as V1.2.0.
        binding.tvVersion.text = "V" + AppVersion.versionName()
    }

}
