/*
 * Renders VIP question-and-answer rows with a title, HTML content and an optional "more" link that
 * opens a web page through AppRouter. Setting vipStyle to true before binding switches the icon
 * and text colours of rows bound from then on.
 */
package com.elnovik.mod_main.adapter

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import app.bean.VipQaItem
import router.AppRouter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VipQaAdapter : BaseQuickAdapter<VipQaItem, BaseViewHolder>(R.layout.item_vip_qa) {

    /**
     * This flag is read on each bind, so changing it affects only rows bound later unless the
     * adapter is refreshed.
     */
    var vipStyle = false

    override fun convert(holder: BaseViewHolder, item: VipQaItem) {
        val ivQa = holder.getView<ImageView>(R.id.iv_qa)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        val tvContent = holder.getView<TextView>(R.id.tv_content)
        val tvMore = holder.getView<TextView>(R.id.tv_more)

        if (item.isNeedShowMore)
            tvMore.visibility = View.VISIBLE else
            tvMore.visibility = View.GONE

        // Ignores repeated clicks within 600 ms
        var isSingleClick = false
        tvMore.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                // Opens the web activity route with a fixed url extra, whichever row's link was
                // tapped.
                AppRouter.buildRequest("/basic_module/WebActivity")
                        .withString("url", "https://api.app.example/?s=V1.Agreement.Vip")
                        .navigation()
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
        if (vipStyle) {
            ivQa.setImageResource(R.drawable.vip_qa)
            tvTitle.setTextColor(context.resources.getColor(R.color.colorPrimaryText21))
            tvContent.setTextColor(context.resources.getColor(R.color.colorThirdText61))
        }
        holder.setText(R.id.tv_title, item.title)
        // Html.fromHtml parses item.content as markup, so any tags in it show as styled text, not
        // literally.
        holder.setText(R.id.tv_content, Html.fromHtml(item.content))

    }

}
