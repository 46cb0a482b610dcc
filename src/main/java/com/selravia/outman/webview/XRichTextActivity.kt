/*
 * Fetches a rich-text record by id and renders its HTML in a WebView. After ARouter injects
 * richTextId and richTextType, initView sets up the WebView and the "handler" JavaScript bridge,
 * picks an API call by type, and subscribes with io_main scheduling. onNext puts the record's
 * title on the toolbar and loads its content as HTML.
 */
package com.selravia.outman.webview

import android.os.Bundle
import android.webkit.WebSettings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R as SafetyR
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.models.enterprise.BannerDetail
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import kotlinx.android.synthetic.main.activity_xrichtext.*

@Route(path = "/selravia/xrich_act")
class XRichTextActivity : BaseActivity() {
    @Autowired(name = "xrichtext_id")
    @JvmField
    var richTextId: Long = 0

    @Autowired(name = "xrichtext_type")
    @JvmField
    var richTextType: Int = 0

    private fun initView() {
        LogUtils.log("ddd", "-----------------------XRichTextActivity-----------------------")
        webView.settings.javaScriptEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.settings.useWideViewPort = false
        webView.clearCache(true) //清除缓存
        webView.addJavascriptInterface(
            WebViewJsBridge(this, webView),
            "handler"
        )


        // Each type sends the same map with key "id"; e.g. type 2 with id 15 calls getNotice with
        // id 15, and type 3 calls detail.
        val observable = when (richTextType) {
            1 -> {
                RetrofitClient.api.getBanner(mapOf("id" to richTextId))
            }

            2 -> {
                RetrofitClient.api.getNotice(mapOf("id" to richTextId))
            }

            3 -> {
                RetrofitClient.api.detail(mapOf("id" to richTextId))

            }

            else -> throw IllegalArgumentException("type error!")
        }

        observable.compose(RxSchedulers.io_main()).subscribe(object : ErrorObserver<BannerDetail>(this) {

            override fun onNext(t: BannerDetail) {
                super.onNext(t)
                toolbar.setTitle(t.title)
                // With a null base URL, relative links or images in the returned HTML have nothing
                // to resolve against.
                webView.loadDataWithBaseURL(null, t.content, "text/html", "utf-8", null)
            }
        })


    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SafetyR.layout.activity_xrichtext)
        applyStatusBarDefaultColor()
        // Must precede initView, which branches on richTextType; without injection it stays 0 and
        // initView throws.
        ARouter.getInstance().inject(this)
        initView()

    }
}
