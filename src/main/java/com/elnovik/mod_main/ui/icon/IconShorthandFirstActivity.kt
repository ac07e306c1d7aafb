/*
 * Lists top-level icon shorthand groups and opens the next screen for a tapped group. initView
 * creates the adapter, initData asks SubjectViewModel to load, and observeData feeds each emitted
 * list into the adapter. initListener uses iconAdapter, so initView must run first. A tap routes
 * by the group's second_num, sending a counted title and the group id.
 */
package com.elnovik.mod_main.ui.icon

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity as BaseMvvmActivity
import com.elnovik.mod_base.utils.decoration.LineItemDecoration
import com.elnovik.mod_main.adapter.IconShorthandItemAdapter
import com.elnovik.mod_main.databinding.ActivityIconShorthandLayoutBinding
import com.elnovik.mod_main.viewmodel.SubjectViewModel
import app.bean.IconShorthandItemBean
import util.DensityUtils
import router.AppRouter

class IconShorthandFirstActivity : BaseMvvmActivity<ActivityIconShorthandLayoutBinding, SubjectViewModel>(){

    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var iconAdapter: IconShorthandItemAdapter

    override fun createBinding(): ActivityIconShorthandLayoutBinding {
        return ActivityIconShorthandLayoutBinding.inflate(layoutInflater)
    }

    override fun initArgs() {

    }

    override fun initListener() {
        iconAdapter.setClickCallback { position ->
            onItemClick(position)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle("图标速记")
        iconAdapter = IconShorthandItemAdapter()
        binding.recyclerView.layoutManager =  LinearLayoutManager(this)
        binding.recyclerView.adapter = iconAdapter
        // DensityUtils converts the four spacings, 14, 14, 10 and 10 dp, to pixels before they
        // reach the decoration.
        binding.recyclerView.addItemDecoration(LineItemDecoration(DensityUtils.instance.dp(14f),
            DensityUtils.instance.dp(14f),
            DensityUtils.instance.dp(10f),
            DensityUtils.instance.dp(10f)))
    }

    override fun initData() {
        viewModel.loadIconShorthandFirstList()
    }

    override fun observeData() {
        super.observeData()
        viewModel.iconShorthandFirstList.observe(this){
            refreshList(it)
        }
    }

    private fun refreshList(list: List<IconShorthandItemBean>) {
        iconAdapter.setList(list)
    }

    private fun onItemClick(position: Int) {
        // Position indexes adapter data directly. Example: a group titled Basics with second_num 3
        // opens the second-level screen titled "Basics(3)". With second_num 0 and count 12 it
        // opens the icon screen titled "Basics(12)". Both routes send the group's id as group_id.
        if (iconAdapter.data[position].second_num > 0){
            AppRouter.buildRequest("/basic_moduleIconShorthandSecondActivity")
                .withString("title",iconAdapter.data[position].title + "(" + iconAdapter.data[position].second_num + ")")
                .withInt("group_id", iconAdapter.data[position].id)
                .navigation()
        }else{
            AppRouter.buildRequest("/basic_moduleIconShorthandIconActivity")
                .withString("title",iconAdapter.data[position].title + "(" + iconAdapter.data[position].count + ")")
                .withInt("group_id", iconAdapter.data[position].id)
                .navigation()
        }
    }
}
