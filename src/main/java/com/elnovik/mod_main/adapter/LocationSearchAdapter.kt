/*
 * Binds search-result LocationCityBean items into the all-city row layout and reports a tap on the
 * city text as the row's position through onPositionClick. Each bind sets a new listener whose
 * local flag drops repeat taps for 600 ms after a handled one.
 */
package com.elnovik.mod_main.adapter

import app.bean.LocationCityBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.ItemLocationAllCityLayoutBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationSearchAdapter :
    BaseQuickAdapter<LocationCityBean, BaseViewHolder>(R.layout.item_location_all_city_layout) {

    var onPositionClick: ((Int) -> Unit)? = null
    /**
     * Overwritten by each convert call, so it only holds the binding of the row bound last.
     */
    lateinit var binding: ItemLocationAllCityLayoutBinding

    override fun convert(holder: BaseViewHolder, item: LocationCityBean) {
        binding = ItemLocationAllCityLayoutBinding.bind(holder.itemView)
        binding.tvCity.text = item.name
        // Ignores further clicks for 600 ms after one is handled
        var isSingleClick = false
        binding.tvCity.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                // The position is taken when the tap is handled, so callers should index their
                // current result list with it, not the list that existed at bind time.
                onPositionClick?.invoke(holder.layoutPosition)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }
}
