/*
 * Base fragment that inflates its layout once and reuses it. In onActivityCreated it creates a
 * loading helper, registers on the event bus when isLogEnabled allows, and runs the view, data,
 * listener and observer hooks in a fixed order. lazyLoad is called from onActivityCreated and
 * onResume and fires onFirstVisible a single time. onDestroy unregisters from the bus and drops
 * the helper, so loading calls after that do nothing.
 */
package com.elnovik.mod_base.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.elnovik.mod_base.helper.EventBusHelper
import util.ToastUtil
import sb.LoadingHelper

abstract class BaseFragment : Fragment(), ToastKt, BaseLifecycle {

    private var loadingHelper: LoadingHelper? = null
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so later calls
     * return the same view.
     */
    private var rootView: View? = null
    /**
     * Taken from the root view in onCreateView; startActivity dereferences it, so that method must
     * not be called before then.
     */
    private var context: Context? = null
    /**
     * Set to false once onFirstVisible has run.
     */
    private var firstVisible: Boolean = true

    abstract fun getLayoutId(): Int

    open fun createRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    fun getHostActivity(): Activity? {
        return activity
    }

    override fun <T : TextView> trimText(t: T): String {
        return t.text.toString().trim()
    }

    override fun showToastRes(@StringRes resId: Int, duration: Int) {
        ToastUtil.show(resources.getString(resId), duration)
    }

    override fun showToast(msg: String, duration: Int) {
        ToastUtil.show(msg, duration)
    }

    override fun registerBus() {
        if (isLogEnabled()) EventBusHelper.register(this)
    }

    open fun initData2(){

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) rootView = createRootView(inflater, container, savedInstanceState)
        context = rootView?.context
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Created before the hooks so any of them can show loading.
        loadingHelper = LoadingHelper(requireContext())
        registerBus()
        initView()
        initData2()
        onCreate2(savedInstanceState)
        initListener()
        registerObservers()
        initData()
        lazyLoad()
    }

    override fun onDestroy() {
        if (isLogEnabled()) EventBusHelper.unregister(this)
        loadingHelper?.let {
            it.dismiss()
            loadingHelper = null
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        lazyLoad()
    }

    open fun onHidden() {}

    open fun onFirstVisible() {}

    override fun showLoading(msg: String) {
        loadingHelper?.show()
    }

    override fun dismissLoading() {
        loadingHelper?.dismiss()
    }

    override fun showProgress() {
        loadingHelper?.show()
    }

    fun startActivity(mClass: Class<*>) {
        context!!.startActivity(Intent(context, mClass))
    }

    /**
     * Fires only on a call that finds the state exactly STARTED, so RESUMED or any other state
     * skips it. After the first firing, the flag turns every later call into a no-op.
     */
    fun lazyLoad() {
        if (lifecycle.currentState == Lifecycle.State.STARTED && firstVisible) {
            onFirstVisible();
            firstVisible = false
        }
    }

}
