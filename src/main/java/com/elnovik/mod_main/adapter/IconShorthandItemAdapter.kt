/*
 * Binds each shorthand group to one row: the title line shows the name with its count, and a
 * nested five-column grid shows the group's thumbnails. The click listener is kept in
 * clickCallback and receives the row's adapter position.
 */
package com.elnovik.mod_main.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import app.bean.IconShorthandItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_base.utils.decoration.GridItemDecoration
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ItemIconShorthandFristLayoutBinding
import util.DensityUtils

class IconShorthandItemAdapter :
    BaseQuickAdapter<IconShorthandItemBean, BaseViewHolder>(R.layout.item_icon_shorthand_frist_layout) {

    /**
     * Left null, a details tap does nothing, because the call below uses a safe call.
     */
    var clickCallback: ((position: Int) -> Unit)? = null

    /**
     * The explicit JVM name stops this method from clashing with the property's generated setter,
     * which has the same signature.
     */
    @JvmName("clickCallbackSetter")
    fun setClickCallback(listener: (position: Int) -> Unit) {
        clickCallback = listener
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: IconShorthandItemBean) {
        // A fresh inner adapter is made on every bind, so a recycled row never shows the previous
        // group's thumbnails.
        val itemAdapter = IconImageAdapter()
        with(ItemIconShorthandFristLayoutBinding.bind(holder.itemView)){
            // For example, title "A" with count 3 gives "A (3)".
            this.tvTitle.text = item.title + " "+"(" + item.count +")"
            this.recyclerView.run {
                layoutManager = GridLayoutManager(context, 5)
                adapter = itemAdapter
                // Recycled rows keep their decorations, so without this check each rebind would
                // add another spacing decoration.
                if (itemDecorationCount == 0) {
                    addItemDecoration(GridItemDecoration(5, DensityUtils.dp(6f), DensityUtils.dp(0f)))
                }
            }
            itemAdapter.setList(item.thumb)

            //详情
            this.tvDetails.click {
                // The position is read when the tap happens, not when the row is bound, so it
                // stays correct after items move.
                clickCallback?.invoke(holder.layoutPosition)
            }
        }

    }
}
