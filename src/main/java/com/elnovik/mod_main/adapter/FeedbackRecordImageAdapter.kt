/*
 * Shows a list of image strings, loading each into its row's ImageView and passing taps to
 * imageClickListener, while LoadMoreModule lets the list page in more entries.
 */
package com.elnovik.mod_main.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import app.image.ImageLoader

class FeedbackRecordImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feedback_record_image), LoadMoreModule {

    /**
     * Receives the tapped item and its view; while it is null, taps do nothing.
     */
    var imageClickListener: ((data: String, view: ImageView) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        val ivImage: ImageView = holder.getView(R.id.iv_image)

        ImageLoader.loadScaled(ivImage, item, 5)
        ivImage.setOnClickListener {
            imageClickListener?.invoke(item, ivImage)
        }
    }
}
