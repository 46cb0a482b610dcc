/*
 * Copies the routed extras list_type, RR_ID and RR_TITLE from the launching intent into
 * RegionalReportActivity's fields when inject runs; missing numbers keep their current values.
 */
package com.selravia.outman.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RegionalReportActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as RegionalReportActivity
    substitute.listType = substitute.intent.getIntExtra("list_type", substitute.listType)
    substitute.rrId = substitute.intent.getLongExtra("RR_ID", substitute.rrId)
    // There is no default here: a missing RR_TITLE sets rrTitle to null, so the title comes from
    // the loaded header.
    substitute.rrTitle = substitute.intent.getStringExtra("RR_TITLE")
  }
}
