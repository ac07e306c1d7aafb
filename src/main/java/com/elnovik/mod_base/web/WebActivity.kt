/*
 * Shows a web page in a WebView, with the address and an optional title handed in through the
 * router. initParams injects url and title and finishes the screen when url is empty. initData
 * then configures the WebView before loading url. The toolbar shows the given title, or the page's
 * own title once loading ends. A bar tracks load progress, downloads are handed to another app,
 * and Back walks the WebView history before closing the screen.
 */
package com.elnovik.mod_base.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.therouter.router.Autowired
import com.elnovik.mod_base.base.mvvm.BaseViewMvvmActivity as BaseMvvmActivity
import com.elnovik.mod_base.base.mvvm.BaseViewModel
import com.elnovik.mod_base.databinding.ActivityWebBinding
import router.AppRouter
import util.ScreenUtils

class WebActivity : BaseMvvmActivity<ActivityWebBinding, BaseViewModel>() {
    

    /**
     * Filled from the "url" route parameter by initParams; if it is still empty after injection,
     * the activity finishes.
     */
    @JvmField
    @Autowired(name = "url")
    var url : String = ""

    /**
     * Filled from the "title" route parameter; when non-empty it fixes the toolbar title, and page
     * titles reported in onPageFinished are ignored.
     */
    @JvmField
    @Autowired(name = "title")
    var title : String = ""
    
    override fun initParams() {
        // Injection must come before the empty check, because both fields start as empty strings
        // and only injection fills them.
        AppRouter.injectTarget(this)
        // 检查URL是否有效
        if (TextUtils.isEmpty(url)) {
            // URL无效，finish
            finish()
        }
    }

    override fun createBinding(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    fun initViews() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Clients and settings are installed before loadUrl, so the first load already uses them.
        setupWebView()
        
        // 加载URL
        viewBinding.webView.loadUrl(url);

        // 如果有传入 title，直接使用传入的值，不从webview中获取
        if (!TextUtils.isEmpty(title)) {
            // With a non-empty title the toolbar is set once here, and onPageFinished leaves it
            // untouched.
            setToolbarTitle(title)
        }
    }

    override fun initListener() {
    }

    override fun release() {

    }

    private fun setupWebView() {
        viewBinding.webView.webViewClient = object : WebViewClient() {
            // Runs after each page load, including pages reached by links, so the toolbar can
            // follow the current page's title.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // 页面有标题时更新
                if (!TextUtils.isEmpty(view.title)) {
                    // 只有在没有传入 title 时才从 webview 中获取标题
                    if (TextUtils.isEmpty(title)) {
                        // Safe call: if the base class returns no title view, the page title is
                        // dropped.
                        getTitleView()?.text = view.title
                    }
                }
            }
            
            // Returning false keeps every link inside this WebView instead of handing it to
            // another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }
        }

        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            // Resizes the progress view in proportion to the screen width.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // 更新进度条
                val progressView = viewBinding.viewProgress
                // Returns early when the binding has no progress view.
                if (progressView == null){
                    return
                }
                // At 100 the bar is hidden; any lower value shows it again, so a new load brings
                // it back.
                if (newProgress == 100) {
                    progressView.visibility = View.GONE
                } else {
                    progressView.visibility = View.VISIBLE
                    // The width is computed as screen width times progress over 100, multiplying
                    // first to keep integer precision. For example, with a 1080 px screen at 40 %,
                    // 1080*40/100 = 432 px. The height is kept as it was.
                    val params = LinearLayout.LayoutParams(
                        ScreenUtils.screenWidth() * newProgress / 100,
                        progressView.layoutParams.height
                    )
                    progressView.layoutParams = params
                }
                super.onProgressChanged(view, newProgress)
            }
        }

        // Every download link goes to openInBrowser instead of being fetched by the WebView.
        viewBinding.webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            // 直接在浏览器打开
            openInBrowser(this, url, userAgent, contentDisposition, mimetype, contentLength)
        }

        // WebView设置
        val settings: WebSettings = viewBinding.webView.getSettings()
        // 设置WebView可以访问文件数据
        settings.allowFileAccess = true

        // 设置布局算法，窄列
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

        // 支持缩放
        settings.setSupportZoom(true)

        // 使用内置缩放机制
        settings.builtInZoomControls = true

        // 支持viewport meta标签，使用宽视口
        settings.useWideViewPort = true

        // 不支持多窗口
        settings.setSupportMultipleWindows(false)

        // 设置缓存模式：不使用缓存，始终从网络加载
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        
        // 启用DOM存储和JavaScript
        settings.domStorageEnabled = true
        // Pages that need JavaScript or localStorage depend on these two flags.
        settings.javaScriptEnabled = true

        // 定位相关设置
        settings.setGeolocationEnabled(true)
        // getDir creates app-private directories when missing; their paths serve as the WebView
        // database and geolocation stores.
        settings.databasePath = this.getDir("databases", Context.MODE_PRIVATE).path
        settings.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE).path)

        // 插件设置
        settings.pluginState = WebSettings.PluginState.ON_DEMAND
        
        // 同步Cookie
        CookieSyncManager.createInstance(this)
        // Creates the legacy cookie sync manager and pushes current cookies to storage right away.
        CookieSyncManager.getInstance().sync()
        
    }


    // 直接在浏览器中打开下载链接
    private fun openInBrowser(activity: WebActivity, url: String, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // Only url is used; the user agent, disposition, MIME type and length are passed in but
        // ignored.
        val uri = Uri.parse(url)
        
        val intent = Intent(Intent.ACTION_VIEW, uri)

        // Starts whichever app handles ACTION_VIEW for this URI.
        startActivity(intent)
    }

    /**
     * Back first steps through the WebView's page history; the activity closes only when there is
     * no earlier page.
     */
    override fun onBackPressed() {
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

}
