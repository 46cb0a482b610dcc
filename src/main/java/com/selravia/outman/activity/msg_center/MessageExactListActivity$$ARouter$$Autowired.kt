package com.selravia.outman.activity.msg_center

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of [MessageExactListActivity] from its intent, as ARouter's
 * generated injector does.
 */
class `MessageExactListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MessageExactListActivity
        // A missing extra leaves the field at its current value.
        substitute.functionType = substitute.intent.getIntExtra("function_type", substitute.functionType)
        substitute.functionTitle = substitute.intent.getStringExtra("function_title") ?: substitute.functionTitle
    }
}
