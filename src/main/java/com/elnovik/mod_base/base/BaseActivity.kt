/*
 * Shared base for activities. onCreate runs a fixed chain: orientation, early setup, the subclass
 * layout, a loading helper, locale, title view lookup and event bus registration, then the view,
 * listener, observer and data hooks. onDestroy undoes the bus registration and the loading dialog.
 * Title widgets are found by resource name at runtime, so a subclass layout only needs matching
 * ids. Toast and loading calls from the ToastKt and BaseLifecycle contracts go to ToastUtil and to
 * a LoadingHelper that exists only between onCreate and onDestroy.
 */
package com.elnovik.mod_base.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.elnovik.mod_base.helper.EventBusHelper
import com.elnovik.mod_base.helper.LocaleHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ToastUtil
import pb.WindowHelper
import sb.LoadingHelper

abstract class BaseActivity : AppCompatActivity(), ToastKt, BaseLifecycle {

    /**
     * Created in onCreate and cleared in onDestroy; it is null outside that span, so loading calls
     * made then do nothing.
     */
    private var loadingHelper: LoadingHelper? = null
    var backIcon: ImageView? = null
    var titleView: TextView? = null
    var rightTitleView: TextView? = null
    var titleLayout: FrameLayout? = null
    val titleTextView: TextView?
        get() = titleView
    open val rightTitle: TextView?
        get() = rightTitleView

    /**
     * Resolves a view id by its resource name in this app's package; Resources.getIdentifier
     * returns 0 when no id of that name exists.
     */
    private fun getIdentifier(name: String): Int {
        val rClass = resources.getIdentifier(name, "id", packageName)
        return rClass
    }

    open fun initEarly() {

    }

    abstract fun initLayoutConfig()

    fun initWindowHelper() {
        LocaleHelper.applyLocale(this)
    }

    /**
     * Searches the current content view, so it has to run after the layout is set; any of the four
     * views missing from the layout leaves that field null.
     */
    fun initTitleView() {
        backIcon = findViewById<ImageView>(getIdentifier("iv_back"))
        titleView = findViewById<TextView>(getIdentifier("tv_title"))
        titleLayout = findViewById<FrameLayout>(getIdentifier("fl_common_title"))
        rightTitleView = findViewById<TextView>(getIdentifier("tv_title_right"))
        backIcon?.let {
            // Ignores further clicks until the delay has passed
            var isSingleClick = Ref.BooleanRef()
            // The flag is shared by every click: the first click finishes the activity and sets
            // it, any click in the next 600 ms sees it and returns, and then it is cleared again.
            backIcon?.setOnClickListener {
                MainScope().launch {
                    if (isSingleClick.element) return@launch
                    finish()
                    isSingleClick.element = true
                    delay(600)
                    isSingleClick.element = false
                }
            }
        }
    }

    /**
     * Gives the toolbar to the support action bar but blanks its built-in title, so text goes to
     * the toolbar_title view instead. That view replaces whatever titleView initTitleView found,
     * and a null or empty title leaves its text unchanged.
     */
    open fun initToolBar(toolBar: Toolbar, title: String? = "", backEnabled: Boolean = true) {
        setSupportActionBar(toolBar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(backEnabled)
            actionBar.setDisplayShowHomeEnabled(backEnabled)
            actionBar.title = ""
        }
        titleView = findViewById<TextView>(getIdentifier("toolbar_title"))
        if (!TextUtils.isEmpty(title)) titleView?.setText(title)
        if (backEnabled) toolBar.setNavigationOnClickListener { finish() }
    }

    /**
     * Renamed on the JVM because the titleView property already compiles to a getTitleView getter
     * with the same signature.
     */
    @JvmName("titleViewOf")
    fun getTitleView(): TextView? = titleView

    override fun <T : TextView> trimText(t: T): String {
        val strRight = t.text.toString().trim()
        return strRight
    }

    override fun showToastRes(@StringRes resId: Int, duration: Int) {
        ToastUtil.show(resources.getString(resId), duration)
    }

    override fun showToast(msg: String, duration: Int) {
        ToastUtil.show(msg, duration)
    }

    /**
     * Registers only when isLogEnabled returns true; onDestroy checks the same condition before
     * unregistering, so both calls must give the same answer.
     */
    override fun registerBus() {
        if (isLogEnabled()) EventBusHelper.register(this)
    }

    /**
     * The layout hook runs before the title lookup so the views exist to be found, and the loading
     * helper is created before initView and the later hooks so any of them may show loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupOrientation()
        initEarly()
        initLayoutConfig()
        loadingHelper = LoadingHelper(this)
        initWindowHelper()
        initTitleView()
        registerBus()
        onViewsReady()
        initView()
        onCreate2(savedInstanceState)
        initListener()
        registerObservers()
        initData()
    }

    override fun onDestroy() {
        if (isLogEnabled()) EventBusHelper.unregister(this)
        if (loadingHelper != null) {
            // Dismissed whether or not the activity is finishing; the reference is dropped either
            // way.
            loadingHelper?.dismiss()
            loadingHelper = null
        }
        super.onDestroy()
    }

    open fun setTitleText(title: String) {
        val mTitleView = titleView
        // Empty text is ignored and the current title kept; a missing title view is skipped as
        // well.
        if (!TextUtils.isEmpty(title) && mTitleView != null) titleView?.setText(title)
    }

    open fun setRightTitleText(title: String) {
        if (!TextUtils.isEmpty(title)) rightTitleView?.setText(title)
    }

    open fun setTitleBackground(@ColorRes color: Int) {
        titleLayout?.setBackgroundColor(resources.getColor(color))
    }

    open fun onViewsReady() {}

    abstract fun isLandscape(): Boolean

    /**
     * On API 26 exactly, no orientation or fullscreen flag is requested. On every other version,
     * landscape activities also go fullscreen. Immersive mode is applied on all versions.
     */
    fun setupOrientation() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if (isLandscape()) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        // 初始化窗口控制
        WindowHelper.setImmersive(window)
    }

    /**
     * Installs a factory on this activity's LayoutInflater by writing its private mFactory and
     * mFactory2 fields through reflection. Views inflated afterwards are built by the AppCompat
     * delegate, and each TextView among them gets the given typeface. Reflection errors are only
     * printed.
     */
    @SuppressLint("DiscouragedPrivateApi")
    fun injectTypefaceFactory(activity: AppCompatActivity, typeface: Typeface) {
        val factory = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
                val delegate = activity.delegate
                val view = delegate.createView(parent, name, context, attrs)
                if (view is TextView) {
                    view.typeface = typeface
                }
                return view
            }

            // The older Factory entry point delegates with no parent.
            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
                return onCreateView(null, name, context, attrs)
            }
        }
        val inflater = LayoutInflater.from(activity)
        try {
            val mFactoryField = LayoutInflater::class.java.getDeclaredField("mFactory")
            val mFactory2Field = LayoutInflater::class.java.getDeclaredField("mFactory2")
            mFactoryField.isAccessible = true
            mFactory2Field.isAccessible = true
            mFactoryField[inflater] = factory
            mFactory2Field[inflater] = factory
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The message is not used, and the call is skipped while the activity is finishing.
     */
    override fun showLoading(msg: String) {
        if (!isFinishing) loadingHelper?.show()
    }

    /**
     * Skipped while finishing; onDestroy still dismisses the helper.
     */
    override fun dismissLoading() {
        if (!isFinishing) loadingHelper?.dismiss()
    }

    override fun showProgress() {
        if (!isFinishing) loadingHelper?.show()
    }

    fun startActivity(mClass: Class<*>) {
        val intent = Intent(this, mClass)
        startActivity(intent)
    }

}
