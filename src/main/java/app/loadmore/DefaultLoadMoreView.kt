/*
 * Supplies the footer that BaseQuickAdapter lists show while loading more items. It inflates the
 * library's load-more layout into the parent, then returns that layout's four child views, which
 * the base class switches between for the loading, complete, end and fail states.
 */
package app.loadmore

import android.view.View
import android.view.ViewGroup
import com.elnovik.mod_base.ktx.inflateFromGroup
import com.chad.library.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DefaultLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        // The layout and ids come from the adapter library's own resources. The base class later
        // looks up the four state views from this root, so they must all exist in this layout.
        return parent.inflateFromGroup(R.layout.brvah_quick_view_load_more)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }
}
