/*
 * Forwards each click by launching a coroutine on the main dispatcher that builds a
 * MultipleAnswerCoroutine from this listener's arguments and calls its run().
 */
package com.elnovik.mod_main.adapter

import android.view.View
import app.bean3.Question
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SkillClickListener2(
    private val isSingleClick: Ref.BooleanRef,
    private val clickView: View,
    private val delay: Long,
    private val item: Question,
    private val adapter: SkillPracticeAdapter,
    private val holder: SkillPracticeViewHolder
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Each click creates a fresh MainScope for its launch.
        MainScope().launch(
            block = { MultipleAnswerCoroutine(isSingleClick, clickView, delay, item, adapter, holder).run() }
        )
    }
}
