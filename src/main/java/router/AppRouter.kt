package router

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.therouter.TheRouter
import com.therouter.router.Navigator

import java.util.Stack

object AppRouter {

	@JvmStatic
	fun buildRequest(uri: String): Navigator {
		return TheRouter.build(uri)
	}

	fun injectTarget(thiz: Any) {
		TheRouter.inject(thiz)
	}

	fun navigate(uri: String, bundle: Bundle? = null) {
		return navigateTo(uri, bundle)
	}

	fun navigateWithObject(uri: String, obj: Any) {
		// The uri doubles as the key under which obj is attached to the request.
		buildRequest(uri).withObject(uri, obj).navigation()
	}

	fun navigateTo(uri: String, bundle: Bundle? = null) {
		buildRequest(uri).with(bundle).navigation()
	}

	fun createFragment(uri: String): Fragment? {
		return buildRequest(uri).createFragment();
	}

	/**
	 * Created lazily by pushActivity; finishActivity assumes it exists and throws if nothing was
	 * ever pushed.
	 */
	var activityStack: Stack<Activity>? = null

	fun pushActivity(activity: Activity) {
		if (activityStack == null) {
			activityStack = Stack<Activity>()
		}
		activityStack!!.add(activity)
	}


	fun finishActivity(activity: Activity) {
		for (a in activityStack!!) {
			if (a == activity) {
				// Only the first matching entry is removed and finished.
				activityStack!!.remove(a)
				a.finish()
				// The stack was modified, so iteration must stop here
				break
			}
		}
	}
}
