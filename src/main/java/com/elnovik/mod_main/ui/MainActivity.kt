/*
 * Hosts the app's main tab screen: it inflates its view binding and, in initView, gives the tab
 * layout and view pager to MainPagerHelper, while its other setup hooks do nothing.
 */
package com.elnovik.mod_main.ui

import android.os.Bundle
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity as BaseMvvmActivity
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import com.elnovik.mod_main.databinding.ActivityMainLayoutBinding
import com.elnovik.mod_main.helper.MainPagerHelper

class MainActivity : BaseMvvmActivity<ActivityMainLayoutBinding, BaseViewModel>() {

    override fun createBinding(): ActivityMainLayoutBinding {
        return ActivityMainLayoutBinding.inflate(layoutInflater)
    }

    override fun initPresenter() {
    }

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // All tab and page setup is delegated to the helper, with this activity passed as both
        // owner and context.
        MainPagerHelper(this@MainActivity).setupTabs(this, binding.tabLayout, binding.viewPager)
    }
}
