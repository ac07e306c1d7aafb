/*
 * Creates a fragment for a route and opens it. DialogFragments are shown as dialogs; other
 * fragments are added over the activity's content with a back stack entry, so the back key removes
 * them.
 */
package router

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * 按路由打开 Fragment 页面：弹窗类直接显示，其它的加在页面内容之上（返回键退出）
 */
object FragmentNavigation {
    fun navigateFragment(activity: FragmentActivity, uri: String, bundle: Bundle) {
        // No route registered under uri means no fragment, and nothing opens.
        val fragment = AppRouter.createFragment(uri) ?: return
        // The arguments are set before the fragment is attached, as setArguments requires.
        fragment.arguments = bundle
        if (fragment is DialogFragment) {
            fragment.show(activity.supportFragmentManager, uri)
        } else {
            // The fragment is added rather than swapped in, so the page below stays in place; the
            // uri names the back stack entry.
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(uri)
                .commit()
        }
    }
}
