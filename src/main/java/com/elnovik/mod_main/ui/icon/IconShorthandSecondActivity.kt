/*
 * Lists the child groups of one group vertically and routes each click by the kind of group.
 * loadData requests the groups for groupId once. Every iconGroupList emission then replaces the
 * whole list through showItems. A click on a group with sub groups opens another instance of this
 * same screen one level deeper, and any other group opens the paged icon grid.
 */
package com.elnovik.mod_main.ui.icon

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.bean.IconShorthandItemBean
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.therouter.router.Route
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity as BaseMvvmActivity
import com.elnovik.mod_base.utils.decoration.LineItemDecoration
import com.elnovik.mod_main.adapter.IconShorthandItemAdapter
import com.elnovik.mod_main.databinding.ActivityIconShorthandSecondBinding
import com.elnovik.mod_main.viewmodel.SubjectViewModel
import router.AppRouter
import util.DensityUtils

@Route(path = "/basic_moduleIconShorthandSecondActivity")
class IconShorthandSecondActivity :
    BaseMvvmActivity<ActivityIconShorthandSecondBinding, SubjectViewModel>() {

    /**
     * Set from the "group_id" route extra. It stays 0 when nothing is injected, and that 0 is what
     * loadData then requests.
     */
    @JvmField
    @Autowired(name = "group_id")
    var groupId = 0

    @JvmField
    @Autowired(name = "title")
    var title = ""

    /**
     * Created in initView, so initListeners needs initView to have run first.
     */
    private lateinit var iconAdapter: IconShorthandItemAdapter

    override fun createBinding(): ActivityIconShorthandSecondBinding {
        return ActivityIconShorthandSecondBinding.inflate(layoutInflater)
    }

    override fun injectArguments() {
        TheRouter.inject(this)
    }

    override fun initListeners() {
        iconAdapter.setClickCallback { openItemTarget(it) }
    }

    override fun loadData() {
        viewModel.loadIconGroups(groupId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(title)
        iconAdapter = IconShorthandItemAdapter()

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = iconAdapter
        recyclerView.addItemDecoration(
            LineItemDecoration(
                DensityUtils.dp2px(14f),
                DensityUtils.dp2px(14f),
                DensityUtils.dp2px(10f),
                DensityUtils.dp2px(10f)
            )
        )
    }

    override fun initObservers() {
        super.initObservers()
        // No paging happens here, so each emission is the full list.
        viewModel.iconGroupList.observe(this) { showItems(it) }
    }

    // Groups with sub groups open another group list, the rest open their icons
    private fun openItemTarget(index: Int) {
        // For example, an item titled "A" with id 7 and second_num 3 reopens this screen as "A(3)"
        // with group_id 7. If second_num were 0 and count 12, the icon grid would open as "A(12)".
        if (iconAdapter.data[index].second_num > 0) {
            AppRouter.buildRequest("/basic_moduleIconShorthandSecondActivity")
                .withString(
                    "title",
                    iconAdapter.data[index].title + "(" + iconAdapter.data[index].second_num + ")"
                )
                .withInt("group_id", iconAdapter.data[index].id)
                .navigation()
        } else {
            // The count shown in the title comes from the item itself, not from the icons that are
            // later loaded.
            AppRouter.buildRequest("/basic_moduleIconShorthandIconActivity")
                .withString("title", iconAdapter.data[index].title + "(" + iconAdapter.data[index].count + ")")
                .withInt("group_id", iconAdapter.data[index].id)
                .navigation()
        }
    }

    private fun showItems(list: List<IconShorthandItemBean>) {
        // Replaces all current rows with the emitted list.
        iconAdapter.setList(list)
    }
}
