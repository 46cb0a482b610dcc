/*
 * Copies the "load_url" and "web_title" string extras into NativeWebviewActivity when ARouter
 * injects it; an absent extra leaves that field null.
 */
package com.selravia.outman.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NativeWebviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if injection is called with any other object.
        val substitute = target as NativeWebviewActivity
        substitute.loadUrl = substitute.intent.getStringExtra("load_url")
        substitute.webTitle = substitute.intent.getStringExtra("web_title")
    }
}
