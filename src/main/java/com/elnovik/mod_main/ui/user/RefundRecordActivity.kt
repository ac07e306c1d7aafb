/*
 * Shows a paged list of refund records. initViews builds the adapter and RefreshHelper; the
 * pull-to-refresh and load-more callbacks both go through loadData, which asks the view model for
 * the helper's current page. The observed list LiveData is handed back to the helper in applyList.
 * The refreshing field carries the kind of the latest request over to that response. Tapping an
 * item opens a detail route with the item attached.
 */
package com.elnovik.mod_main.ui.user

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.bean.RealNameApply
import app.vip.RefreshHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elnovik.mod_base.R
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_main.adapter.RefundListAdapter
import com.elnovik.mod_main.databinding.ActivityRefundRecordBinding
import com.elnovik.mod_main.viewmodel.RefundViewModel
import router.AppRouter

class RefundRecordActivity : BaseViewMvvmActivity<ActivityRefundRecordBinding, RefundViewModel>() {

    private var listHelper: RefreshHelper<RealNameApply, BaseViewHolder>? = null
    private var adapter: RefundListAdapter? = null
    /**
     * Written by every loadData call before its request and read when the list arrives; it starts
     * as true, so a result arriving before any loadData call counts as a refresh.
     */
    private var refreshing: Boolean = true

    override fun inflateBinding(): ActivityRefundRecordBinding = ActivityRefundRecordBinding.inflate(layoutInflater)

    override fun initView() = Unit

    override fun initListener() {
        // With the ?. calls nothing is registered while listHelper is null, so initViews must
        // already have run.
        listHelper?.setOnRefresh(::refreshData)
        listHelper?.setOnLoadMore(::loadMoreData)
    }

    /**
     * Only this first load shows the loading indicator; callback-driven loads pass false.
     */
    override fun initData() = loadData(true, showLoading = true)

    override fun onCreate2(savedInstanceState: Bundle?) {
        setTitleText("退款记录")
        initViews()
    }

    override fun registerObservers() {
        super.registerObservers()

        viewModel.loadingLiveData2.observe(this, ::onRefreshFinished)
        viewModel.getRefundListLiveData().observe(this, ::applyList)
    }

    private fun loadData(isRefresh: Boolean, showLoading: Boolean) {
        refreshing = isRefresh
        if (isRefresh) {
            viewModel.getRefundList(listHelper!!.currentPage(), showLoading)
            return
        }

        // Loading more only makes sense once the list already has entries
        val list = adapter?.data
        // When the adapter holds no entries, the load-more request is skipped, though refreshing
        // has already been set to false.
        if (list!!.size > 0) {
            viewModel.getRefundList(listHelper!!.currentPage(), showLoading)
        }
    }

    private fun initViews() {
        adapter = RefundListAdapter()
        listHelper = RefreshHelper(this, binding.refreshLayout, binding.rvList, adapter)
            .apply { setLayoutManager(LinearLayoutManager(this@RefundRecordActivity)) }
        listHelper?.setEmptyView(R.layout.view_empty_list, layoutInflater)
        adapter?.setOnItemClick { position: Int -> this.openDetail(position) }
    }

    private fun openDetail(position: Int) {
        val item = adapter!!.getItem(position)
        Bundle().apply {
            putSerializable("item", item)
            // The detail screen receives the tapped RealNameApply as a serializable under the key
            // "item".
            AppRouter.navigate("/basic_moduleRefundDetailsActivity", this)
        }
    }

    private fun refreshData(position: Int) {
        loadData(true, showLoading = false)
    }

    private fun loadMoreData(position: Int) {
        loadData(false, showLoading = false)
    }

    private fun onRefreshFinished(b: Boolean) {
    }

    private fun applyList(realNameApplies: ArrayList<RealNameApply>) {
        // The flag tells the helper whether this batch answers a refresh or a load-more.
        listHelper?.setData(realNameApplies, refreshing)
    }
}
