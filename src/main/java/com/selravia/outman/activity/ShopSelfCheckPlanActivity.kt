/*
 * Shows a month's self-check plans for shops as a refreshable list and lets the user open each
 * plan's first form or its report. onCreate creates the item list, wires the views in initView and
 * then calls loadCheckPlans. loadCheckPlans fetches the plans for currentDate, swaps them into
 * mItems and notifies mLastAdapter. The month picker, pull-to-refresh and both EventBus
 * subscriptions all go through that same loader, so currentDate alone decides which plans are
 * shown. Each card inflates one child row for each entry of the plan's formList.
 */
package com.selravia.outman.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.FormListBaseBinding
import com.selravia.business_manager.databinding.FormListItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.models.FormType
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.models.CheckPlanModel
import com.selravia.outman.models.FormListItemData
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.fragment_plan_patrol_shop.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

@Route(path = "/selravia/shop_self_check_act")
class ShopSelfCheckPlanActivity : BaseActivity() {
    /**
     * Year-month string sent as planDate; it starts at the current month and is replaced whenever
     * the month picker reports a new date.
     */
    private var currentDate = DateUtils2.formatDate(System.currentTimeMillis(), "yyyy-MM")
    /**
     * Backing list shared with mLastAdapter; it must be assigned in onCreate before initView,
     * because the adapter is built around this same instance and loadCheckPlans later changes it
     * in place.
     */
    private lateinit var mItems: ArrayList<Any>
    private lateinit var mLastAdapter: LastAdapter


    private fun loadCheckPlans() {
        RetrofitClient.api.checkPlanList(
            mapOf(
                "planDate" to currentDate
            )
        )
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ErrorObserver<CheckPlanModel>(this) {
                // Replaces the whole list with the response rather than appending to it, so
                // switching months never mixes plans; a null checkPlanArray leaves the list empty
                // and shows the empty image.
                override fun onNext(model: CheckPlanModel) {
                    super.onNext(model)
                    swiperefresh.isRefreshing = false
                    mItems.clear()
                    model.checkPlanArray?.let { mItems.addAll(it) }

                    if (model.checkPlanArray.isNullOrEmpty()) {
                        iv_empty.visibility = View.VISIBLE
                    }else{
                        iv_empty.visibility = View.GONE
                    }
                    mLastAdapter.notifyDataSetChanged()
                }

                // On failure only the refresh spinner stops; the plans already shown stay in
                // mItems.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    swiperefresh.isRefreshing = false
                }
            })

    }


    private fun initView() {
        rl_header.visibility = View.GONE
        toolbar.setRightInVisible()
        toolbar.setTitle(getString(R.string.store_self_check))
        toolbar.setLeftOnClickListener {
            finish()
        }

        // The picked date is stored before reloading so that the request asks for that month.
        month_year.setMonthClickListener {
            currentDate = it.date
            loadCheckPlans()
        }

        swiperefresh.setOnRefreshListener { loadCheckPlans() }
        rlv_list.layoutManager = LinearLayoutManager(this@ShopSelfCheckPlanActivity)

        mLastAdapter = LastAdapter(mItems, 9, false)
            .map(FormListItemData::class.java, Type<FormListItemBinding>(R.layout.psp_list_card)
                .onBind {
                    val model = it.binding.model!!
                    // Statuses 1 to 4 each select their own card background; any other value sets
                    // the background to null.
                    it.binding.background = when (model.status) {
                        1 -> resources.getDrawable(R.mipmap.ic_psp_predict)
                        2 -> resources.getDrawable(R.mipmap.ic_psping)
                        3 -> resources.getDrawable(R.mipmap.ic_psp_completed)
                        4 -> resources.getDrawable(R.mipmap.ic_psp_overdue)
                        else -> null
                    }

                    // Only the plan's first form decides what a tap does; a plan with a null or
                    // empty formList ignores taps.
                    it.binding.root.setOnClickListener {
                        //状态为1时查看报告，否则去填写表单
                        val item = model.formList?.firstOrNull() ?: return@setOnClickListener

                        val formType = FormType.lookup.fromCode(item.formType)
                        if (item.status != 1) {
                            formType.openForm(this@ShopSelfCheckPlanActivity, "${model.id}", "${model.shopId}", "${item.formMainId}", null, item.formName)
                        } else {
                            formType.openReport(this@ShopSelfCheckPlanActivity, "${item.reportId}")
                        }
                    }

                    // Cards are recycled, so the old child rows must be cleared before this plan's
                    // rows are added, or rows from earlier binds would pile up.
                    it.binding.container.removeAllViews()
                    if (model.formList != null) {
                        for (item in model.formList!!) {
                            val binding: FormListBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(this@ShopSelfCheckPlanActivity), R.layout.item_check_item, it.binding.container, false)
                            binding.formListItem = item
                            it.binding.container.addView(binding.root)
                        }
                    }
                })
            .into(rlv_list)
        // The submit button opens the shop and form picker with activity_type 2.
        tv_submit.visibility = View.VISIBLE
        tv_submit.setOnClickListener {
            startActivity<ShopListAndFormPickerActivity>("activity_type" to 2)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_plan_patrol_shop)
        applyStatusBarDefaultColor(this)
        // Registered before the first load and released in onDestroy, so the subscribers below can
        // trigger reloads only while this activity exists.
        EventBus.getDefault().register(this)
        mItems = ArrayList()
        initView()
        loadCheckPlans()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFinishedChecklist(data: Triple<String, String, String>) {
        LogUtils.debug("ddd", data.first)
        // Any other Triple event that arrives here is logged and then ignored.
        if (data.first == "EVENT_BUS_NOTIFY_CHECKLIST_ID_FINISHED") {
            loadCheckPlans()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refresh: RefreshEvent) {
        loadCheckPlans()
    }
}
