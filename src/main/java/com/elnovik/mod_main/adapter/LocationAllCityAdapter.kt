/*
 * Binds a two-type list of CityItem rows: type 0 shows an index header from title, and type 1
 * shows a city name and reports taps through onCityClick. findSectionPosition lets a caller map a
 * section letter to the first row whose pinyinInitial matches, treating a null initial as "A".
 */
package com.elnovik.mod_main.adapter

import app.bean.CityItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_main.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationAllCityAdapter : BaseMultiItemQuickAdapter<CityItem, BaseViewHolder>() {
    /**
     * Set by the owner; while it is null, taps on city rows do nothing.
     */
    var onCityClick: ((CityItem) -> Unit)? = null

    init {
        addItemType(
            0,
            R.layout.item_location_all_city_index_layout
        )
        addItemType(
            1,
            R.layout.item_location_all_city_layout
        )
    }

    override fun convert(holder: BaseViewHolder, item: CityItem) {
        // Only the two view types registered in init are bound; any other type leaves the row
        // untouched.
        when (holder.itemViewType) {
            0 -> {
                holder.setText(R.id.tv_index, item.title)
            }
            1 -> {
                holder.setText(R.id.tv_city, item.cityName)
                // Ignores further clicks for 600 ms after one is handled
                var isSingleClick = false
                holder.itemView.setOnClickListener {
                    MainScope().launch {
                        // The flag is local to this bind, so every click on this row shares it
                        // until the row is rebound; a second tap within 600 ms sees it true and
                        // returns.
                        if (isSingleClick) return@launch
                        onCityClick?.invoke(item)
                        isSingleClick = true
                        delay(600L)
                        isSingleClick = false
                    }
                }
            }
        }
    }

    fun findSectionPosition(section: String): Int {
        // Scans from row 0, so the first match wins: if rows 0–1 carry initial "A" and row 2 is
        // the first "B", section "B" returns 2, and a section no row has returns -1.
        for (i in 0 until itemCount) {
            if ((data[i].pinyinInitial ?: "A") == section) {
                return i
            }
        }
        return -1
    }
}
