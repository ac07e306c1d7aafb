package com.elnovik.mod_main.ui.skill

import android.view.View
import util.DensityUtils
import com.elnovik.mod_main.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SkillLiveActivity {
    // Click listeners ignore further clicks until delayMillis has passed after a handled click.
    private class CommentToggleClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickedView: View,
        private val delayMillis: Long,
        private val activity: SkillLiveActivity
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // MainScope runs this on the main thread, so the check below and the flag update
            // happen in order with no other click handled in between. A second click's coroutine
            // sees the flag already set. Listeners given the same ref block one another.
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }
                // The label shows the next action, so "收起" means the list is currently expanded
                // and this click collapses it.
                if (bindingOf(activity).commentToggleText.text == "收起") {
                    bindingOf(activity).commentToggleText.text = "展开"
                    bindingOf(activity).commentArrow.setImageResource(R.drawable.live_comment_down)
                    val params = bindingOf(activity).commentContainer.layoutParams
                    // The collapsed height is 26dp and the expanded height is 140dp. Both are
                    // converted to pixels for the current screen density.
                    params.height = DensityUtils.dp(26f)
                    // The params are assigned back to the view because changing the height field
                    // alone does not schedule a new layout.
                    bindingOf(activity).commentContainer.layoutParams = params
                } else {
                    bindingOf(activity).commentToggleText.text = "收起"
                    bindingOf(activity).commentArrow.setImageResource(R.drawable.live_comment_up)
                    val params = bindingOf(activity).commentContainer.layoutParams
                    params.height = DensityUtils.dp(140f)
                    bindingOf(activity).commentContainer.layoutParams = params
                }
                // The flag is set only after the action has run, so it stays set for delayMillis
                // after a handled click.
                isSingleClick.element = true
                delay(delayMillis.toLong())
                isSingleClick.element = false
            }
        }
    }

    private class VipActionClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickedView: View,
        private val delayMillis: Long,
        private val activity: SkillLiveActivity
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }
                // Without VIP info the click fetches it instead of opening the dialog.
                if (vipInfoOf(activity) != null) {
                    activity.showVipDialog()
                } else {
                    activity.getViewModel().loadVipInfo(true)
                }
                isSingleClick.element = true
                delay(delayMillis.toLong())
                isSingleClick.element = false
            }
        }
    }

    private class CloseClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickedView: View,
        private val delayMillis: Long,
        private val activity: SkillLiveActivity
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }
                activity.finish()
                isSingleClick.element = true
                delay(delayMillis.toLong())
                isSingleClick.element = false
            }
        }
    }

    private class SecondaryActionClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickedView: View,
        private val delayMillis: Long,
        private val activity: SkillLiveActivity
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }
                showShareDialogAction(activity)
                isSingleClick.element = true
                delay(delayMillis.toLong())
                isSingleClick.element = false
            }
        }
    }

    private class TertiaryActionClickListener(
        private val isSingleClick: Ref.BooleanRef,
        private val clickedView: View,
        private val delayMillis: Long,
        private val activity: SkillLiveActivity
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            MainScope().launch {
                if (isSingleClick.element) {
                    return@launch
                }
                showLiveListAction(activity)
                isSingleClick.element = true
                delay(delayMillis.toLong())
                isSingleClick.element = false
            }
        }
    }
}
