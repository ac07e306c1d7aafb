/*
 * Shows the user's nickname, mobile number and avatar, and lets the user export their data by
 * email. onCreate2 requests the profile, which arrives through personalInfo. The export button
 * opens ExportUserinfoDialog, whose callback sends the entered address to exportUserInfo, and any
 * exportResult emission shows a toast and closes the screen.
 */
package com.elnovik.mod_main.ui.user

import android.os.Bundle
import app.bean.PersonalInfoBean
import app.image.ImageLoader
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.base.showToast
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_main.databinding.ActivityExportUserinfoBinding
import com.elnovik.mod_main.viewmodel.SettingViewModel
import com.elnovik.mod_main.widget.dialog.ExportUserinfoDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExportUserinfoActivity : BaseViewMvvmActivity<ActivityExportUserinfoBinding, SettingViewModel>() {

    override fun inflateBinding(): ActivityExportUserinfoBinding =
        ActivityExportUserinfoBinding.inflate(layoutInflater)

    override fun initView() {}

    override fun initListener() {
        // 600ms内忽略重复点击
        var isSingleClick = false
        binding.tvExport.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                val dialog = ExportUserinfoDialog()
                dialog.callback = EmailSubmitCallback()
                DialogFragmentHelper.showInBaseActivity(dialog, this@ExportUserinfoActivity)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }

    override fun initData() {}

    override fun onCreate2(savedInstanceState: Bundle?) {
        setTitleText("个人信息浏览与导出")
        viewModel.getUserInfo()
    }

    override fun registerObservers() {
        viewModel.exportResult.observe(this) { showExportSuccess(it) }
        viewModel.personalInfo.observe(this) { bindUserInfo(it) }
    }

    private fun bindUserInfo(user: PersonalInfoBean) {
        binding.tvNickname.text = user.nickname
        binding.tvMobile.text =  user.mobile
        ImageLoader.loadUrlRounded(binding.ivAvatar, user.avatar)
    }

    private fun showExportSuccess(success: Boolean?) {
        showToast("导出成功")
        finish()
    }

    /**
     * Implements the dialog's (String) -> Unit callback as an inner class so that it can reach the
     * activity's viewModel.
     */
    private inner class EmailSubmitCallback : (String) -> Unit {
        override fun invoke(email: String) {
            submitEmail(email)
        }

        private fun submitEmail(email: String) {
            viewModel.exportUserInfo(email)
        }
    }
}
