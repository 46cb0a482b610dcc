/*
 * Shows inspection statistics for one department as a table of plan counts, filtered by brand and
 * date range. All filters live in one shared DPSubmitModel that is built in onCreate, given its
 * dates in initView and its brand in initData. Changing a date, changing the brand or pulling to
 * refresh makes buildCountObservable send that model to the calculator endpoint. Each request
 * refills the list that backs the adapter. initView has to run before initData, because it creates
 * the adapter and sets the dates that the first count request sends.
 */
package com.selravia.outman.activity.dp_manager

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.PlanCountListItemBinding
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.toDisplayText
import com.selravia.outman.activity.DPSubmitModel
import com.selravia.outman.models.PSPCountData
import com.selravia.outman.models.PlanCountListItem
import com.selravia.outman.models.UserBrandOutsItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.DatePickerUtils
import com.selravia.outman.utils.DropdownPopup
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlinx.android.synthetic.main.fragment_plan_patrol_shop.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor

import java.util.Date

class InspectionStatisticsActivity : BaseActivity() {
    /**
     * Backing list handed to the LastAdapter; it is cleared and refilled in place, so the adapter
     * keeps the same list reference.
     */
    private lateinit var mItems: ArrayList<Any>
    /**
     * Staging list filled from each count response and then copied into mItems.
     */
    private lateinit var mTableItems: ArrayList<Any>
    private lateinit var mLastAdapter: LastAdapter

    /**
     * Department passed in by the caller; its dptId scopes every count request, and its dptName is
     * shown in the toolbar.
     */
    private var dpManagerItem: DpManagerItem? = null
    private var selectedBrand: UserBrandOutsItem? = null
    /**
     * Request body for the calculator call; the row click handlers also change it and send it to
     * the next screen.
     */
    private var submitModel: DPSubmitModel? = null

    /**
     * Turns any failure of the count request into a response with a null plan list, so the table
     * falls back to just its header row and the request error never reaches the subscribers.
     */
    private class EmptyCountOnError private constructor() : Function<Throwable, PSPCountData> {
        companion object {
            /**
             * Shared single instance; the private constructor leaves this as the only way to get
             * one.
             */
            val instance =
                EmptyCountOnError()
        }

        override fun apply(t: Throwable): PSPCountData {
            return PSPCountData(planCountList = null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.selravia.business_manager.food_safty.R.layout.fragment_plan_patrol_shop)
        applyStatusBarDefaultColor()
        mItems = ArrayList()
        mTableItems = ArrayList()

        // The extra is read under the same key that the click handlers below use when they start
        // other screens.
        dpManagerItem = intent.getSerializableExtra("DpManagerItem") as? DpManagerItem
        submitModel =
            DPSubmitModel(
                relateDptId = dpManagerItem!!.dptId
            )
        initView()
        initData()
    }

    /**
     * Re-runs the count request after a filter change or a pull-to-refresh, then redraws the table
     * and stops the refresh spinner.
     */
    private fun refreshStatistics() {
        buildCountObservable().subscribe(object : ErrorObserver<Boolean>(this) {
            override fun onNext(t: Boolean) {
                super.onNext(t)
                if (t) {
                    mLastAdapter.notifyDataSetChanged()
                }
                // The spinner is stopped whether or not anything changed, so a pull gesture always
                // ends.
                swiperefresh.isRefreshing = false
            }


            override fun onError(e: Throwable) {
                super.onError(e)
                // Errors that happen after the onErrorReturn step still end here, and the spinner
                // must be stopped on this path too.
                swiperefresh.isRefreshing = false
            }
        })
    }

    /**
     * Loads the user's brands, picks the first as the default filter and sets up the brand
     * selector, then chains straight into the first count request through flatMap.
     */
    private fun initData() {
        RetrofitClient.getApiService().brandList().compose(RxSchedulers.rxSchedulerHelper())
            .map { t1 ->
                selectedBrand = t1.userBrandOuts?.get(0)
                // The default brand has to be set on the model before flatMap sends the first
                // count request, because that request filters by brand.
                submitModel!!.brandId = selectedBrand!!.id
                val brandNames =
                    ArrayList<CharSequence>()
                t1.userBrandOuts?.forEach { brandsItem ->
                    brandNames.add(brandsItem.brandName!!.toDisplayText())
                }
                val helper1 =
                    DropdownPopup(
                        brandNames
                    )
                // The dropdown is offered only when there is a real choice. For example, with 3
                // brands tv_brand1 shows the first name and opens a 3-entry popup; with 1 brand
                // only the static tv_brand is shown.
                if ((t1.userBrandOuts?.size ?: 0) > 1) {
                    tv_brand1.text = getString(com.selravia.business_manager.food_safty.R.string.brand_f, selectedBrand?.brandName)
                    tv_brand1.visibility = View.VISIBLE
                    tv_brand.visibility = View.GONE

                    tv_brand1.setOnClickListener {
                        helper1.show(
                            tv_brand1,
                            object : DropdownPopup.OnItemSelectedListener {
                                override fun onItemSelected(index: Int) {
                                    // The popup index lines up with userBrandOuts, because
                                    // brandNames was built from that list in the same order.
                                    selectedBrand = t1.userBrandOuts?.get(index)
                                    tv_brand1.text = getString(com.selravia.business_manager.food_safty.R.string.brand_f, selectedBrand?.brandName)
                                    submitModel!!.brandId = selectedBrand!!.id
                                    // A new brand changes brandId on the shared model, so the
                                    // counts are fetched again.
                                    refreshStatistics()
                                }
                            })
                    }
                } else {
                    tv_brand.text = getString(com.selravia.business_manager.food_safty.R.string.brand_f, selectedBrand?.brandName)
                    tv_brand1.visibility = View.GONE
                    tv_brand.visibility = View.VISIBLE
                }
                // The value is only a signal that lets flatMap go on to the count request.
                true
            }
            .flatMap { buildCountObservable() }
            .subscribe(object : ErrorObserver<Boolean>(this) {
                override fun onNext(t: Boolean) {
                    super.onNext(t)
                    if (t) {
                        mLastAdapter.notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * Builds the count request from the model's current filters. The map step then rebuilds the
     * table rows and always emits true.
     */
    private fun buildCountObservable(): Observable<Boolean> {
        val observable =
            RetrofitClient.getApiService()
                .calculator(submitModel!!)
                .onErrorReturn(EmptyCountOnError.instance)
                .compose(RxSchedulers.rxSchedulerHelper())
                .map { pspCountData ->
                    mItems.clear()
                    // Every response replaces the table completely; the "title" string maps to the
                    // header layout in the adapter.
                    mTableItems.clear()
                    mTableItems.add("title")
                    pspCountData.planCountList?.let { list ->
                        if (list.isNotEmpty()) {
                            // rowType 2 sends the first data row to the non-clickable branch in
                            // onBind. For example, 3 items give ["title", item0 with rowType 2,
                            // item1, item2], which is 4 rows.
                            list.first()
                                .rowType = 2

                            mTableItems.addAll(list)
                        }
                    }
                    // A null or empty list leaves only the header, which is also what the error
                    // fallback produces.
                    mItems.addAll(mTableItems)
                    true
                }
        return observable
    }

    /**
     * Sets up the toolbar, the date-range filters and the table adapter, and writes the initial
     * dates into the model.
     */
    private fun initView() {
        val blueColor =
            ContextCompat.getColor(
                this,
                com.selravia.business_manager.food_safty.R.color.blue_tab_select
            )
        val black =
            ContextCompat.getColor(
                this,
                com.selravia.business_manager.food_safty.R.color.black_252525
            )

        toolbar.setLeftOnClickListener { finish() }
        toolbar.setTitle("\u5de1\u5e97\u7edf\u8ba1")
        toolbar.setRightText(dpManagerItem?.dptName.toString())
        toolbar.setRightTextColor(
            ContextCompat.getColor(
                this,
                com.selravia.business_manager.food_safty.R.color.black_252525
            )
        )
        iv_empty.visibility = View.GONE

        // The shared layout also holds month and dimension controls; this screen hides them and
        // shows only the start/end date row.
        month_year.visibility = View.GONE
        tv_dimension1.visibility = View.GONE

        ll_date.visibility = View.VISIBLE
        line1.visibility = View.VISIBLE
        tv_date_start.text =
            DateUtils2.getDateText(
                System.currentTimeMillis(),
                0
            )
        tv_date_start.setOnClickListener {
            DatePickerUtils.helper.showTimePicker(
                tv_date_start,
                "yyyy-MM-dd",
                booleanArrayOf(true, true, true, false, false, false),
                callback = object : DatePickerUtils.DateSelectCallback {
                    override fun onDateSelected(date: Date) {
                        // The model takes the field's text, not the date argument, so the request
                        // sends whatever string the field is showing.
                        submitModel?.beginDate = tv_date_start.text.toString()
                        refreshStatistics()
                    }
                }
            )
                .show()
        }
        tv_date_end.text =
            DateUtils2.getDateText(
                System.currentTimeMillis(),
                1
            )
        tv_date_end.setOnClickListener {
            DatePickerUtils.helper.showTimePicker(
                tv_date_end,
                "yyyy-MM-dd",
                booleanArrayOf(true, true, true, false, false, false),
                callback = object : DatePickerUtils.DateSelectCallback {
                    override fun onDateSelected(date: Date) {
                        submitModel?.endDate = tv_date_end.text.toString()
                        refreshStatistics()
                    }
                }
            )
                .show()
        }

        // Seeds the model with the initial date strings so the first count request from initData
        // has a range.
        submitModel?.beginDate = tv_date_start.text.toString()
        submitModel?.endDate = tv_date_end.text.toString()

        // A pull gesture re-runs the count request with the current filters.
        swiperefresh.setOnRefreshListener { refreshStatistics() }
        rlv_list.layoutManager =
            LinearLayoutManager(this)

        mLastAdapter =
            LastAdapter(
                mItems,
                // data binding variable id of the bound item
                9,
                false
            )
                .map(
                    String::class.java,
                    Type<ViewDataBinding>(com.selravia.business_manager.food_safty.R.layout.table_psp_header_item)
                )
                .map(
                    PlanCountListItem::class.java,
                    Type<PlanCountListItemBinding>(com.selravia.business_manager.food_safty.R.layout.table_psp_item)
                        .onBind { holder ->
                            val item = holder.binding.item!!
                            // Rows with rowType 1 are styled blue and have clickable count cells;
                            // every other rowType, including the first row marked 2 above, is
                            // styled black with no click handling.
                            if (item.rowType == 1) {
                                holder.binding.llRow.background =
                                    resources.getDrawable(com.selravia.business_manager.food_safty.R.drawable.psp_table_mid)
                                holder.binding.tv2.textColor = blueColor
                                holder.binding.tv3.textColor = blueColor
                                holder.binding.tv4.textColor = blueColor
                                holder.binding.tv5.textColor = blueColor

                                // One listener serves all four count cells and tells them apart by
                                // view id. It captures this bind's item for the count in the title
                                // and reads formSeriesId from the binding when clicked.
                                val listener =
                                    View.OnClickListener {
                                        when (it.id) {
                                            com.selravia.business_manager.food_safty.R.id.tv_2 -> {
                                                submitModel!!.title =
                                                    getString(
                                                        com.selravia.business_manager.food_safty.R.string.arrange_all,
                                                        " (${item.arrangCount})"
                                                    )
                                                // A null status asks for every arranged plan; the
                                                // completed and patrolled cells send 1, and the
                                                // unpatrolled cell sends 2.
                                                submitModel!!.status = null
                                                submitModel!!.formSeriesId =
                                                    holder.binding.item!!.formSeriesId
                                                // The same model object is passed on, so the title,
                                                // status and formSeriesId set here stay on it and
                                                // are also sent with later count requests.
                                                startActivity<InspectionPlanListActivity>("DpManagerItem" to submitModel)
                                            }
                                            com.selravia.business_manager.food_safty.R.id.tv_3 -> {
                                                submitModel!!.title =
                                                    getString(
                                                        com.selravia.business_manager.food_safty.R.string.completed_all,
                                                        "(${item.completeCount})"
                                                    )
                                                submitModel!!.formSeriesId =
                                                    holder.binding.item!!.formSeriesId
                                                submitModel!!.status = 1
                                                startActivity<InspectionPlanListActivity>("DpManagerItem" to submitModel)
                                            }
                                            com.selravia.business_manager.food_safty.R.id.tv_4 -> {
                                                submitModel!!.title =
                                                    getString(
                                                        com.selravia.business_manager.food_safty.R.string.patrolled_shop,
                                                        "(${item.patrolCount})"
                                                    )
                                                submitModel!!.formSeriesId =
                                                    holder.binding.item!!.formSeriesId
                                                submitModel!!.status = 1
                                                // The patrolled and unpatrolled cells open the staff
                                                // manager screen instead of the plan list.
                                                startActivity<DPStaffManagerActivity>("DpManagerItem" to submitModel)
                                            }
                                            com.selravia.business_manager.food_safty.R.id.tv_5 -> {
                                                submitModel!!.title =
                                                    getString(
                                                        com.selravia.business_manager.food_safty.R.string.un_patrol_shop,
                                                        "(${item.noPatrolCount})"
                                                    )
                                                submitModel!!.formSeriesId =
                                                    holder.binding.item!!.formSeriesId
                                                submitModel!!.status = 2
                                                startActivity<DPStaffManagerActivity>("DpManagerItem" to submitModel)
                                            }
                                        }
                                    }
                                holder.binding.tv2.setOnClickListener(
                                    listener
                                )
                                holder.binding.tv3.setOnClickListener(
                                    listener
                                )
                                holder.binding.tv4.setOnClickListener(
                                    listener
                                )
                                holder.binding.tv5.setOnClickListener(
                                    listener
                                )
                            } else {
                                holder.binding.llRow.background =
                                    resources.getDrawable(com.selravia.business_manager.food_safty.R.drawable.psp_table_bottom)
                                holder.binding.tv2.textColor = black
                                holder.binding.tv3.textColor = black
                                holder.binding.tv4.textColor = black
                                holder.binding.tv5.textColor = black
                                // Listeners are cleared because a recycled holder may still carry
                                // the listener from an earlier rowType 1 row, which would keep
                                // this row clickable.
                                holder.binding.tv2.setOnClickListener(null)
                                holder.binding.tv3.setOnClickListener(null)
                                holder.binding.tv4.setOnClickListener(null)
                                holder.binding.tv5.setOnClickListener(null)
                            }
                        })
                .into(rlv_list)
    }
}
