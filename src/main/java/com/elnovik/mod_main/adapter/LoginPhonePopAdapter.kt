/*
 * Binds each phone number string to a row and, when that row's close icon is tapped, passes the
 * number to onCloseClick and then removes the row from the adapter's data. Each tap runs in a
 * main-thread coroutine, and a flag local to the bind ignores further taps for 600 ms after one is
 * handled.
 */
package com.elnovik.mod_main.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Description： 手机号弹窗列表适配器
 */
class LoginPhonePopAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_phone_pop) {

    var onCloseClick: ((phone: String) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_phone, item)

        val ivClose = holder.getView<ImageView>(R.id.iv_close)
        var isSingleClick = false

        ivClose.setOnClickListener {
            MainScope().launch {
                if (!isSingleClick) {
                    onCloseClick?.invoke(item)
                    // The position is read at tap time, not bind time, so rows removed above this
                    // one are already accounted for.
                    val position = holder.layoutPosition
                    removeAt(position)
                    if (itemCount == 0) {
                        notifyDataSetChanged()
                    }
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }
            }
        }
    }

}
