/*
 * Copies the two ARouter-autowired extras of MyWorkingListActivity out of its launching intent; an
 * absent extra leaves the field at its current value.
 */
package com.selravia.outman.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of [MyWorkingListActivity] from its intent.
 */
class `MyWorkingListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other target type.
        val substitute = target as com.selravia.outman.activity.MyWorkingListActivity
        substitute.listType = substitute.intent.getIntExtra("list_type", substitute.listType)
        substitute.userId = substitute.intent.getLongExtra("param_user_id", substitute.userId)
    }
    
}
