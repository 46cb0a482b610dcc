/*
 * Declares the two actions, refresh and loadData, that implementers provide.
 */
package com.selravia.business_manager.ui.table_xuanxiang.presenter

interface SelectContract {
    fun refresh()

    fun loadData()
}
