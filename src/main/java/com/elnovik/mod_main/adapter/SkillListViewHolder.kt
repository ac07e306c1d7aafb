/*
 * Holds the number text, item frame and new-tag view of a skill list cell, each looked up once
 * when the holder is created.
 */
package com.elnovik.mod_main.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R

class SkillListViewHolder(view: View) : BaseViewHolder(view) {
    val numText: TextView = view.findViewById(R.id.tv_num)
    val itemLayout: FrameLayout = view.findViewById(R.id.fl_item)
    val newTag: TextView = view.findViewById(R.id.tv_new)
}
