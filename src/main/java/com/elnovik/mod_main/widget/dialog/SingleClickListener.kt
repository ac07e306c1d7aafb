package com.elnovik.mod_main.widget.dialog

import android.view.View
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Clicks while the flag is set are dropped.
 */
class SingleClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val thisClick: View,
    private val delay: Long,
    private val dialog: SkillSettingDialog,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // 在协程中启动延迟任务

        MainScope().launch {

            if (isSingleClick.element) {
                return@launch
            }

            isSingleClick.element = true

            // 重置防抖状态
            delay(delay)
            // Clicks are accepted again after delay ms, for every holder of this ref.
            isSingleClick.element = false
        }

    }

}
