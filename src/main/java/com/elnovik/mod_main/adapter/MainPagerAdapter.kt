/*
 * Feeds ViewPager2 a fixed, caller-owned fragment list: the page count is its size, and position n
 * returns entry n.
 */
package com.elnovik.mod_main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Description： 主页ViewPager适配器
 */
class MainPagerAdapter(activity: FragmentActivity, val fragments: List<Fragment>): androidx.viewpager2.adapter.FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
