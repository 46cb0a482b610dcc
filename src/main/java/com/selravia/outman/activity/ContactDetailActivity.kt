/*
 * Shows a contact's details through data binding. ARouter injects contactId,
 * ContactDetail.fetchUserDetail loads the user, and the callback binds the user and decides
 * whether the call icons and tap-to-dial are offered.
 */
package com.selravia.outman.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.UserDetailBaseBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.login.ContactDetail
import kotlinx.android.synthetic.main.activity_contact_detail.*

@Route(path = "/selravia/contact_detail")
class ContactDetailActivity : BaseActivity() {

  // Filled from the contact_id extra by inject; stays 0 when the extra is absent.
  @Autowired(name = "contact_id")
  @JvmField
  var contactId: Long = 0
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val databinding =  DataBindingUtil.setContentView<UserDetailBaseBinding>(this, R.layout.activity_contact_detail)
    applyStatusBarDefaultColor(this)
    // Must run before fetchUserDetail, so that the request uses the injected contactId rather than
    // 0.
    ARouter.getInstance().inject(this)
    toolbar.setLeftOnClickListener(object : View.OnClickListener {
      override fun onClick(v: View?) {
        finish()
      }
    })
    ContactDetail.fetchUserDetail(contactId, this,{user ->
      databinding.userDetail = user
      // When the mobile is hidden, both call icons are hidden and no dial listener is set on
      // llTop.
      if (user.isHideMobile)
      {
        databinding.ivCall1.visibility = View.GONE
        databinding.ivCall2.visibility = View.GONE
      }
      else
      {
        databinding.ivCall1.visibility = View.VISIBLE
        databinding.ivCall2.visibility = View.VISIBLE
        // Tapping the top area dials this user through ContactDetail.dialUser.
        databinding.llTop.setOnClickListener(object : View.OnClickListener{
          override fun onClick(v: View?) {
            ContactDetail.dialUser(this@ContactDetailActivity, user)
          }

        })

      }

    })

  }
}
