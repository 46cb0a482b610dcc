package com.selravia.business_manager.ui.table_xuanxiang.d

/**
 * Implemented by SelectPresenter: refresh reloads details, loadData prefers the saved file.
 */
interface SelectContract {
    fun refresh()

    fun loadData()
}
