/*
 * Copies the "xrichtext_id" long and "xrichtext_type" int extras into XRichTextActivity when
 * ARouter injects it.
 */
package com.selravia.outman.webview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `XRichTextActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as XRichTextActivity
        // The field's current value is the default, so a missing extra leaves richTextId at 0, and
        // the same applies to richTextType below.
        substitute.richTextId = substitute.intent.getLongExtra("xrichtext_id", substitute.richTextId)
        substitute.richTextType = substitute.intent.getIntExtra("xrichtext_type", substitute.richTextType)
    }
}
