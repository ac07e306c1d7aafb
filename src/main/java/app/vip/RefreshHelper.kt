/*
 * Connects a SmartRefreshLayout pull-to-refresh and a BaseQuickAdapter load-more module to
 * page-numbered callbacks: a pull resets page to 1 and calls refreshListener, reaching the list
 * end increments page and calls loadMoreListener, and the caller answers by passing the loaded
 * items to setPagedData or setData. setLayoutManager must run first, since it registers the
 * load-more listener and attaches the adapter.
 */
package app.vip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.elnovik.mod_base.ktx.hideKeyboard

/**
 * 列表的下拉刷新与分页加载
 */
class RefreshHelper<T, VH : BaseViewHolder>(
    private val context: Context,
    private var refreshLayout: SmartRefreshLayout? = null,
    private val rvList: RecyclerView,
    private var adapter: BaseQuickAdapter<T, VH>? = null
) : OnLoadMoreListener {

    private var headerView: View? = null

    /**
     * Needs a non-null adapter; registering this object as the load-more listener is what makes
     * onLoadMore fire.
     */
    private fun init(layoutManager: RecyclerView.LayoutManager) {
        adapter!!.loadMoreModule.setOnLoadMoreListener(this)
        rvList.let {
            it.adapter = adapter
            it.layoutManager = layoutManager
        }
    }

    private fun initRefresh() {
        refreshLayout?.let {
            it.setOnRefreshListener { onRefresh() }
        }
        // Paging comes from the adapter's load-more module, so the refresh layout's own load-more
        // is switched off.
        refreshLayout?.setEnableLoadMore(false)
        hideKeyboard(EditText(context))
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)) {
        initRefresh()
        init(layoutManager)
    }

    fun setLinearLayoutManager(layoutManager: RecyclerView.LayoutManager) = setLayoutManager(layoutManager)

    fun attachLayoutManager(layoutManager: RecyclerView.LayoutManager) = setLayoutManager(layoutManager)

    var page = 1

    var refreshListener: ((Int) -> Unit)? = null
    var loadMoreListener: ((Int) -> Unit)? = null

    fun currentPage() = page

    fun setOnRefresh(listener: (Int) -> Unit) { refreshListener = listener }

    fun setOnRefreshListener(listener: (Int) -> Unit) = setOnRefresh(listener)

    fun setOnLoadMore(listener: (Int) -> Unit) { loadMoreListener = listener }

    fun setOnLoadMoreListener(listener: (Int) -> Unit) = setOnLoadMore(listener)

    override fun onLoadMore() {
        // Once loadMoreEnd has been called, no further page is requested; page grows before the
        // call, so the listener gets 2 on the first load-more.
        if (adapter!!.loadMoreModule.loadMoreStatus != LoadMoreStatus.End) {
            loadMoreListener?.invoke(++page)
        }
    }

    private fun onRefresh() {
        page = 1
        refreshListener?.invoke(page)
    }

    //设置刷新或加载的数据
    fun setPagedData(collection: Collection<T>?, pageSize: Int) {
        if (refreshLayout?.isRefreshing == true) refreshLayout?.finishRefresh()
        adapter?.loadMoreModule?.loadMoreComplete()
        // Only the page number chooses replace or append: page 1 replaces the list, and any later
        // page appends.
        if (page == 1) {
            adapter?.setList(collection) //刷新
        } else {
            adapter!!.addData(collection!!) //加载更多
        }
        // A short page ends paging: with pageSize 20, a page of 15 items calls loadMoreEnd, and so
        // does a null collection, counted as 0.
        if ((collection?.size ?: 0) < pageSize) {
            adapter?.loadMoreModule!!.loadMoreEnd(false)
        }
        //设置空布局
        if (adapter?.data!!.size == 0 && headerView != null) {
            // The view from createHeaderView is shown only when the adapter holds no items after
            // this update.
            adapter!!.setEmptyView(headerView!!)
        }
    }

    //设置刷新或加载的数据
    fun setData(collection: Collection<T>?, isRefresh: Boolean) {
        if (refreshLayout?.isRefreshing == true) refreshLayout?.finishRefresh()
        adapter?.loadMoreModule?.loadMoreComplete()
        // Here the caller's flag, not page, chooses replace or append.
        if (isRefresh) {
            adapter?.setList(collection) //刷新
        } else {
            adapter!!.addData(collection!!) //加载更多
        }
        // Paging ends only on an empty batch, unlike setPagedData, which also ends on a short
        // page.
        if (collection!!.isEmpty()) {
            adapter?.loadMoreModule!!.loadMoreEnd(false)
        }
        //设置空布局
        if (adapter?.data!!.size == 0 && headerView != null) {
            adapter!!.setEmptyView(headerView!!)
        }
    }

    fun setPageData(collection: Collection<T>?, isRefresh: Boolean) = setData(collection, isRefresh)

    //设置空布局
    fun setEmptyView(layoutId: Int, layoutInflater: LayoutInflater) {
        createHeaderView(layoutId, layoutInflater)
    }

    fun setEmptyDataView(layoutId: Int, layoutInflater: LayoutInflater) = setEmptyView(layoutId, layoutInflater)

    fun createHeaderView(layoutId: Int, layoutInflater: LayoutInflater): View {
        // Inflated against rvList without attaching, so it takes the list's layout params and
        // waits to be set as the adapter's empty view.
        headerView = layoutInflater.inflate(layoutId, rvList, false)
        return headerView!!
    }

    /**
     * Same as a pull-to-refresh, but started from code, without the refresh layout.
     */
    fun reload() {
        page = 1
        refreshListener?.invoke(page)
    }
}
