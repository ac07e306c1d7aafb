/*
 * Serves fragments that were built beforehand to a ViewPager2 page adapter, in the order
 * addFragment received them, and records each position the pager has requested.
 */
package com.elnovik.mod_main.adapter

import android.util.SparseBooleanArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class LazyLoadFragmentStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragments: ArrayList<Fragment> = ArrayList()
    private val loadedPositions: SparseBooleanArray = SparseBooleanArray()

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than building a new one. A position past the list
        // size throws.
        val fragment = fragments[position]
        if (!loadedPositions.get(position)) {
            // 标记该位置的 Fragment 已加载
            loadedPositions.put(position, true)
        }
        return fragment
    }

    /**
     * This call does not notify the adapter, so the pager sees the new count only after its next
     * refresh.
     */
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    override fun getItemCount(): Int = fragments.size


}
