/*
 * Sets up the home screen's tab bar and pager: five fragments go into a ViewPager2, and one custom
 * tab view is made for each title in a string array. Tab `i` and page `i` stay in step in both
 * directions. Selecting a tab jumps the pager without animation and recolours the tab text, and
 * swiping the pager selects the matching tab. Tabs are added before the listener is registered, so
 * the listener is then called by hand once to colour the tab that starts selected. A
 * reflection-based extension can also set start and end margins on each tab's view.
 */
package com.elnovik.mod_main.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.HomePagerAdapter
import com.elnovik.mod_main.ui.HomeFragment
import com.elnovik.mod_main.ui.subject.FullLeaningFragment
import com.elnovik.mod_main.ui.subject.SubjectFirstFragment
import com.elnovik.mod_main.ui.subject.SubjectFourthFragment
import com.elnovik.mod_main.ui.subject.SubjectSecondFragment
import com.elnovik.mod_main.ui.subject.SubjectThirdFragment

class HomePagerHelper(private val fragment: HomeFragment) {

    // Tab 标题
    private var tabTitles = fragment.resources.getStringArray(R.array.home_tab_array)

    /**
     * 创建Tab视图：从布局文件inflate + 设置文本
     */
    private fun createTabView(position: Int): View {
        // Inflating with a null parent means the root's XML layout_ attributes are not applied;
        // TabLayout gives the view its own layout params when it is set as the custom view.
        return LayoutInflater.from(fragment.context)
            .inflate(R.layout.home_tab_layout, null).apply {
                findViewById<TextView>(R.id.tab_text).text = getTabTitle(position)
            }
    }

    /**
     * 获取指定位置的Tab标题
     * @param position Tab位置
     * @return 对应Tab的标题
     */
    private fun getTabTitle(position: Int): String {
        // `position` must be a valid index into the titles array, or an
        // ArrayIndexOutOfBoundsException is thrown.
        return tabTitles[position]
    }

    /**
     * 初始化Tab和ViewPager2
     */
    fun setupTabs(context: Context, tabLayout: TabLayout, viewPager: ViewPager2) {
        // 1. 初始化Fragment列表
        val fragments = mutableListOf<Fragment>().apply {
            // The order of this list sets page indexes, and those indexes are matched to tab
            // indexes by position.
            add(SubjectFirstFragment().newInstance())
            add(SubjectSecondFragment().newInstance())
            add(SubjectThirdFragment().newInstance())
            add(SubjectFourthFragment().newInstance())
            add(FullLeaningFragment().newInstance())
        }

        // 2. 配置ViewPager2
        viewPager.apply {
            adapter = HomePagerAdapter(fragment, fragments)

            // Setting the limit to the number of titles keeps that many pages on each side of the
            // current one alive, so switching tabs does not rebuild fragments.
            offscreenPageLimit = tabTitles.size
            //滑动生效
            isUserInputEnabled = true
        }

        // 3. 先移除所有旧Tab，再添加自定义视图的Tab，第一个默认选中
        tabLayout.removeAllTabs()
        for (i in tabTitles.indices) {
            // Tabs are added before the listener below is attached, so selecting tab 0 here does
            // not run TabSelectedListener; its colour is applied once the listener is attached.
            tabLayout.addTab(tabLayout.newTab().setCustomView(createTabView(i)), i == 0)
        }

        // 4. 绑定TabSelectedListener
        val tabSelectedListener = TabSelectedListener(viewPager, context)
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
        // With tabs present, the selected position is 0, so this applies the selected colour to
        // the first tab and sets page 0. With no titles it is -1, getTabAt returns null, and
        // nothing runs.
        tabLayout.getTabAt(tabLayout.selectedTabPosition)?.let { tabSelectedListener.onTabSelected(it) }

        // 5. 页面切换时同步选中Tab
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Selecting a tab that is already selected calls onTabReselected, which does
                // nothing, so a tab click that has already moved the pager does not repeat its
                // work here.
                tabLayout.getTabAt(position)?.select()
            }
        })
    }

    /**
     * 扩展函数：通过反射设置TabLayout的Tab左右边距
     * @param start 左边距（px）
     * @param end 右边距（px）
     */
    fun TabLayout.setTabMargins(start: Int, end: Int) {
        try {
            // Reads TabLayout's private "slidingTabIndicator" field by name. If the field is
            // missing or any cast fails, the exception is caught and printed, and no margins
            // change.
            val tabField = TabLayout::class.java.getDeclaredField("slidingTabIndicator")
            tabField.isAccessible = true
            val tabStrip = tabField.get(this)

            tabStrip.let {
                val viewGroup = it as LinearLayout
                // 循环遍历所有Tab
                (0 until viewGroup.childCount).forEach { i ->
                    val itemView = viewGroup.getChildAt(i)
                    // Assumes each tab view sits in a LinearLayout; the params are changed in
                    // place and then set again so that a new layout is requested.
                    val layoutParams = itemView.layoutParams as LinearLayout.LayoutParams
                    layoutParams.marginStart = start
                    layoutParams.marginEnd = end
                    itemView.layoutParams = layoutParams
                    itemView.invalidate()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 选中Tab时切换页面，并切换Tab文字颜色
     */
    private class TabSelectedListener(
        private val pager: ViewPager2,
        private val context: Context
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Switches to the tab's page without animation, then colours the tab text green.
            pager.setCurrentItem(tab.position, false) // false：不使用平滑滚动
            tab.customView?.findViewById<TextView>(R.id.tab_text)?.setTextColor(
                ContextCompat.getColor(
                    context, com.elnovik.mod_base.R.color.green_01D380
                )
            )
        }

        /**
         * Sets the previously selected tab's text back to black, so only one tab shows green at a
         * time.
         */
        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.customView?.findViewById<TextView>(R.id.tab_text)
                ?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.elnovik.mod_base.R.color.black_1A1A1A
                    )
                )
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }


}
