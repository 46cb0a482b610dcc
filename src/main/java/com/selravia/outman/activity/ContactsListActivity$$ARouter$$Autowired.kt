/*
 * Reads the routing extras is_hide_cb, selectPattern, functionPointName, module and select_list
 * into the matching ContactsListActivity fields when ARouter injects it. Each primitive keeps its
 * current default when its extra is absent.
 */
package com.selravia.outman.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ContactsListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as ContactsListActivity
    substitute.isHideCheckBox = substitute.intent.getBooleanExtra("is_hide_cb", substitute.isHideCheckBox )
    substitute.selectPattern = substitute.intent.getIntExtra("selectPattern", substitute.selectPattern )
    substitute.functionPointName = substitute.intent.getIntExtra("functionPointName", substitute.functionPointName )
    substitute.module = substitute.intent.getIntExtra("module", substitute.module )
    // Unlike the primitives, selectList is overwritten with null when select_list is missing.
    substitute.selectList = substitute.intent.getSerializableExtra("select_list")


  }
}
