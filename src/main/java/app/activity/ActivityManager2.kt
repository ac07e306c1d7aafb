/*
 * Tracks live activities in creation order once register has been called on the application: a
 * lifecycle listener appends each created activity and drops it when it is destroyed, and the
 * object's methods read or act on that shared list. The last element is treated as the top
 * activity.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityManager2 {

    private class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // 当Activity创建时，将其加入到列表中
            activities.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            // 当Activity销毁时，将其从列表中移除
            activities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    private val activities = ArrayList<Activity>()

    fun getTopActivity(): Activity? = activities.lastOrNull()

    /**
     * Throws IllegalStateException when no tracked activity is alive, for example before register
     * runs or right after finishAll.
     */
    fun requireTopActivity(): Activity = getTopActivity() ?: error("activity is null")

    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    fun recreateAll() {
        activities.forEach { it.recreate() }
    }

    fun finishAll() {
        // Removing through the iterator keeps the loop valid, and the later onActivityDestroyed
        // remove then finds nothing to drop.
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            activity.finish()
            iterator.remove()
        }
    }

}
