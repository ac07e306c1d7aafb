/*
 * Shows refund applications in a list that supports load-more. Each row gets a formatted creation
 * date, a status label with its own background, and three images. Row taps go to a single position
 * callback.
 */
package com.elnovik.mod_main.adapter

import app.bean.RealNameApply
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageLoader
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import util.DateFormatter

class RefundListAdapter : BaseQuickAdapter<RealNameApply, BaseViewHolder>(R.layout.item_refund_list),
    LoadMoreModule {

    var onItemClick:((Int)->Unit)?=null//按钮回调
    @JvmName("onItemClickSetter")
    fun setOnItemClick(block: (position: Int) -> Unit) {
        onItemClick = block
        setOnItemClickListener { _, _, position -> onItemClick?.invoke(position) }
    }

    override fun convert(holder: BaseViewHolder, item: RealNameApply) {

        val tvTime = holder.getView<TextView>(R.id.tv_time)
        val tvState = holder.getView<TextView>(R.id.tv_state)
        val ivimage1 = holder.getView<ImageView>(R.id.iv_image_1)
        val ivimage2 = holder.getView<ImageView>(R.id.iv_image_2)
        val ivimage3 = holder.getView<ImageView>(R.id.iv_image_3)

        // create_time is multiplied by 1000 before formatting, so a value of 1700 is passed as
        // 1700000, and only the day part is shown.
        tvTime.text = DateFormatter.formatDate(
            item.create_time * 1000,
            "yyyy-MM-dd"
        )

        // Status 1 shows "cancelled", 2 shows "refunded" and 3 shows "review not passed". Any
        // other value, including 0, shows "pending".
        when(item.status){
            1->{
                tvState.text = "已取消"
                tvState.setBackgroundResource(R.drawable.shape_refund_state_2)
            }
            2->{
                tvState.text = "已退款"
                tvState.setBackgroundResource(R.drawable.shape_refund_state_3)
            }
            3->{
                tvState.text = "审核未通过"
                tvState.setBackgroundResource(R.drawable.shape_refund_state_4)
            }
            else->{
                tvState.text = "待处理"
                tvState.setBackgroundResource(R.drawable.shape_refund_state_1)
            }
        }

        ImageLoader.loadImage(ivimage1, item.fail_img, 5)
        ImageLoader.loadImage(ivimage2, item.person_img, 5)
        ImageLoader.loadImage(ivimage3, item.order_img, 5)

    }
}
