/*
 * Shows a paged list of report items filtered by status, menu and user, with pages driven by
 * RxRefreshLoadMore. Each emitted page number is written into one shared request object before the
 * API call. The result replaces the list for page 1 and is appended for any other page. Tapping a
 * row opens AccidentReportActivity, and its action button deletes the report and reloads the list.
 * newInstance sets the filter fields before lazy init. onLazyInitView must set up mLA and
 * rxRefreshLoadMore before the first requestReportList.
 */
package com.selravia.outman.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.selravia.business_manager.base_classes.BaseFragment
import com.selravia.business_manager.databinding.ReportListItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personl_center_new.RxRefreshLoadMore
import com.selravia.business_manager.utils.DividerItemDecoration
import com.selravia.outman.activity.AccidentReportActivity
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.models.report_form_list.ReportListItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.fragment_load_more_list.*
import org.jetbrains.anko.startActivity

class TaskCardListFragment : BaseFragment() {
    /**
     * lateinit, assigned in onLazyInitView; touching it earlier throws.
     */
    private lateinit var mLA: LastAdapterManager
    private lateinit var rxRefreshLoadMore: RxRefreshLoadMore

    /**
     * Filters the request. Rows can swipe only when it is 4.
     */
    var status = 0
    var unionMenuId: Long? = null

    var userId : Long? = null

    /**
     * param captures the fields as they are now. Every page the pager emits rewrites
     * param.pageNumber, and onNext later reads that same field to choose between replacing and
     * appending.
     */
    private fun requestReportList() {
        val param = ReportingListSubmit(status, unionMenuId, userId)

        // No request is made while the fragment has no activity.
        baseActivity?.let { activity ->
            rxRefreshLoadMore.pageObservable()
                    .flatMap { pages ->
                        param.pageNumber = pages
                        RetrofitClient.api.reportingList(param)
                                .compose(RxSchedulers.ioMain())
                    }
                    .subscribe(object : ErrorObserver<List<ReportListItem>>(activity) {
                        override fun onNext(t: List<ReportListItem>) {
                            super.onNext(t)
                            // Reports how many items arrived to the pager.
                            rxRefreshLoadMore.onPageLoaded(t.size)

                            // Page 1 (first load or refresh) replaces the list and toggles the
                            // empty view. Any later page is appended.
                            if (param.pageNumber == 1) {
                                mLA.replaceData(t)
                                // ?. skips the empty view when the fragment's view is gone.
                                iv_empty?.visibility = if (t.isEmpty()) View.VISIBLE else View.GONE
                                iv_empty?.text = getString(R.string.no_record_uploading)
                            } else {
                                mLA.notifyAddDataChange(t)
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // Tells the pager this load failed.
                            rxRefreshLoadMore.onLoadFailed()
                        }
                    })
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mLA = LastAdapterManager(rlv_work_list)

        // A 1-pixel light gray line between rows.
        val divider = DividerItemDecoration.builder()
                .setDividerColor(Color.LTGRAY)
                .setDividerHeight(1)
                .setFooterCount(-1)
                .build()
        rlv_work_list.addItemDecoration(divider)

        mLA.registerType(ReportListItem::class.java, Type<ReportListItemBinding>(R.layout.item_reportlist_card).onBind { holder ->
            if(status != 4){
                holder.binding.swipeLayout.setUnableSwipe(true)
            }
            holder.binding.rlItem.setOnClickListener {
                // A null unionMenuId is passed as 0L.
                requireActivity().startActivity<AccidentReportActivity>(
                        "ReportListItem" to holder.binding.reportListItem!!,
                        "unionMenuId" to (unionMenuId ?: 0L)
                )
            }

            holder.binding.btnAction.setOnClickListener {
                // Deletes by the item's formResultId and id. On success it shows a toast and runs
                // requestReportList again to reload the list.
                RetrofitClient.api.delete(mapOf("formResultId" to holder.binding.reportListItem!!.formResultId,
                        "id" to holder.binding.reportListItem!!.id))
                        .compose(RxSchedulers.ioMain())
                        .subscribe(object : ErrorObserver<String>(baseActivity!!) {
                            override fun onNext(t: String) {
                                super.onNext(t)
                                val text = getString(R.string.deletion_successed)
                                Toast.makeText(requireActivity(), text, Toast.LENGTH_SHORT).show()
                                requestReportList()
                            }
                        })
            }
        })

        // Created after the row type is registered but before the first request, which needs it.
        rxRefreshLoadMore = RxRefreshLoadMore(refreshLayout)
        requestReportList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_load_more_list, container, false)
    }

    companion object {
        /**
         * Sets the fields on the new instance before it is attached, so they are in place when
         * lazy init calls requestReportList. userId is optional.
         */
        fun newInstance(status: Int, unionMenuId: Long?, userId: Long? = null): TaskCardListFragment {
            return TaskCardListFragment().also {
                it.status = status
                it.unionMenuId = unionMenuId
                it.userId = userId
            }
        }
    }
}
