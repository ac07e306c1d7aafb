/*
 * Shows a refund record passed in through the intent. initView reads the serializable "item" extra
 * into refundItem. onCreate2 then sets the title and calls bindRefundData, which fills the text
 * fields, three images and a status icon. Tapping any of the three images opens a SkillImageDialog
 * with that image's URL, and each image ignores repeat taps for 600 ms.
 */
package com.elnovik.mod_main.ui.user

import android.os.Bundle
import app.bean.RealNameApply as RefundListBean
import app.image.ImageLoader
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ActivityRefundDetailsBinding
import com.elnovik.mod_main.widget.dialog.SkillImageDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.DateFormatter

class RefundDetailsActivity :
    BaseViewMvvmActivity<ActivityRefundDetailsBinding, BaseViewModel>() {
    override fun inflateBinding(): ActivityRefundDetailsBinding {
        return ActivityRefundDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Stays null until initView finds an "item" extra; while it is null, bindRefundData changes
     * nothing.
     */
    var refundItem: RefundListBean? = null

    fun bindRefundData() {
        refundItem?.let {
            binding.tvTime.text =
                DateFormatter.formatDate(it.create_time * 1000, "yyyy-MM-dd")
            binding.tvName.text = it.realname
            binding.tvIdCard.text = it.idcard
            binding.tvMobile.text = it.mobile
            binding.tvRemark.text = it.remark

            ImageLoader.loadUrlPlaceholder(binding.ivImage1, it.fail_img, 5)
            ImageLoader.loadUrlPlaceholder(binding.ivImage2, it.person_img, 5)
            ImageLoader.loadUrlPlaceholder(binding.ivImage3, it.order_img, 5)

            // Only statuses 0 to 3 set the icon; any other value leaves ivState as the layout
            // defined it.
            when (it.status) {
                0 -> binding.ivState.setImageResource(R.drawable.refund_detail_state_0)
                1 -> binding.ivState.setImageResource(R.drawable.refund_detail_state_1)
                2 -> binding.ivState.setImageResource(R.drawable.refund_detail_state_2)
                3 -> binding.ivState.setImageResource(R.drawable.refund_detail_state_3)
            }

            // Each image has its own flag. A tap opens the dialog and sets the flag, and taps in
            // the next 600 ms return early until the delay clears it.
            var isSingleClick = false
            binding.ivImage1.setOnClickListener { _ ->
                MainScope().launch {
                    if (isSingleClick) {
                        return@launch  // 防止短时间内多次点击
                    }
                    showImageDialog(it.fail_img)
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
            var isSingleClick2 = false
            binding.ivImage2.setOnClickListener { _ ->
                MainScope().launch {
                    if (isSingleClick2) {
                        return@launch  // 防止短时间内多次点击
                    }
                    showImageDialog(it.person_img)
                    isSingleClick2 = true
                    delay(600)
                    isSingleClick2 = false
                }
            }
            var isSingleClick3 = false
            binding.ivImage3.setOnClickListener { _ ->
                MainScope().launch {
                    if (isSingleClick3) {
                        return@launch  // 防止短时间内多次点击
                    }
                    showImageDialog(it.order_img)
                    isSingleClick3 = true
                    delay(600)
                    isSingleClick3 = false
                }
            }
        }
    }

    /**
     * Builds a dialog with useLocalResource off and the given URL, then shows it through the base
     * activity helper.
     */
    private fun showImageDialog(url: String?) {
        val dialog = SkillImageDialog()
        dialog.useLocalResource = false
        dialog.imageUrl = url
        DialogFragmentHelper.showInBaseActivity(dialog, this)
    }

    override fun initView() {
        intent?.extras?.let {
            // If extras exist but "item" is missing or not a RealNameApply, the cast throws; with
            // no extras at all, refundItem stays null.
            refundItem = it.getSerializable("item") as RefundListBean
        }
    }

    override fun initListener() {

    }

    override fun initData() {

    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        setTitleText("退款详情")
        // This reads refundItem, so the screen fills only when initView has already set it.
        bindRefundData()
    }
}
