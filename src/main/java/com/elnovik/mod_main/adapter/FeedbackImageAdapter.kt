/*
 * Shows feedback image slots. Items of type 0 are the add tile with no delete button, and other
 * items show the image at their path with a delete button. Deleting removes the item, may append a
 * new FileBean, and passes the removed path to onPreviewClick. Tapping a tile reports its position
 * to onItemClick. Both taps are ignored for 600 ms after they fire, using flags made fresh on each
 * bind.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import android.widget.ImageView
import app.bean.FileBean
import app.image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 反馈图片上传的列表
 */
class FeedbackImageAdapter :
    BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.item_feedback_image) {

    var onPreviewClick: ((imgPath: String) -> Unit)? = null
    var onItemClick: ((position: Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: FileBean) {
        val image = holder.getView<ImageView>(R.id.iv_add)
        val delete = holder.getView<ImageView>(R.id.iv_close)
        if (item.type == 0) {
            // 添加
            delete.visibility = View.GONE
            image.setImageResource(R.drawable.feedback_img_add)
        } else {
            // 图片
            delete.visibility = View.VISIBLE
            ImageLoader.loadUrlTransformed(image, item.path, 5)
        }
        // 删除图片
        var isDeleteClick = false
        delete.setOnClickListener {
            MainScope().launch {
                if (isDeleteClick) {
                    return@launch
                }
                // The path is saved before remove so it can still be reported afterwards.
                val imgPath = item.path
                remove(item)
                val count = data.size
                // After removal, a default FileBean is appended only when the last item is not
                // type 0. For example, [a, b] appends one, [a, add] appends nothing, and an empty
                // list skips the loop.
                for (position in 0 until count) {
                    if (data[position].type == 0) {
                        continue
                    }
                    if (position == data.size - 1) {
                        addData(FileBean())
                    }
                }
                onPreviewClick?.invoke(imgPath)
                isDeleteClick = true
                delay(600L)
                isDeleteClick = false
            }
        }
        // 预览
        var isItemClick = false
        holder.itemView.setOnClickListener {
            MainScope().launch {
                if (isItemClick) {
                    return@launch
                }
                onItemClick?.invoke(holder.layoutPosition)
                isItemClick = true
                delay(600L)
                isItemClick = false
            }
        }
    }
}
