/*
 * Shows the user's current location name in a label and, when that label is tapped, navigates
 * through AppRouter to the location screen. The fragment takes no arguments and loads no data of
 * its own.
 */
package com.elnovik.mod_main.ui.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnovik.mod_base.base.mvvm.BaseMvvmFragment
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import com.elnovik.mod_base.ktx.click
import com.elnovik.mod_main.R
import com.elnovik.mod_main.databinding.FragmentGameDriverBinding
import user.UserManager
import router.AppRouter

class GameDriverFragment : BaseMvvmFragment<FragmentGameDriverBinding, BaseViewModel>(){

    companion object {
        /**
         * Attaches an empty Bundle, so callers pass nothing and initArgs has nothing to read.
         */
        fun newInstance(): GameDriverFragment {
            val args = Bundle()
            val fragment = GameDriverFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): FragmentGameDriverBinding {
        return FragmentGameDriverBinding.inflate(layoutInflater)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_game_driver

    }

    override fun initArgs() {
    }

    override fun initListener() {
        binding.tvStart.click {
        }
        binding.tvLocation.click {
            AppRouter.buildRequest("/mainLocationActivity").navigation()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The location name is read once, when initView runs, so a later change of location shows
        // only if initView runs again.
        binding.tvLocation.text = UserManager.instance.currentLocation().name
    }

    override fun initData() {
    }

}
