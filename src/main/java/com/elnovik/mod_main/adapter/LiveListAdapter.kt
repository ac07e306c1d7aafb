/*
 * Binds live rooms to cards that show a VIP badge, an online-count label and a thumbnail. The
 * click listener is kept in clickCallback and receives the card's adapter position.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.bean.LiveRoomBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_base.ktx.click
import app.image.ImageLoader
import com.elnovik.mod_main.R

class LiveListAdapter : BaseQuickAdapter<LiveRoomBean, BaseViewHolder>(R.layout.item_live_list) {

    var clickCallback: ((position: Int) -> Unit)? = null

    @JvmName("clickCallbackSetter")
    fun setClickCallback(listener: (position: Int) -> Unit) {
        clickCallback = listener
    }
    override fun convert(holder: BaseViewHolder, item: LiveRoomBean) {
        val ivThumb = holder.getView<ImageView>(R.id.iv_thumb)
        val tvNum = holder.getView<TextView>(R.id.tv_num)
        val ivVipLogo = holder.getView<ImageView>(R.id.iv_vip_logo)

        // Both branches set visibility because recycled cards would otherwise keep the previous
        // room's badge state.
        if(item.is_vip == 1){
            ivVipLogo.visibility = View.VISIBLE
        }else{
            ivVipLogo.visibility = View.GONE
        }

        // For example, online_num 25 gives "讲解中/25人在线".
        tvNum.text = "讲解中/"+item.online_num+"人在线"
        // If there is no cover picture, the play URL is passed to the image loader instead.
        if(item.coverpic_url.isEmpty()){
            ImageLoader.loadUrlSized(
                ivThumb,
                item.play_url
            )
        }else{
            ImageLoader.loadUrlSized(
                ivThumb,
                item.coverpic_url
            )
        }
        // The listener is reattached on every bind, and the position is read when the tap happens.
        holder.itemView.click {
            clickCallback?.invoke(holder.layoutPosition)
        }
    }
}
