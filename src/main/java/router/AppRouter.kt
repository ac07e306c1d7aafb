package router

import a.RouterMap__TheRouter__1252230937
import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.therouter.TheRouter
import com.therouter.setContext
import app.router.RouterInternals
import com.google.gson.JsonParser
import com.therouter.router.Navigator

import java.util.Stack

object AppRouter {
	const val VIP_AGREEMENT = "/basic_module/VipAgreement"
	const val REFUND_RECORD = "/basic_moduleRefundRecordActivity"
	const val REFUND_TUTORIAL = "/basic_module/RefundTutorial"

	val instance get() = this

	/**
	 * Starts TheRouter. No build plugin runs here, so the generated route map and the generated
	 * X__TheRouter__Autowired injectors of its pages are handed to TheRouter by hand.
	 */
	fun init(context: Context) {
		RouterMap__TheRouter__1252230937.addRoute()
		for (route in JsonParser.parseString(RouterMap__TheRouter__1252230937.ROUTERMAP0).asJsonArray) {
			val className = route.asJsonObject["className"].asString
			val injector = runCatching { Class.forName(className + "__TheRouter__Autowired") }.getOrNull() ?: continue
			RouterInternals.autowiredIndex()[Class.forName(className)] = injector.getMethod("autowiredInject", Any::class.java)
		}
		// TheRouter takes the app context from its own content provider, which Robolectric does not
		// create (and Robolectric makes a new Application for every test)
		setContext(context)
		TheRouter.init(context)
	}

	@JvmStatic
	fun build(uri: String): Navigator = buildRequest(uri)

	fun forward(uri: String): Navigator = buildRequest(uri)

	fun inject(thiz: Any) = injectTarget(thiz)

	fun navigation(uri: String, bundle: Bundle?) = navigateTo(uri, bundle)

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
		buildRequest(uri).fillParams { if (bundle != null) it.putAll(bundle) }.navigation()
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
