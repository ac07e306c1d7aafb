/*
 * Feeds ViewPager2 from a fixed fragment list, returning the stored instance at each position and
 * the list size as page count.
 */
package com.elnovik.mod_main.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomePagerAdapter(
    fragment: Fragment,
    val fragments: List<Fragment>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
