/*
 * Decides from a product code and UserManager's membership flags whether a purchase may go ahead.
 * Each call runs exactly one of the three callbacks. Closing the page always comes with a long
 * toast and a VipRefreshEvent. Redirecting to renewal shows only a toast, and continuing to pay
 * shows nothing.
 */
package app.vip

import android.widget.Toast
import event.VipRefreshEvent
import user.UserManager
import util.ToastUtil
import com.elnovik.mod_base.helper.EventBusHelper

object VipPurchaseGate {

    fun handlePurchase(
        code: Int,
        onContinuePay: () -> Unit,
        onCloseCurrentPage: () -> Unit,
        onToRenewPage: () -> Unit,
    ) {
        // Checked before the code, so a permanent VIP is sent to onCloseCurrentPage for every
        // code.
        if (UserManager.isPermanentVip()) {
            ToastUtil.show("您已开通永久会员，无需再次开通", Toast.LENGTH_LONG)
            EventBusHelper.post(VipRefreshEvent())
            onCloseCurrentPage.invoke()
            return
        }

        when (code) {
            8, 9 -> {
                // For codes 8 and 9, the senior check comes before the trial check. A user who is
                // both senior and trial therefore has the page closed and is not redirected.
                if (UserManager.isSeniorVip() || UserManager.hasSubjectTwoCourse()) {
                    ToastUtil.show("您已有科二课程权益，无需再次购买", Toast.LENGTH_LONG)
                    EventBusHelper.post(VipRefreshEvent())
                    onCloseCurrentPage.invoke()
                } else if (UserManager.isTrialVip()) {
                    ToastUtil.show("您已开通体验会员，只需要升级成永久会员即可", Toast.LENGTH_LONG)
                    onToRenewPage.invoke()
                } else {
                    onContinuePay.invoke()
                }
            }

            10, 11 -> {
                if (UserManager.isSeniorVip() || UserManager.hasSubjectThreeCourse()) {
                    ToastUtil.show("您已有科三课程权益，无需再次购买", Toast.LENGTH_LONG)
                    EventBusHelper.post(VipRefreshEvent())
                    onCloseCurrentPage.invoke()
                } else if (UserManager.isTrialVip()) {
                    ToastUtil.show("您已开通体验会员，只需要升级成永久会员即可", Toast.LENGTH_LONG)
                    onToRenewPage.invoke()
                } else {
                    onContinuePay.invoke()
                }
            }

            // For 6, 7 and 20, only senior status blocks the purchase. Course flags are not
            // consulted.
            6, 7, 20 -> {
                if (UserManager.isSeniorVip()) {
                    ToastUtil.show("您已开通高级会员，无需再次开通", Toast.LENGTH_LONG)
                    EventBusHelper.post(VipRefreshEvent())
                    onCloseCurrentPage.invoke()
                } else if (UserManager.isTrialVip()) {
                    ToastUtil.show("您已开通体验会员，只需要升级成永久会员即可", Toast.LENGTH_LONG)
                    onToRenewPage.invoke()
                } else {
                    onContinuePay.invoke()
                }
            }

            // Unlike 6, 7 and 20, a senior VIP is redirected to renewal here rather than closed.
            // For example, a senior, non-trial user with no essence course gets the senior toast
            // and onToRenewPage. Trial is checked first, so a user who is both trial and senior
            // gets the trial message.
            23 -> {
                if (UserManager.hasEssenceCourse() || UserManager.isPermanentVip()) {
                    ToastUtil.show("您已有精华课权益，无需再次购买", Toast.LENGTH_LONG)
                    EventBusHelper.post(VipRefreshEvent())
                    onCloseCurrentPage.invoke()
                } else if (UserManager.isTrialVip()) {
                    ToastUtil.show("您已开通体验会员，只需要升级成永久会员即可", Toast.LENGTH_LONG)
                    onToRenewPage.invoke()
                } else if (UserManager.isSeniorVip()) {
                    ToastUtil.show("您已开通高级会员，只需要升级成永久会员即可", Toast.LENGTH_LONG)
                    onToRenewPage.invoke()
                } else {
                    onContinuePay.invoke()
                }
            }

            else -> {
                // Any code not listed above, such as 0 or 21, is blocked by any VIP status and
                // otherwise proceeds to payment.
                if (UserManager.isVip()) {
                    ToastUtil.show("您已开通会员，无需再次开通", Toast.LENGTH_LONG)
                    EventBusHelper.post(VipRefreshEvent())
                    onCloseCurrentPage.invoke()
                } else {
                    onContinuePay.invoke()
                }
            }
        }
    }
}
