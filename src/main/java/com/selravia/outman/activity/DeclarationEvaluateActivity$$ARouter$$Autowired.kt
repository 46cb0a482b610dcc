/*
 * Fills DeclarationEvaluateActivity's operateId and resultId from the launching intent's long
 * extras, each field's current value serving as the default when its extra is absent.
 */
package com.selravia.outman.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

@Suppress("UNCHECKED_CAST")
class `DeclarationEvaluateActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target fails at the !! below, and a target of another type fails this cast with
        // ClassCastException.
        val substitute = target as DeclarationEvaluateActivity?
        substitute!!.operateId = substitute.intent.getLongExtra("reporting_form_operate_id", substitute.operateId)
        substitute.resultId = substitute.intent.getLongExtra("reporting_form_result_id", substitute.resultId)
    }
}
