/*
 * Shows a DialogFragment by adding it through a FragmentManager transaction. Every variant ignores
 * a null dialog or one already added, commits with state loss allowed, and swallows any exception
 * from the transaction.
 */
package com.elnovik.mod_base.helper

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elnovik.mod_base.base.BaseActivity

object DialogFragmentHelper {

    /**
     * show and showDialog are aliases of showInActivity.
     */
    @JvmStatic
    fun show(fragment: DialogFragment?, activity: FragmentActivity) = showInActivity(fragment, activity)

    @JvmStatic
    fun showDialog(fragment: DialogFragment?, activity: FragmentActivity) = showInActivity(fragment, activity)

    @JvmStatic
    fun showInFragment(dialogFragment: DialogFragment?, fragment: Fragment) {
        dialogFragment?.let {
            if (!it.isAdded) {
                try {
                    // parentFragmentManager places the dialog beside the fragment, not as its
                    // child. It throws if the fragment is detached, and the catch absorbs that.
                    val transaction = fragment.parentFragmentManager.beginTransaction()
                    transaction.add(it, "")
                    // This commit is allowed after onSaveInstanceState, where a plain commit would
                    // throw; the dialog may then be lost on restoration.
                    transaction.commitAllowingStateLoss()
                } catch (_: Exception) {}
            }
        }
    }

    @JvmStatic
    fun showInActivity(fragment: DialogFragment?, activity: FragmentActivity) {
        fragment?.let {
            if (!it.isAdded) {
                try {
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.add(it, "")
                    transaction.commitAllowingStateLoss()
                } catch (_: Exception) {}
            }
        }
    }
    @JvmStatic
    fun showInBaseActivity(fragment: DialogFragment?, activity: BaseActivity) {
        fragment?.let {
            if (!it.isAdded) {
                try {
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.add(it, "")
                    transaction.commitAllowingStateLoss()
                } catch (e: Exception) {}
            }
        }
    }
}

/**
 * The receiver is nullable, so calling this on null does nothing.
 */
fun DialogFragment?.showInBaseActivity(activity: BaseActivity) = DialogFragmentHelper.showInBaseActivity(this, activity)
