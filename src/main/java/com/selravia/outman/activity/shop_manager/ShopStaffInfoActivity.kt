/*
 * Hosts a MineFragment built for the staff id in the "ShopStaffInfoActivity_staff_id" extra, which
 * defaults to 0 when absent, inside the fl container of the table report layout.
 */
package com.selravia.outman.activity.shop_manager

import android.os.Bundle
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.fragment.MineFragment

class ShopStaffInfoActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_table_report)
        applyStatusBarDefaultColor(this)
        val staffId = intent.getLongExtra("ShopStaffInfoActivity_staff_id", 0)
        // Added only on first creation; after recreation the fragment manager restores the
        // existing fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl, MineFragment.newInstance(staffId)).commit()
        }
    }
}
