/*
 * Screen with no content of its own; it adds only the default status bar color to BaseActivity's
 * setup.
 */
package com.selravia.business_manager.base_classes

import android.os.Bundle
import com.selravia.business_manager.utils.applyStatusBarDefaultColor

class EmptyActivity:BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarDefaultColor()
        initView()
    }

    private fun initView() {

    }
}
