package com.elnovik.mod_main.ui.user

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.elnovik.mod_base.ktx.click
import router.AppRouter

class RefundActivity : BaseActivity<RefundViewModel, ActivityRefundBinding>() {

    // 协议文字的点击：打开会员协议页面，不显示下划线
    private val vipAgreementSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            AppRouter.buildRequest("/basic_module/WebActivity")
                .withString("url", "https://api.service.example/?s=V1.Agreement.Vip")
                .navigation()
        }

        // Skipping super leaves out ClickableSpan's default link color and underline, so the text
        // keeps its own paint color.
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    override fun initListener() {
        // 会员协议（带防重点击）
        binding.tvVipAgreement.click {
            val bundle = Bundle()
            // Same url as vipAgreementSpan; change both together.
            bundle.putString("url", "https://api.service.example/?s=V1.Agreement.Vip")
            AppRouter.navigate("/basic_module/WebActivity", bundle)
        }

        // 截图教程
        binding.tvScreenshotTutorial.click {
            AppRouter.buildRequest("/basic_module/WebActivity")
                .withString("url", "https://api.service.example/?s=V1.Tutorial.Screenshot")
                .navigation()
        }

        // 两个选项互斥选中
        binding.optionOne.click {
            // Each click sets one option and clears the other, so after any click exactly one is
            // selected; before any click neither is.
            binding.optionOne.isSelected = true
            binding.optionTwo.isSelected = false
        }
        binding.optionTwo.click {
            binding.optionOne.isSelected = false
            binding.optionTwo.isSelected = true
        }

        // 提交申请
        binding.btnSubmit.click {
            vm.submit()
        }
        // Same action as btnSubmit.
        binding.btnConfirm.click {
            vm.submit()
        }
    }
}
