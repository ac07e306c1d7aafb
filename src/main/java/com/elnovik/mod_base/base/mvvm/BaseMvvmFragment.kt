package com.elnovik.mod_base.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.elnovik.mod_base.base.BaseFragment
import org.greenrobot.eventbus.Subscribe
import java.lang.reflect.ParameterizedType

/**
 * ViewBinding + ViewModel 的 Fragment 基类。
 * 子类各自使用的钩子按 参数 -> 视图 -> 监听 -> 观察 -> 数据 的顺序调用；懒加载的页面在第一次可见时才 loadData。
 */
abstract class BaseMvvmFragment<VB : ViewBinding, VM : BaseViewModel> : BaseFragment() {
    private lateinit var _binding: VB
    val binding: VB get() = _binding
    val mBinding: VB get() = _binding
    lateinit var viewModel: VM
    val mViewModel: VM get() = viewModel
    private var savedState: Bundle? = null
    private var lazyLoaded = false

    /** 子类重写 inflateBinding、createBinding 或 onCreateBinding 之一 */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB = createBinding(inflater, container)
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB = onCreateBinding(inflater, container)
    open fun onCreateBinding(inflater: LayoutInflater, group: ViewGroup?): VB =
        throw IllegalStateException("${javaClass.name} overrides no binding factory")

    open fun isLazyLoad(): Boolean = false
    open fun isLazyLoadEnabled(): Boolean = false
    open fun isAutoLoadEnabled(): Boolean = !isLazyLoad() && !isLazyLoadEnabled()

    /** 有 @Subscribe 方法的页面注册到 EventBus */
    open fun usesEventBus(): Boolean = javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }

    override fun isLogEnabled(): Boolean = usesEventBus()

    open fun initArgs() {}
    open fun initPresenter() {}
    open fun initViewModel() {}
    open fun initView(savedInstanceState: Bundle?) {}
    open fun initListeners() {}
    open fun initClickListeners() {}
    open fun bindEvents() {}
    open fun setVideoClickListener() {}
    open fun initResponseListener() {}
    open fun loadData() {}
    open fun onVisibleLazy() {}
    open fun onLoadFinished() {}
    open fun onRelease() {}

    /** 加载框与提示跟随 ViewModel */
    open fun observeData() {
        viewModel.dialogData.observe(viewLifecycleOwner) { isShow -> if (isShow) showProgress() else dismissLoading() }
        viewModel.toastData.observe(viewLifecycleOwner) { message -> showToast(message) }
    }

    override fun createRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        savedState = savedInstanceState
        _binding = inflateBinding(inflater, container)
        // The view model class is the second type argument of the direct superclass.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        viewModel = ViewModelProvider(this).get(type)
        return _binding.root
    }

    override fun initView() {
        initArgs()
        initPresenter()
        initViewModel()
        initView(savedState)
    }

    override fun initListener() {
        initListeners()
        initClickListeners()
        bindEvents()
        setVideoClickListener()
        initResponseListener()
    }

    override fun onCreate2(bundle: Bundle?) {}

    override fun registerObservers() {
        observeData()
    }

    override fun initData() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (isAutoLoadEnabled()) {
            loadData()
            onLoadFinished()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isAutoLoadEnabled() && !lazyLoaded) {
            lazyLoaded = true
            onVisibleLazy()
            loadData()
            onLoadFinished()
        }
    }

    override fun onDestroy() {
        onRelease()
        super.onDestroy()
    }
}
