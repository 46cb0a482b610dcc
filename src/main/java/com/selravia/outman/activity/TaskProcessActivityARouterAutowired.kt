/*
 * ARouter injector for TaskProcessActivity. When injection runs, it copies the "work_task_item_id"
 * long extra into workTaskItemId and keeps the field's current value if the extra is absent.
 */
package com.selravia.outman.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `TaskProcessActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than TaskProcessActivity makes this cast throw ClassCastException.
        val substitute = target as TaskProcessActivity
        substitute.workTaskItemId = substitute.intent.getLongExtra("work_task_item_id", substitute.workTaskItemId)


    }


}
