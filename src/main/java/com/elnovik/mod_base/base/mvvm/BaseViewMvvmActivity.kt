package com.elnovik.mod_base.base.mvvm

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.elnovik.mod_base.base.BaseActivity
import com.elnovik.mod_base.base.showToast
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseViewMvvmActivity<T : ViewBinding, VM : BaseViewModel> :
    BaseActivity() {
    abstract fun inflateBinding(): T
    lateinit var viewModel: VM
    private lateinit var _binding: T
    val binding: T get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
    }

    override fun isLandscape(): Boolean = false

    override fun initLayoutConfig() {

        _binding = inflateBinding()
        setContentView(_binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(_binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The top inset is left unpadded so content draws under the status bar. The sides and
            // bottom clear the system bars.
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun initData() {

    }

    override fun onViewsReady() {
        // The view model class is read from the second type argument of the direct superclass. The
        // concrete activity must extend this class directly with concrete types; otherwise this
        // throws.
        val viewModelType = when (val genericSuperclass = javaClass.genericSuperclass) {
            is ParameterizedType -> genericSuperclass.actualTypeArguments[1] as Class<*>
            else -> throw IllegalArgumentException("Generic error")
        }

        createViewModel(viewModelType)
    }

    override fun onCreate2(savedInstanceState: Bundle?) {

    }

    override fun onDestroy2() {
        // Requires viewModel to be assigned already by onViewsReady; the lateinit property throws
        // otherwise.
        viewModel.dialogData.observe(this) { isShow ->
            if (isShow) {
                showProgress()
            } else {
                dismissLoading()
            }
        }
        viewModel.toastData.observe(this) { message ->
            showToast(message!!)
        }
    }

    private fun createViewModel(type: Type?) {
        val viewModelClass: Class<VM> = if (type is Class<*>) {
            type as Class<VM>
        } else {
            BaseViewModel::class.java as Class<VM>
        }
        // The provider is scoped to this activity, so the same instance survives configuration
        // changes.
        viewModel = ViewModelProvider(this).get(viewModelClass)
    }
}
