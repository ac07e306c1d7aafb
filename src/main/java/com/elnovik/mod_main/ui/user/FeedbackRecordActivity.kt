/*
 * Lists the user's feedback records in a paged, pull-to-refresh list. RefreshHelper ties the swipe
 * layout, RecyclerView and adapter together. Its refresh and load-more listeners call
 * fetchRecords, which asks the view model for pageHelper's current page, and showRecords hands
 * each items update back to the helper. Tapping a row opens the detail route with that record
 * attached.
 */
package com.elnovik.mod_main.ui.user

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.bean.FeedbackBean
import app.vip.RefreshHelper
import com.elnovik.mod_base.R
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_main.adapter.FeedbackRecordAdapter
import com.elnovik.mod_main.databinding.ActivityFeedbackRecordBinding
import com.elnovik.mod_main.viewmodel.FeedbackViewModel
import router.AppRouter

class FeedbackRecordActivity :
    BaseViewMvvmActivity<ActivityFeedbackRecordBinding, FeedbackViewModel>() {

    /**
     * Null until initRecyclerView runs in onCreate2. While it is null, initListener's safe calls
     * attach nothing and fetchRecords' !! would throw.
     */
    var pageHelper: RefreshHelper<FeedbackBean, FeedbackRecordAdapter.FeedbackRecordViewHolder>? = null
    var adapter: FeedbackRecordAdapter? = null
    /**
     * Shared between fetchRecords and showRecords: the kind of the latest request is passed to
     * setPageData together with the next result.
     */
    var refreshing = true

    override fun inflateBinding(): ActivityFeedbackRecordBinding =
        ActivityFeedbackRecordBinding.inflate(layoutInflater)

    fun initRecyclerView() {
        adapter = FeedbackRecordAdapter()
        pageHelper = RefreshHelper(this, binding.srlList, binding.rvList, adapter)
        pageHelper!!.setLinearLayoutManager(LinearLayoutManager(this))
        pageHelper?.setEmptyDataView(R.layout.view_empty_list, layoutInflater)
        adapter?.setOnItemClick { position ->
            val item = adapter!!.getItem(position)
            AppRouter.buildRequest("/basic_moduleFeedbackRecordDetailsActivity").withSerializable("item", item).navigation()
        }
    }

    override fun initView() {
    }

    override fun initListener() {
        pageHelper?.setOnRefreshListener { _ ->
            fetchRecords(true, false)
        }
        pageHelper?.setOnLoadMoreListener { _ ->
            fetchRecords(false, false)
        }
    }

    override fun initData() {
        // The first load asks for a progress indicator, while loads from the refresh and load-more
        // listeners pass false.
        fetchRecords(true, true)
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        setTitleText("反馈记录")
        initRecyclerView()
    }

    override fun registerObservers() {
        super.registerObservers()
        viewModel.items.observe(this) { showRecords(it) }
    }

    fun fetchRecords(refresh: Boolean, showProgress: Boolean) {
        refreshing = refresh
        if (refresh) {
            viewModel.loadRecords(pageHelper!!.page, showProgress)
            return
        }

        // No load-more request is sent while the adapter's data list is empty.
        val currentData = adapter?.data!!
        if (currentData.isEmpty()) {
            return
        }
        viewModel.loadRecords(pageHelper!!.page, showProgress)
    }

    private fun showRecords(list: ArrayList<FeedbackBean>) {
        pageHelper?.setPageData(list, refreshing)
    }
}
