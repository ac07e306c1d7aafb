/*
 * Renders live-room activity rows. Each row shows the nickname and avatar, then a message, text
 * color, optional icon and background chosen by action_type. Each branch sets every one of these
 * views, so a recycled row never keeps styling from a different action.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import bean.RollContentBean as LiveRollBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.image.ImageLoader
import com.elnovik.mod_main.R

class LiveRollContentAdapter :
    BaseQuickAdapter<LiveRollBean, BaseViewHolder>(R.layout.item_live_roll_content) {
    override fun convert(holder: BaseViewHolder, item: LiveRollBean) {
        val ivAvatar:ImageView = holder.getView(R.id.iv_avatar)
        val tvNickname:TextView = holder.getView(R.id.tv_nickname)
        val tvContent:TextView = holder.getView(R.id.tv_content)
        val ivIcon:ImageView = holder.getView(R.id.iv_icon)
        // The view is looked up as a LinearLayout but kept as a plain View, because only its
        // background is changed.
        val llItem:View = holder.getView<LinearLayout>(R.id.ll_item)
        tvNickname.text = item.nickname
        ImageLoader.loadUrlPlaceholder(
            ivAvatar,
            item.avatar,
            error = R.mipmap.avatar_default,
            placeholder = R.mipmap.avatar_default
        )

        // Only 1, 2 and 3 have their own branch. Any other value, including 0, falls to the entry
        // message.
        when(item.action_type){
            1->{//点赞
                tvContent.text = "点了赞"
                tvContent.setTextColor(context.resources.getColor(R.color.colorFFEC8A))
                ivIcon.visibility = View.VISIBLE
                ivIcon.setImageResource(R.drawable.live_roll_like)
                llItem.setBackgroundResource(R.drawable.shape_living_bg)
            }
            2->{
                // Here the text comes straight from fill_params, with no prefix and no icon.
                tvContent.text = item.fill_params
                tvContent.setTextColor(context.resources.getColor(R.color.colorWhiteTextFa))
                ivIcon.visibility = View.GONE
                llItem.setBackgroundResource(R.drawable.shape_living_bg)
            }
            3->{//开通VIP
                // For example, fill_params "X" gives "开通了X". This is the only branch that uses the
                // VIP background.
                tvContent.text = "开通了"+item.fill_params
                tvContent.setTextColor(context.resources.getColor(R.color.colorFFEC8A))
                ivIcon.visibility = View.VISIBLE
                ivIcon.setImageResource(R.drawable.live_roll_vip)
                llItem.setBackgroundResource(R.drawable.shape_live_roll_vip_bg)
            }
            else->{
                // The text is fixed, so fill_params is ignored for these actions.
                tvContent.text = "进入直播间"
                tvContent.setTextColor(context.resources.getColor(R.color.colorWhiteTextFa))
                ivIcon.visibility = View.GONE
                llItem.setBackgroundResource(R.drawable.shape_living_bg)
            }

        }


    }
}
