/*
 * Cancels the user's account in two gates: the confirm button proceeds only once the agreement
 * toggle is selected, then a confirmation dialog calls the view model's cancelAccount. When the
 * view model's accountCreated emits, an AccountCancelEvent is posted on the event bus, a toast is
 * shown and the screen finishes.
 */
package com.elnovik.mod_main.ui.user

import android.os.Bundle
import android.text.Html
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.base.showToast
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_base.widgets.dialog.CommonDialog
import com.elnovik.mod_main.databinding.ActivityAccountCancelBinding
import com.elnovik.mod_main.viewmodel.AccountCancelViewModel
import event.AccountCancelEvent
import util.ToastUtil

class AccountCancelActivity : BaseViewMvvmActivity<ActivityAccountCancelBinding, AccountCancelViewModel>() {

    override fun inflateBinding() = ActivityAccountCancelBinding.inflate(layoutInflater)

    override fun initView() {

    }

    private fun showCancelDialog() {
        val dialog = CommonDialog()
        dialog.withContent("确定要注销账号吗？")
            .setPositiveAction {
                viewModel.cancelAccount()
            }

        DialogFragmentHelper.showInBaseActivity(dialog, this)
    }

    override fun initListener() {
        binding.tvConfirm.click {
            // The selected state of tvAgreement is the only consent flag; its own click listener
            // flips it, so each tap switches between allowed and blocked.
            if (!binding.tvAgreement.isSelected) {
                ToastUtil.show("请先勾选同意按钮")
                return@click
            }
            showCancelDialog()
        }

        binding.tvAgreement.click {
            binding.tvAgreement.isSelected = !binding.tvAgreement.isSelected
        }
    }

    override fun initData() {

    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        setTitleText("注销账号")
        // Html.fromHtml applies the font tag, so only the middle phrase is drawn in red.
        binding.tvNotify.text = Html.fromHtml("您正在进行<font color='#FF4B3B'>账号注销</font>操作")
    }

    override fun registerObservers() {
        super.registerObservers()
        // Any emission is treated as success; the emitted value is not inspected.
        viewModel.accountCreated.observe(this) {
            EventBusHelper.instance.post(AccountCancelEvent())
            showToast("账号注销成功")
            finish()
        }

    }

}
