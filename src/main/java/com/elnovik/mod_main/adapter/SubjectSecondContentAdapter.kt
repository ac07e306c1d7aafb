/*
 * Shows a topic's second-level banner entries, each as a local image resource with its title; it
 * holds no state and sets no listeners.
 */
package com.elnovik.mod_main.adapter

import app.bean.SubjectBannerBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ItemSubjectSecondContentLayoutBinding

/**
 * 描述：专题二级内容Banner
 */
class SubjectSecondContentAdapter : BaseQuickAdapter<SubjectBannerBean, BaseViewHolder>(R.layout.item_subject_second_content_layout) {
    override fun convert(holder: BaseViewHolder, item: SubjectBannerBean) {
        val bind = ItemSubjectSecondContentLayoutBinding.bind(holder.itemView)
        bind.ivBanner.setImageResource(item.bannerRes)
        bind.tvTitle.text = item.title
    }
}
