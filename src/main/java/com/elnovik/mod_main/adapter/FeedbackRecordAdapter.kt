package com.elnovik.mod_main.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bean.FeedbackBean
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_base.utils.decoration.GridItemDecoration
import com.elnovik.mod_main.R
import util.DateFormatter
import util.DensityUtils

/**
 * 反馈记录
 */
class FeedbackRecordAdapter :
    BaseQuickAdapter<FeedbackBean, FeedbackRecordAdapter.FeedbackRecordViewHolder>(R.layout.item_feedback_record),
    LoadMoreModule {

    var onItemClick: ((position: Int) -> Unit)? = null
    @JvmName("onItemClickSetter")
    fun setOnItemClick(block: (position: Int) -> Unit) { onItemClick = block }

    override fun convert(holder: FeedbackRecordViewHolder, item: FeedbackBean) {
        // update_time is in seconds and is scaled to milliseconds for formatting.
        holder.timeView.text = DateFormatter.formatDate(item.update_time * 1000, "yyyy-MM-dd")
        // Any other status leaves the state view's text and background as they were last set on
        // this holder.
        when (item.handle_status) {
            0 -> {
                holder.stateView.text = "待回复"
                holder.stateView.setBackgroundResource(R.drawable.shape_refund_state_1)
            }

            1 -> {
                holder.stateView.text = "已回复"
                holder.stateView.setBackgroundResource(R.drawable.shape_refund_state_3)
            }

            else -> {

            }
        }
        holder.imageAdapter.setList(item.imgs)
        // A tap on any image in the nested grid reports the outer record's position, not the image
        // index. The grid's own image click carries it, as its item click is replaced by that one.
        holder.imageAdapter.imageClickListener = { _, _ ->
            onItemClick?.invoke(holder.layoutPosition)
        }
        holder.contentView.text = item.content
    }

    /**
     * Each holder owns its own image adapter and 3-column grid. They are built once per holder,
     * not once per bind. The views are looked up on first use: the load-more footer is made with
     * this holder class too and has none of them.
     */
    inner class FeedbackRecordViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val timeView: TextView by lazy { itemView.findViewById(R.id.tv_time) }
        val stateView: TextView by lazy { itemView.findViewById(R.id.tv_state) }
        val contentView: TextView by lazy { itemView.findViewById(R.id.tv_content) }
        val imageList: RecyclerView by lazy { itemView.findViewById(R.id.rv_image) }
        val imageAdapter: FeedbackRecordImageAdapter by lazy { FeedbackRecordImageAdapter().also { initImageList(it) } }

        private fun initImageList(imageAdapter: FeedbackRecordImageAdapter) {
            imageList.adapter = imageAdapter
            imageList.layoutManager = GridLayoutManager(imageList.context, 3)
            // The check keeps the 10 dp spacing decoration from being added twice to the same
            // list.
            if (imageList.itemDecorationCount == 0) {
                imageList.addItemDecoration(
                    GridItemDecoration(
                        3,
                        DensityUtils.dp2px(10f),
                        DensityUtils.dp2px(10f)
                    )
                )
            }
        }
    }
}
