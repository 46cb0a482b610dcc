/*
 * Copies the contact_id long extra into ContactDetailActivity.contactId when ARouter injects the
 * activity, and keeps the field's current value when the extra is absent. It also stores the
 * SerializationService it looks up.
 */
package com.selravia.outman.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ContactDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = `object` as ContactDetailActivity
    substitute.contactId = substitute.intent.getLongExtra("contact_id", substitute.contactId )



  }
}
