/*
 * Base activity that pairs a ViewBinding with a BaseViewModel and hooks into BaseActivity's
 * callbacks. initLayoutConfig inflates the binding and sets it as content. onViewsReady resolves
 * the view model from the subclass's second type argument, then runs the setup hooks.
 * registerObservers wires the loading and toast LiveData before the subclass observer hooks.
 * registerObservers reads viewModel, so onViewsReady must run first or the lateinit access throws.
 */
package com.elnovik.mod_base.base.mvvm

import android.os.Bundle
import pb.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.elnovik.mod_base.base.BaseActivity
import com.elnovik.mod_base.base.showToast
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Subclasses must extend this class directly with concrete type arguments, since onViewsReady
 * reads VM from javaClass.genericSuperclass.
 */
abstract class BaseViewMvvmActivity<T : ViewBinding, VM : BaseViewModel> :
    BaseActivity() {
    /** 子类重写 inflateBinding、createBinding 或 createViewBinding 之一 */
    open fun inflateBinding(): T = createBinding()
    open fun createBinding(): T = createViewBinding()
    /**
     * If a subclass overrides none of the three factories, initLayoutConfig fails here with the
     * concrete class name in the message.
     */
    open fun createViewBinding(): T = throw IllegalStateException("${javaClass.name} overrides no binding factory")
    lateinit var viewModel: VM
    private lateinit var _binding: T
    val binding: T get() = _binding
    val mBinding: T get() = _binding
    val viewBinding: T get() = _binding
    val mViewModel: VM get() = viewModel
    /**
     * Null on a fresh launch; it is passed to onCreated, initView and initData.
     */
    private var savedState: Bundle? = null

    @JvmName("viewModelOf")
    fun getViewModel(): VM = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so it is ready if BaseActivity runs the init callbacks from
        // within its own onCreate.
        savedState = savedInstanceState
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
    }

    override fun isLandscape(): Boolean = false

    override fun initLayoutConfig() {

        _binding = inflateBinding()
        setContentView(_binding.root)
        // Top padding stays 0 so content extends under the status bar, and the insets are returned
        // unconsumed for child views.
        ViewCompat.setOnApplyWindowInsetsListener(_binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun initView() {
        initStatusBar()
        initImmersion()
        initView(savedState)
    }

    override fun initListener() {
        initListeners()
    }

    override fun initData() {
        initData(savedState)
        loadData()
    }

    // 子类各自使用的页面钩子，基类按 参数 -> 视图 -> 监听 -> 观察 -> 数据 的顺序调用
    open fun initParams() {}
    open fun initArgs() {}
    open fun injectArguments() {}
    open fun inject() {}
    open fun initInjector() {}
    open fun parseIntent() {}
    open fun initPresenter() {}
    open fun onCreated(savedInstanceState: Bundle?) {}
    open fun initStatusBar() {}
    open fun initImmersion() {}
    open fun initView(savedInstanceState: Bundle?) {}
    open fun initListeners() {}
    open fun observeData() {}
    open fun observeViewModel() {}
    open fun initObservers() {}
    open fun initData(savedInstanceState: Bundle?) {}
    open fun loadData() {}
    open fun release() {}

    fun setToolbarTitle(title: String) = setTitleText(title)

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    override fun onViewsReady() {
        // Example: for LoginActivity : BaseViewMvvmActivity<ActivityLoginBinding, LoginViewModel>,
        // index 1 gives LoginViewModel. A subclass of LoginActivity has a non-parameterized
        // superclass and lands in the else branch.
        val viewModelType = when (val genericSuperclass = javaClass.genericSuperclass) {
            is ParameterizedType -> genericSuperclass.actualTypeArguments[1] as Class<*>
            else -> throw IllegalArgumentException("Generic error")
        }

        createViewModel(viewModelType)
        initParams()
        initArgs()
        injectArguments()
        inject()
        initInjector()
        parseIntent()
        initPresenter()
        onCreated(savedState)
    }

    override fun onCreate2(savedInstanceState: Bundle?) {

    }

    override fun registerObservers() {
        viewModel.dialogData.observe(this) { isShow ->
            if (isShow) {
                showProgress()
            } else {
                dismissLoading()
            }
        }
        // The message is force-unwrapped, so toastData must only carry non-null strings.
        viewModel.toastData.observe(this) { message ->
            showToast(message!!)
        }
        observeData()
        observeViewModel()
        initObservers()
    }

    private fun createViewModel(type: Type?) {
        val viewModelClass: Class<VM> = if (type is Class<*>) {
            type as Class<VM>
        } else {
            BaseViewModel::class.java as Class<VM>
        }
        // The provider is scoped to this activity, so a recreated activity gets the same instance
        // back.
        viewModel = ViewModelProvider(this).get(viewModelClass)
    }
}
