/*
 * Loads the avatar URL for each row. The default avatar is shown while the image loads and also
 * when loading fails.
 */
package com.elnovik.mod_main.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.image.ImageLoader
import com.elnovik.mod_main.R

class LiveAvatarAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_live_avatar) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val ivAvatar = holder.getView<ImageView>(R.id.iv_avatar)
        ImageLoader.loadUrlPlaceholder(ivAvatar, item, R.mipmap.avatar_default, R.mipmap.avatar_default)
    }
}
