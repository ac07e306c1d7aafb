/*
 * Links a horizontal RecyclerView, used as a tab bar, to a ViewPager2 that holds two fragments in
 * a lazy-loading state adapter. A tab click changes the page with smooth scrolling and tells the
 * listener, but only when the page really changes. The page callback then updates the `isSelect`
 * flags in the tab adapter's data and refreshes just the rows that changed. Because selection is
 * read from that data, `setupTabs` must run before any page change reaches `selectTab`.
 */
package com.elnovik.mod_main.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.bean.HomeTagBean
import com.elnovik.mod_main.adapter.HomeTabAdapter
import com.elnovik.mod_main.adapter.LazyLoadFragmentStateAdapter
import com.elnovik.mod_main.ui.HomeFragment
import com.elnovik.mod_main.ui.subject.SubjectFirstFragment
import com.elnovik.mod_main.ui.subject.SubjectSecondFragment
import entity.AirCleanerControllerEntity

class HomeTabHelper(private val fragment: HomeFragment) {

    /**
     * Set only in `setupTabs`; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tabAdapter: HomeTabAdapter

    fun setupTabs(
        tabView: RecyclerView,
        viewPager: ViewPager2,
        config: List<HomeTagBean>,
        listener: AirCleanerControllerEntity
    ) {
        // 传入 FragmentManager 和 Lifecycle
        val adapter = LazyLoadFragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle)

        adapter.addFragment(SubjectFirstFragment().newInstance())
        adapter.addFragment(SubjectSecondFragment().newInstance())

        // ViewPager2 rejects a limit below 1 other than its default of -1, so `config` must not be
        // empty here.
        viewPager.offscreenPageLimit = config.size
        viewPager.isUserInputEnabled = true
        viewPager.adapter = adapter

        // 用 RecyclerView 作为 Tab 栏
        tabAdapter = HomeTabAdapter().apply {
            setList(config)
            // 点击 Tab 切换 ViewPager 页面
            setTabClickListener { position ->
                onTabClick(viewPager, listener, position)
            }
        }
        tabView.layoutManager =
            LinearLayoutManager(tabView.context, RecyclerView.HORIZONTAL, false)
        tabView.adapter = tabAdapter

        // 页面切换时同步 Tab 选中状态
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onPageChanged(this@HomeTabHelper, position)
            }
        })
    }

    /**
     * 更新 Tab 选中状态
     * @param selectedCount 新选中的 Tab 索引
     */
    private fun selectTab(selectedCount: Int) {
        // 从 Adapter 数据中实时查找之前选中的 Tab
        val oldSelectedIndex = tabAdapter.data
            .indexOfFirst { it.isSelect }

        // For example, moving from tab 0 to tab 2 clears row 0 and sets row 2, which gives two row
        // refreshes; selecting the tab that is already selected changes nothing.
        if (oldSelectedIndex != selectedCount) {
            if (oldSelectedIndex != -1) {
                tabAdapter.data[oldSelectedIndex].isSelect = false
                tabAdapter.notifyItemChanged(oldSelectedIndex)
            }
            // 设置新 Tab 为选中
            tabAdapter.data[selectedCount].isSelect = true
            tabAdapter.notifyItemChanged(selectedCount)

        }
    }

    /**
     * 点击 Tab 切换 ViewPager 页面
     */
    private fun onTabClick(viewPager: ViewPager2, listener: AirCleanerControllerEntity, index: Int) {
        // Clicking the current page's tab is ignored, and the listener is not called.
        if (viewPager.getCurrentItem() != index) {// 只有切换到其他页面时才生效
            // The resulting onPageSelected callback is what updates the tab highlight, so the
            // highlight follows the page and not the click.
            viewPager.setCurrentItem(index, true)
            listener.onTabSelected(index)
        }
    }

    /**
     * 页面切换同步 Tab
     */
    private fun onPageChanged(helper: HomeTabHelper, position: Int) {
        helper.selectTab(position)
    }
}
