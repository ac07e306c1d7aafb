/*
 * Shows the learning categories for one subject in a two-column grid, with the subject read from
 * the launch extras. The view model loads the categories, and its observer passes non-empty
 * results to the adapter. Tapping a category or tvQuanliang opens the same practice route with
 * skillType 2. The cid is the category id, or 0 for tvQuanliang. The title depends on the subject
 * first and then on the user's exam type.
 */
package com.elnovik.mod_main.ui.crash

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_base.utils.decoration.GridItemDecoration
import com.elnovik.mod_main.adapter.CrashCategoryAdapter
import com.elnovik.mod_main.databinding.ActivityCrashCategoryBinding
import com.elnovik.mod_main.viewmodel.CrashCategoryViewModel
import router.AppRouter
import user.UserManager
import util.DensityUtils

class CrashCategoryActivity : BaseViewMvvmActivity<ActivityCrashCategoryBinding, CrashCategoryViewModel>() {
    private var adapter: CrashCategoryAdapter? = null
    /**
     * Defaults to 1 when the extra is missing. Sent to loadCategories and to both practice routes.
     */
    var subject = 1

    override fun inflateBinding(): ActivityCrashCategoryBinding {
        return ActivityCrashCategoryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        intent?.extras?.let {
            subject = it.getInt("subject", 1)
        }
    }

    override fun initListener() {
        // Uses cid 0, where a tapped category passes its own id.
        binding.tvQuanliang.click(delay = 600L) {
            AppRouter.forward("/basic_moduleSkillPracticeActivity")
                .withInt("subject", subject)
                .withInt("skillType", 2)
                .withInt("cid", 0)
                .navigation()
        }
    }

    override fun initData() {
        viewModel.loadCategories(subject)
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        // Subject 5 sets the title directly. Otherwise exam types 1–4 pick it, and any other exam
        // type sets no title here.
        when (subject) {
            5 -> {
                setTitleText("精简700题")
            }

            else -> {
                when (UserManager.getInstance().getExamType()) {
                    1 -> {
                        setTitleText("精简500题")
                    }

                    2 -> {
                        setTitleText("精简700题")
                    }

                    3 -> {
                        setTitleText("精简700题")
                    }

                    4 -> {
                        setTitleText("精简200题")
                    }
                }
            }
        }
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        adapter = CrashCategoryAdapter().apply {
            setOnItemClick { position ->
                val item = this@CrashCategoryActivity.adapter?.getItem(position)
                AppRouter.forward("/basic_moduleSkillPracticeActivity")
                    .withInt("subject", subject)
                    .withInt("skillType", 2)
                    .withInt("cid", item!!.id)
                    .navigation()
            }
        }

        binding.rvList.apply {
            // The qualifier reads the activity's field, not RecyclerView's own adapter property.
            adapter = this@CrashCategoryActivity.adapter
            layoutManager = GridLayoutManager(this@CrashCategoryActivity, 2)
            // Stops a second setup from adding a second decoration, which would double the gaps.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridItemDecoration(
                        2,
                        DensityUtils.dp2px(15f),
                        DensityUtils.dp2px(15f)
                    )
                )
            }
        }
    }


    override fun registerObservers() {
        super.registerObservers()
        viewModel.categories.observe(this) { list ->
            if (list.isNotEmpty()) {
                adapter?.setList(list)
            }
        }
    }
}
