/*
 * Receives each fetched page for DisposeListFragment and applies it to the fragment's shared list
 * state. A first page resets the items and the empty-state view, and later pages are appended, and
 * either way the adapter is given the whole accumulated list. Errors mark the load as failed on
 * the refresh helper.
 */
package com.selravia.outman.fragment

import android.widget.TextView
import android.view.View
import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.outman.models.report_form_list.DiposeReportData

class DisposeListPageObserver(
    private val activity: BaseActivity,
    context: BaseActivity,
    private val fragment: DisposeListFragment
) : ErrorObserver<DiposeReportData>(context) {
    override fun onNext(t: DiposeReportData) {
        super.onNext(t)
        // A null result list counts as a page of zero items.
        fragment.rxRefreshLoadMore.onPageLoaded(t.resultOutList?.size ?: 0)
        // Page 1 means a fresh load, so earlier pages are discarded.
        if (fragment.submitModel.pageNumber == 1) {
            fragment.items.clear()
            fragment.view?.findViewById<TextView>(R.id.iv_empty)?.apply {
                visibility = if (t.resultOutList.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            fragment.view?.findViewById<TextView>(R.id.iv_empty)?.apply {
                text = fragment.getString(com.selravia.business_manager.food_safty.R.string.no_record_uploading)
            }
        }
        // Items are added after the clear above, so page 1 ends with exactly its own items.
        t.resultOutList?.run { fragment.items.addAll(this) }
        fragment.mLA.notifyDataChange(fragment.items)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // Runs after the base error handling so the refresh layout leaves its loading state.
        fragment.rxRefreshLoadMore.onLoadFailed()
    }
}
