/*
 * Shows a title and an HTML string passed in the launching intent: initView copies the "title" and
 * "content" extras into fields, onCreate2 sets the title and loads the HTML into the WebView, and
 * onDestroy releases the WebView.
 */
package com.elnovik.mod_main.ui.user

import android.app.Application
import android.os.Build
import android.os.Bundle
import android.webkit.WebView
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity
import com.elnovik.mod_main.databinding.ActivityCustomServiceDetailsBinding
import router.AppRouter

class CustomServiceDetailsActivity : BaseViewMvvmActivity<ActivityCustomServiceDetailsBinding, BaseViewModel>() {

    /**
     * Stays empty when the intent lacks the extra; if onCreate2 ran before initView, it would use
     * these empty values.
     */
    var title:String = ""
    var content:String = ""
    override fun inflateBinding(): ActivityCustomServiceDetailsBinding
        = ActivityCustomServiceDetailsBinding.inflate(layoutInflater)

    override fun initView() {
        AppRouter.instance.injectTarget(this);
        intent?.extras?.let {
            title= it.getString("title","")
            content= it.getString("content","")
        }
    }

    override fun initListener() {

    }

    override fun initData() {

    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        setTitleText(title)
        initWebViewDataDirectory()
        binding.webView.loadData(content, "text/html", "utf-8")
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
    }

    /**
     * Android P及以上：非主进程时以进程名作为WebView数据目录后缀
     */
    fun initWebViewDataDirectory() {
        // On P and later, processes of one app may not share a WebView data directory, so only a
        // process whose name differs from the package name gets a suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
    }
}
