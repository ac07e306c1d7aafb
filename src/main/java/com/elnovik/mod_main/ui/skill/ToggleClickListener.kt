/*
 * Switches the skill record list between two types for logged-in users, otherwise steers the user
 * to the VIP offer, with the same BooleanRef debounce as the sibling listeners.
 */
package com.elnovik.mod_main.ui.skill

import android.view.View
import user.UserManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class ToggleClickListener(
    private val isSingleClick: Ref.BooleanRef,
    private val clickView: View,
    private val delayMillis: Long,
    private val activity: SkillPracticeActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        MainScope().launch {
            // Ignore further clicks until the delay has elapsed
            if (isSingleClick.element) {
                return@launch
            }
            if (UserManager.isLoggedIn()) {
                activity.binding.toggle.isSelected = !activity.binding.toggle.isSelected
                // Selection is flipped first, so the new state decides: selected gives type 2,
                // cleared gives type 1; both reload with the same subject, city code and cid.
                if (activity.binding.toggle.isSelected) {
                    activity.skillType = 2
                    activity.viewModel.loadSkillRecordList(activity.subject, SkillPracticeActivity.getCityCode(activity), activity.skillType, activity.cid)
                } else {
                    activity.skillType = 1
                    activity.viewModel.loadSkillRecordList(activity.subject, SkillPracticeActivity.getCityCode(activity), activity.skillType, activity.cid)
                }
            } else {
                // The free count is fixed at 3 before the dialog reads it.
                activity.maxFreeCount = 3
                // Without loaded vipInfo no dialog is shown here; the VIP price is requested
                // instead.
                if (activity.vipInfo != null) {
                    activity.showVipDialog(activity.maxFreeCount, activity.getTimeLimit())
                } else {
                    activity.viewModel.getVipPrice(true, true)
                }
            }
            isSingleClick.element = true
            kotlinx.coroutines.delay(delayMillis)
            isSingleClick.element = false
        }
    }
}
