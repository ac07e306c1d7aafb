/*
 * Binds hot-city LocationCityBean items into a fixed layout and reports a tap on the city text as
 * the row's position through onPositionClick. Each bind attaches a fresh listener with its own
 * flag, so a second tap within 600 ms of a handled one is dropped.
 */
package com.elnovik.mod_main.adapter

import app.bean.LocationCityBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ItemLocationHotCityLayoutBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationHotCityAdapter :
    BaseQuickAdapter<LocationCityBean, BaseViewHolder>(R.layout.item_location_hot_city_layout) {

    var onPositionClick: ((Int) -> Unit)? = null

    /**
     * Reassigned on every bind, so it points at the most recently bound row, not at any particular
     * one.
     */
    lateinit var binding: ItemLocationHotCityLayoutBinding

    override fun convert(holder: BaseViewHolder, item: LocationCityBean) {
        binding = ItemLocationHotCityLayoutBinding.bind(holder.itemView)
        binding.tvCity.text = item.name

        // Ignores further clicks for 600 ms after one is handled
        var isSingleClick = false
        binding.tvCity.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                // layoutPosition is read at tap time rather than at bind time, so the callback
                // gets the row's current position even if items have shifted since binding.
                onPositionClick?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }
}
