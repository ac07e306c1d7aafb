/*
 * Shows a list of stored mobile records in a focusable, full-width popup below an anchor view.
 * Each show call builds a new PopupWindow and adapter and fills the list from UserManager. Tapping
 * an item passes its position to the caller's callback and closes the popup. Tapping remove
 * replaces the list with what UserManager returns after the removal, and closes the popup once
 * that list is empty.
 */
package com.elnovik.mod_main.ui.login

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.MobileRecordAdapter
import user.UserManager

class MobileRecordPopup(private val context: Context) {

    private var popupWindow: PopupWindow? = null

    /**
     * This field is read only when the popup is dismissed, so the listener can be set before or
     * after show.
     */
    private var dismissListener:(() -> Unit)?=null

    /**
     * Returns the popup itself so that this call can be chained before show.
     */
    fun setDismissListener(listener:() -> Unit):MobileRecordPopup{
        dismissListener=listener
        return this
    }

    /**
     * 显示popup
     * @param anchorView 依附的控件
     * @param callback 列表中item点击的回调
     */
    fun show(anchorView: View, callback: ((Int) -> Unit)?=null) {
        val popupView = LayoutInflater.from(context).inflate(R.layout.item_mobile_record_popup_layout, null)
        val rvRecord = popupView.findViewById<RecyclerView>(R.id.rv_record)
        val adapter = MobileRecordAdapter()
        //列表布局
        rvRecord.layoutManager = LinearLayoutManager(rvRecord.context)
        rvRecord.adapter = adapter
        //创建PopupWindow
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // 设置外部可点击
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.setOnDismissListener { dismissListener?.invoke() } //监听dismiss事件
        // Each removal replaces this list with UserManager's result, so the adapter always shows
        // the stored state and never a local edit.
        var datas: List<String> = UserManager.getMobileRecords()
        adapter.onItemClick = { position ->
            callback?.invoke(position)
            popupWindow?.dismiss()
        }
        // For example, removing the only remaining record gives an empty list, so the popup closes
        // instead of showing an empty list.
        adapter.onRemoveClick = { position ->
            datas=UserManager.removeMobileRecord(position)
            if (datas.isEmpty()){
                    popupWindow?.dismiss()
            }else{
                adapter.setList(datas)
            }
        }
        adapter.setList(datas)
        // 测量内容尺寸
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Zero offsets put the popup's top-left corner at the anchor's bottom-left corner.
        popupWindow?.showAsDropDown(anchorView, 0, 0) // 在anchorView下方显示
    }
}
