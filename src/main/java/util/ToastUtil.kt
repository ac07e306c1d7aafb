/*
 * Shows toasts through the application instance, so callers need no Context. Every overload ends
 * in the two-argument show.
 */
package util

import android.widget.Toast
import com.elnovik.mod_base.base.app.BaseApplication
import com.elnovik.mod_base.ktx.showToast

/**
 * 全局 Toast：任何位置都可调用，使用应用的 Context
 */
object ToastUtil {
    fun show(msg: String) = show(msg, Toast.LENGTH_SHORT)

    /**
     * Any duration other than LENGTH_LONG shows a short toast.
     */
    fun show(msg: String, duration: Int) = BaseApplication.getInstance().showToast(msg, duration == Toast.LENGTH_LONG)

    fun showToast(msg: String) = show(msg)

    fun showToast(msg: String, duration: Int) = show(msg, duration)

    fun showMsg(msg: String) = show(msg)

    fun d(msg: String) = show(msg)
}
