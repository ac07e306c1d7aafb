/*
 * Builds the main screen's two-page navigation. setupTabs fills a ViewPager2 with a home and a
 * mine fragment and adds two tabs whose custom views come from createTabView, with the title from
 * tabTitles and the icon from getTabIcon. Tabs and pager are then linked both ways: selecting a
 * tab moves the pager without animation and recolors the tab text, and a page change selects the
 * matching tab.
 */
package com.elnovik.mod_main.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.elnovik.mod_main.R
import com.elnovik.mod_main.adapter.MainPagerAdapter
import com.elnovik.mod_main.ui.HomeFragment
import com.elnovik.mod_main.ui.MainActivity
import com.elnovik.mod_main.ui.MineFragment

class MainPagerHelper(val activity: MainActivity) {
    /**
     * Read once at construction. Its order must match getTabIcon and the fragment order in
     * setupTabs, and its size sets offscreenPageLimit.
     */
    var tabTitles: Array<String> = activity.resources.getStringArray(R.array.main_tab_array)

    /**
     * Only positions 0 and 1 map to selectors, and any other position throws, so createTabView's
     * zero check never sees 0 from here.
     */
    fun getTabIcon(position: Int): Int {
        return when (position) {
            0 -> R.drawable.selector_tab_home
            1 -> R.drawable.selector_tab_mine
            else -> throw IndexOutOfBoundsException()
        }
    }

    /**
     * 创建选项卡视图
     * @param context 上下文
     * @param position 选项卡位置
     * @return 选项卡视图
     */
    fun createTabView(context: Context, position: Int): View {
        // Inflated with no parent, so the root's layout params are ignored until TabLayout
        // attaches the view.
        val layout = LayoutInflater.from(activity).inflate(R.layout.main_tab_layout, null)

        layout.findViewById<TextView>(R.id.tab_text).apply {
            text = getTabTitle(position)
            if (getTabIcon(position) != 0) {
                val drawable = ContextCompat.getDrawable(context, getTabIcon(position))
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set first.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                setCompoundDrawables(null, drawable, null, null)
            }
        }
        return layout
    }

    /**
     * 获取选项卡标题
     *
     * @param position 选项卡的位置
     * @return 指定位置的选项卡标题
     */
    fun getTabTitle(position: Int): String {
        return tabTitles[position]
    }

    /**
     * 设置页面、适配器和选项卡
     *
     * @param context 上下文
     * @param tabLayout 选项卡布局
     * @param viewPager 视图分页器
     */
    fun setupTabs(context: Context, tabLayout: TabLayout, viewPager: ViewPager2) {
        val pages = arrayListOf<Fragment>()
        pages.add(HomeFragment().newInstance())
        pages.add(MineFragment().newInstance())
        viewPager.adapter = MainPagerAdapter(activity, pages)
        // With two titles this keeps both fragments alive, so switching tabs does not recreate
        // them.
        viewPager.offscreenPageLimit = tabTitles.size
        // Swiping is off, so pages change only through tab selection.
        viewPager.isUserInputEnabled = false
        tabLayout.removeAllTabs()

        tabLayout.addTab(
            tabLayout.newTab().setCustomView(createTabView(context, 0)), true
        )

        tabLayout.addTab(
            tabLayout.newTab().setCustomView(createTabView(context, 1)), false
        )

        // Registered after both tabs are added, so the initial selection of tab 0 does not reach
        // this listener; it is handed to it here.
        val tabSelectionListener = TabSelectionListener(viewPager, context)
        tabLayout.addOnTabSelectedListener(tabSelectionListener)
        tabLayout.getTabAt(tabLayout.selectedTabPosition)?.let { tabSelectionListener.onTabSelected(it) }

        viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Selecting the already selected tab only triggers onTabReselected, which does
                // nothing, so this does not call setCurrentItem again.
                tabLayout.getTabAt(position)?.select()
            }
        })
    }

    class TabSelectionListener(
        private val pager: ViewPager2,
        private val context: Context,
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            pager.setCurrentItem(tab.position, false)
            // onTabUnselected resets the text to gray, so only the selected tab shows green.
            tab.customView?.findViewById<TextView>(R.id.tab_text)?.setTextColor(ContextCompat.getColor(
                context, com.elnovik.mod_base.R.color.green_01D380
            ))
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.customView?.findViewById<TextView>(R.id.tab_text)?.setTextColor(ContextCompat.getColor(
                context, com.elnovik.mod_base.R.color.gray_666666
            ))
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }
}
