/*
 * Runs onLazyLoad once per fragment instance, on its first onResume.
 */
package com.elnovik.lib_photo

import androidx.fragment.app.Fragment

/**
 * 懒加载的 Fragment：第一次可见（onResume）时调用一次 onLazyLoad。
 */
abstract class BaseLazyFragment : Fragment() {

    /**
     * Not saved in the instance state, so a recreated fragment loads again.
     */
    private var loaded = false

    abstract fun onLazyLoad()

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            onLazyLoad()
        }
    }
}
