/*
 * Replaces the problem list of one kind in the cached SelectModel, writes the model to the local
 * file, then uploads it in the background through the API's saveData call.
 */
package com.selravia.business_manager.ui.table_xuanxiang

import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.table_common.AbstractFileHelper
import com.selravia.business_manager.ui.table_xuanxiang.model.Problem
import com.selravia.business_manager.ui.table_xuanxiang.model.SelectModel
import com.selravia.outman.models.SaveData
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers

class SelectFileHelper(private val fileName: String) :
    AbstractFileHelper<SelectModel, Problem>(fileName, SelectModel::class.java) {

    fun updateKindProblems(kindId: Long, outSideProblem: MutableList<Problem>) {
        ensureLoaded()
        val selectModel = cache
        // Inside apply, this is the SelectModel, so SaveData receives the whole model. A null
        // cache skips both the file write and the upload.
        selectModel?.apply {
            kindArray.forEach {
                // Every kind with a matching ID gets the same replacement list. If no kind
                // matches, the kinds stay as they were, but the model is still written and
                // uploaded.
                if (it.kindID == kindId) {
                    it.problems.clear()
                    it.problems.addAll(outSideProblem)
                }
            }
            writeToFile(selectModel)  //保存问题列表内容
            RetrofitClient.apiService.saveData(
                SaveData(
                    this,
                    selectModel.checklistID,
                    selectModel.parentFormID,
                    selectModel.patrolShopArrangeID,
                    2
                )
            )
                .subscribeOn(RxSchedulers.ioScheduler())
                .subscribe(ErrorObserver())
        }
    }
}
