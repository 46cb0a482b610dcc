/*
 * Puts the list returned by a filtered repair-work request into the filter activity's adapter. On
 * failure it runs the base observer's error handling, then prints and reports the error.
 */
package com.selravia.business_manager.ui.task_weixiu

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personal_center.TRepairWork
import com.selravia.business_manager.utils.ErrorReporter

class FilterResultSubscriber(
    activity: BaseActivity,
    private val filterActivity: RepairTaskFilterActivity
) :
    ErrorObserver<List<TRepairWork>>(activity) {
    override fun onNext(t: List<TRepairWork>) {
        super.onNext(t)
        filterActivity.mAdapter.setData(t, false)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        e.printStackTrace()
        // A null message becomes the text "null" through toString() rather than throwing.
        ErrorReporter.report(e.message.toString())
    }
}
