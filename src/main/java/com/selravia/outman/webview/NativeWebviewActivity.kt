/*
 * Shows a URL in a WebView under a given title. onCreate sets the layout, lets ARouter inject
 * loadUrl and webTitle from the intent, then runs initView, which configures the WebView,
 * registers a JavaScript bridge named "handler", sets the title and loads the URL. Injection must
 * come before initView, since initView reads both fields.
 */
package com.selravia.outman.webview

import android.os.Bundle
import android.webkit.WebSettings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R as SafetyR
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import kotlinx.android.synthetic.main.activity_xrichtext.*

@Route(path = "/selravia/web_local_act")
class NativeWebviewActivity : BaseActivity() {
    @Autowired(name = "load_url")
    @JvmField
    var loadUrl: String? = null

    @Autowired(name = "web_title")
    @JvmField
    var webTitle: String? = null

    private fun initView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.settings.useWideViewPort = false
        // Passing true also drops disk cache files, so the cache-first mode set above has nothing
        // cached to serve on this load.
        webView.clearCache(true)
        webView.addJavascriptInterface(
            WebViewJsBridge(this, webView),
            "handler"
        )


        toolbar.setTitle(webTitle)
        // The !! throws if the launching intent carried no "load_url" extra.
        webView.loadUrl(loadUrl!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SafetyR.layout.activity_xrichtext)
        applyStatusBarDefaultColor()
        ARouter.getInstance().inject(this)
        initView()

    }
}
