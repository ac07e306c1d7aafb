/*
 * Shows a list of category nodes for one subject and opens skill practice for a tapped node. The
 * router injection in initParams fills subject, which initData passes to loadCategories; results
 * arrive through the categories LiveData and replace the adapter's list.
 */
package com.elnovik.mod_main.ui.category

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.Observer
import app.bean3.CategoryNode
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity as BaseMvvmActivity
import com.elnovik.mod_main.adapter.CategoryListAdapter
import com.elnovik.mod_main.databinding.ActivityCategoryListBinding
import com.elnovik.mod_main.viewmodel.CategoryTestViewModel
import router.AppRouter

class CategoryListActivity : BaseMvvmActivity<ActivityCategoryListBinding, CategoryTestViewModel>() {

    @JvmField
    var subject = 0

    /**
     * Nullable until initAdapter runs; updateList is a no-op before then.
     */
    private var adapter: CategoryListAdapter? = null

    override fun createBinding() = ActivityCategoryListBinding.inflate(layoutInflater)

    override fun initParams() {
        AppRouter.inject(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle("分类练习")
        initAdapter()
    }

    override fun initListeners() {
        viewModel.categories.observe(this, Observer { updateList(it) })
    }

    override fun initData() {
        viewModel.loadCategories(subject)
    }

    private fun initAdapter() {
        adapter = CategoryListAdapter()
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context)
        adapter?.setOnItemClick { it: CategoryNode -> openSkillPractice(it) }
    }

    private fun updateList(list: List<CategoryNode>?) {
        adapter?.setList(list)
    }

    private fun openSkillPractice(it: CategoryNode) {
        // Forwards the current subject and the tapped node's id as cid, with fixed isShowZhiKan
        // false and skillType 4.
        AppRouter.buildRequest("/basic_moduleSkillPracticeActivity")
            .withInt("subject", subject)
            .withBoolean("isShowZhiKan", false)
            .withInt("cid", it.id)
            .withInt("skillType", 4)
            .navigation()
    }
}
