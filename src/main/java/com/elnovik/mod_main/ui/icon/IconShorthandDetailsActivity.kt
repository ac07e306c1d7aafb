/*
 * Displays an HTML page under a toolbar title, both taken from the routing request that opened the
 * activity. initArgs injects title and content, initView puts the title on the toolbar and
 * initData renders the content in the WebView. Those two reads see injected values only if
 * initArgs runs before them; otherwise they see the empty defaults.
 */
package com.elnovik.mod_main.ui.icon

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
import android.webkit.WebViewClient
import com.therouter.TheRouter
import com.therouter.router.Autowired
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity as BaseMvvmActivity
import com.elnovik.mod_main.databinding.ActivityIconShorthandDetailsBinding
import com.elnovik.mod_main.viewmodel.SubjectViewModel

class IconShorthandDetailsActivity : BaseMvvmActivity<ActivityIconShorthandDetailsBinding, SubjectViewModel>(){

    /**
     * Both fields start empty and keep that value until TheRouter.inject(this) in initArgs fills them.
     */
    @JvmField
    @Autowired
    var title: String = ""
    @JvmField
    @Autowired
    var content: String = ""

    override fun createBinding(): ActivityIconShorthandDetailsBinding {
        return ActivityIconShorthandDetailsBinding.inflate(layoutInflater)
    }

    override fun initArgs() {
        TheRouter.inject(this)
    }

    override fun initListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle(title)
    }

    override fun initData() {
        // An empty content string leaves the WebView unloaded and blank.
        if(content.length > 0) {
            loadContent(content)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadContent(content: String) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.blockNetworkImage = false
        binding.webView.settings.allowFileAccess = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.mixedContentMode = MIXED_CONTENT_ALWAYS_ALLOW
        binding.webView.webViewClient = ContentWebViewClient()
        binding.webView.settings.mixedContentMode = MIXED_CONTENT_ALWAYS_ALLOW
        // Loads content as a UTF-8 HTML string with about:blank as the base URL, so relative links
        // resolve against about:blank rather than a real host.
        binding.webView.loadDataWithBaseURL("about:blank", content, "text/html",  "UTF-8", null)
    }

    /**
     * Adds no overrides; setting any WebViewClient makes tapped links load inside this WebView
     * instead of being handed to another app.
     */
    class ContentWebViewClient : WebViewClient(){

    }
}
