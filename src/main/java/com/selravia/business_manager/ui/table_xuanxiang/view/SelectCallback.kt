/*
 * Callback receiving a chosen SelectModel, or a reset.
 */
package com.selravia.business_manager.ui.table_xuanxiang.view

import com.selravia.business_manager.ui.table_xuanxiang.model.SelectModel

interface SelectCallback {
    fun onSelected(model: SelectModel)
    fun onReset()
}
