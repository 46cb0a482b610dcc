/*
 * Keeps a locally cached form model in step with a file and with the server. Saving replaces the
 * cached kinds, writes the file and then sends the whole form in the background.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.table_common.AbstractFileHelper
import com.selravia.outman.models.SaveData
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers

class TableModelFileHelper(private val fileName: String) :
        AbstractFileHelper<TableModel, KindModel>(fileName, TableModel::class.java) {

    fun saveKindArray(kindModels: List<KindModel>) {
        // Loads the cache if needed; if it is still null afterwards, the save does nothing and
        // neither writes nor sends.
        ensureLoaded()
        cache?.let { tableModel ->
            // Copied first: the caller may pass the cached kindArray itself.
            val kinds = ArrayList(kindModels)
            tableModel.kindArray.clear()
            tableModel.kindArray.addAll(kinds)
            writeToFile(tableModel)
            // The upload is not awaited and starts after the local write, so a failed request
            // still leaves the file saved; its errors go to ErrorObserver.
            RetrofitClient.getApiService().saveData(
                    SaveData(
                            tableModel,
                            tableModel.checklistID,
                            tableModel.parentFormID,
                            tableModel.patrolShopArrangeID,
                            2
                    )
            )
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(ErrorObserver())
        }
    }

}
