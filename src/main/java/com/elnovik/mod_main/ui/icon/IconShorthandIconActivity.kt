/*
 * Shows one group's icons in a three-column grid and loads them page by page through
 * SubjectViewModel. Route extras fill groupId and title first. initView builds the adapter, which
 * initListeners then wires to pull-to-refresh, load-more and item clicks. loadData asks for the
 * current page, and the iconList observer hands each result to showIcons. The page field is shared
 * between the request paths and showIcons, which uses it to choose between replacing and
 * appending.
 */
package com.elnovik.mod_main.ui.icon

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.bean.IconShortIconBean as IconShorthandIconBean
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.therouter.router.Route
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity as BaseMvvmActivity
import com.elnovik.mod_base.utils.decoration.GridItemDecoration
import com.elnovik.mod_main.adapter.IconShorthandIconAdapter
import com.elnovik.mod_main.databinding.ActivityIconShorthandIconBinding
import com.elnovik.mod_main.viewmodel.SubjectViewModel
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import router.AppRouter
import util.DensityUtils

@Route(path = "/basic_moduleIconShorthandIconActivity")
class IconShorthandIconActivity : BaseMvvmActivity<ActivityIconShorthandIconBinding, SubjectViewModel>() {

    /**
     * Set from the "group_id" route extra and keeps 0 when nothing is injected.
     */
    @JvmField
    @Autowired(name = "group_id")
    var groupId = 0

    @JvmField
    @Autowired(name = "title")
    var title = ""

    private lateinit var iconAdapter: IconShorthandIconAdapter
    /**
     * Number of the last page requested, counted from 1.
     */
    private var page = 1

    override fun createBinding(): ActivityIconShorthandIconBinding {
        return ActivityIconShorthandIconBinding.inflate(layoutInflater)
    }

    override fun injectArguments() {
        TheRouter.inject(this)
    }

    override fun initListeners() {
        binding.refreshLayout.setOnRefreshListener { reloadFirstPage(it) }
        // iconAdapter is lateinit, so this must run after initView has created it.
        iconAdapter.loadMoreModule.setOnLoadMoreListener { loadNextPage() }
        iconAdapter.setIconClickListener { openItemDetail(it) }
    }

    override fun loadData() {
        viewModel.loadIcons(groupId, page)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(title)
        iconAdapter = IconShorthandIconAdapter()

        val recyclerView = binding.recyclerView
        // The decoration below is also given 3, matching this span count.
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = iconAdapter
        recyclerView.addItemDecoration(
            GridItemDecoration(
                3,
                DensityUtils.dp2px(44f),
                DensityUtils.dp2px(0f)
            )
        )
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.iconList.observe(this) { showIcons(it) }
    }

    /**
     * Resetting page to 1 makes showIcons replace the list instead of appending. The refresh
     * indicator is closed there, not here.
     */
    private fun reloadFirstPage(it: RefreshLayout) {
        page = 1
        viewModel.loadIcons(groupId, page)
    }

    private fun loadNextPage() {
        // Once showIcons has called loadMoreEnd, later scrolls request nothing.
        if (iconAdapter.loadMoreModule.loadMoreStatus === LoadMoreStatus.End) {
            return
        }
        // page is raised before the request so that showIcons sees a value above 1 and appends.
        // For example, after page 1 the next scroll asks for page 2.
        page++
        viewModel.loadIcons(groupId, page)
    }

    private fun openItemDetail(index: Int) {
        // index is a position in iconAdapter.data, and that item's title and content are passed on
        // as strings.
        AppRouter.buildRequest("/basic_moduleIconShorthandDetailsActivity")
            .withString("title", iconAdapter.data[index].title)
            .withString("content", iconAdapter.data[index].content)
            .navigation()
    }

    private fun showIcons(list: List<IconShorthandIconBean>?) {
        // Closes the pull-to-refresh indicator only when a refresh started this load.
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.finishRefresh()
        }
        // Clears the loading state so that the next scroll can fire loadNextPage again.
        iconAdapter.loadMoreModule.loadMoreComplete()
        if (page == 1) {
            iconAdapter.setList(list)
        } else {
            iconAdapter.addData(list!!)
        }
        // Stop paging once every icon of the group is shown
        val maxNum = viewModel.iconCount.value
        // For example, with iconCount 25, paging stays open at 24 items and ends once 25 or more
        // are shown. A null count never ends paging.
        if (maxNum != null && iconAdapter.data.size >= maxNum) {
            iconAdapter.loadMoreModule.loadMoreEnd()
        }
    }
}
