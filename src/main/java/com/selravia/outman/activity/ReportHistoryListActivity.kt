/*
 * Shows a paged, pull-to-refresh list of report history entries fetched from the server. initView
 * fills one shared ReportHistoryListSubmitModel from intent extras, either by report id and date
 * or by checklist, shop, arrangement and parent form. Each page number emitted by
 * RxRefreshLoadMore is written into that model before the reportHistory request. Each result is
 * merged into the items list that the adapter reads. A tap opens the entry through the FormType
 * taken from the intent.
 */
package com.selravia.outman.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.selravia.business_manager.R
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.ReportFormItemBinding
import com.selravia.business_manager.models.FormType
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.personl_center_new.RxRefreshLoadMore
import com.selravia.business_manager.utils.Utils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.models.History
import com.selravia.outman.models.ReportHistoryList
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.fragment_load_more_list.*

@Route(path = "/selravia/report_history")
class ReportHistoryListActivity : BaseActivity() {

    private lateinit var rxRefreshLoadMore: RxRefreshLoadMore
    private lateinit var submitModel: ReportHistoryListSubmitModel

    private fun setupRecyclerView() {
        // A missing extra gives code 0.
        val mFormType = FormType.fromCode(intent.getIntExtra("TableReportActivity_form_type", 0))
        rlv_work_list.setPadding(0, 0, 0, 0)
        rlv_work_list.layoutManager = LinearLayoutManager(this)
        // 15 is the data binding variable id of the item
        lastAdapter = LastAdapter(items, 15)
        lastAdapter.map(
            History::class.java,
            Type<ReportFormItemBinding>(R.layout.item_report_form_title).onBind { holder ->
                holder.binding.keyValueLayout.setDest(Utils.descriptiveData(holder.binding.history!!.checkDate))
                holder.binding.root.setOnClickListener {
                    val history = holder.binding.history!!
                    // The id passed is the reportID with a trailing hyphen, so "42" is sent as
                    // "42-".
                    mFormType.openReport(this, "${history.reportID}-")
                }
            }
        ).into(rlv_work_list)
    }

    private fun initView() {
        rxRefreshLoadMore = RxRefreshLoadMore(refreshLayout)
        submitModel = ReportHistoryListSubmitModel()
        toolbar.visibility = View.VISIBLE
        toolbar.title = getString(R.string.report_history)
        toolbar.setLeftOnClickListener {
            finish()
        }
        val reportId = intent.getStringExtra("TableReportActivity_report_id")
        // A missing or blank report id selects the checklist query; otherwise the report id and
        // date are used, with a missing date sent as an empty string.
        if (reportId.isNullOrBlank()) {
            val checkListId = intent.getStringExtra("SelectItemMainActivity_checkListId")
            val patrolShopArrangeID = intent.getStringExtra("SelectItemMainActivity_patrolShopArrangeID")
            val shopId = intent.getStringExtra("SelectItemMainActivity_shop_id")
            val parentFormId = intent.getStringExtra("SelectItemMainActivity_parentFormID")
            submitModel.formMainId = checkListId
            submitModel.targetDptId = shopId
            submitModel.mPatrolShopArrangeID = patrolShopArrangeID
            submitModel.parentFormID = parentFormId
        } else {
            val date = intent.getStringExtra("TableReportActivity_report_date")
            val map = mapOf<String, String>(
                "reportID" to reportId,
                "date" to (date ?: "")
            )
            submitModel.reportID = reportId
            submitModel.date = (date ?: "")
        }
        rxRefreshLoadMore.pageObservable().flatMap {
            // The page number is stored on the shared model, and onNext reads it back to tell a
            // refresh from a load-more.
            submitModel.pageNumber = it
            RetrofitClient.apiService.reportHistory(submitModel).compose(RxSchedulers.io())
        }
            .subscribe(object : ErrorObserver<ReportHistoryList>(this) {
                override fun onNext(t: ReportHistoryList) {
                    super.onNext(t)
                    // Page 1 replaces the list, so refreshing after two pages of 10 leaves 10
                    // rows, not 30.
                    if (submitModel.pageNumber == 1) {
                        items.clear()
                    }
                    items.addAll(t.historyList)
                    // This tests the accumulated list, so an empty later page leaves earlier rows
                    // visible and does not show the empty message.
                    if (items.isEmpty()) {
                        iv_empty.visibility = View.VISIBLE
                        iv_empty.text = this@ReportHistoryListActivity.getString(R.string.no_history)
                        refreshLayout.visibility = View.GONE
                    } else {
                        iv_empty.visibility = View.GONE
                        refreshLayout.visibility = View.VISIBLE
                    }
                    lastAdapter.notifyDataSetChanged()
                    // Reports the size of this page alone, not the running total, to the loader.
                    rxRefreshLoadMore.onPageLoaded(t.historyList.size)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Lets the loader leave its loading state after the base observer has handled
                    // the error.
                    rxRefreshLoadMore.onLoadFailed()
                }
            })
        // The adapter wraps the same items list that onNext mutates, so notifyDataSetChanged picks
        // up every change.
        setupRecyclerView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_load_more_list)
        applyStatusBarDefaultColor(this)
        initView()
    }

    private lateinit var lastAdapter: LastAdapter
    // Typed Any because LastAdapter matches rows by class, and only History is mapped.
    private val items = mutableListOf<Any>()

}
