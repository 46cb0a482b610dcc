/*
 * Sets the contacts layout and default status bar colour and injects router arguments; initView is
 * empty, so the screen does nothing else. It declares the same route path as AreaShopListActivity.
 */
package com.selravia.outman.activity.shop_manager

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.applyStatusBarDefaultColor

@Route(path = "/selravia/area_shop_list_act")
class EmptyActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contacts)
        applyStatusBarDefaultColor(this)
        ARouter.getInstance().inject(this)
        initView()
    }

    private fun initView() {
    }
}
