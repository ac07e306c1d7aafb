/*
 * Builds a VipOpenDialogB from the given options and shows it through DialogFragmentHelper. It is
 * shown in the fragment when one is passed, otherwise in the activity.
 */
package app.vip

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.bean.VipInfo
import com.elnovik.mod_base.helper.DialogFragmentHelper
import com.elnovik.mod_main.widget.dialog.VipOpenDialogB

object VipDialogLauncher {
    /**
     * Returns the object itself.
     */
    val instance get() = this

    fun showVipDialog(
        fragment: Fragment? = null,
        activity: FragmentActivity? = null,
        source: Int,
        vipInfo: VipInfo? = null,
        onClose: (() -> Unit)? = null,
        questionCount: Int = 500,
        vipType: Int = 1,
        titleStr: String = "立即开通，无限次技巧讲解",
    ) {
        VipOpenDialogB().apply {
            this.source = source
            this.vipInfo = vipInfo
            this.questionCount = questionCount
            type = vipType
            tipText = titleStr
            // Wrapped so that a null onClose becomes a no-op instead of a null callback.
            this.onClose = {
                onClose?.invoke()
            }
        }.run {
            // If fragment is null, activity must be non-null, or `!!` throws a
            // NullPointerException.
            if (fragment == null) {
                DialogFragmentHelper.showInActivity(this, activity!!)
            } else {
                DialogFragmentHelper.showInFragment(this, fragment)
            }
        }
    }
}
