/*
 * Lists inspection plans for the request described by a DPSubmitModel from the intent. Each plan
 * is shown as a card with a status background and one nested row per form. onCreate registers with
 * EventBus, creates the items list and reads the model and the from-shop flag. Then initView
 * builds the adapter over items, and loadPlans fetches the plans. loadPlans picks the endpoint by
 * fromShop, replaces items with planList, toggles the empty view and notifies the adapter.
 * Pull-to-refresh and three EventBus subscribers all call loadPlans again, and onDestroy
 * unregisters.
 */
package com.selravia.outman.activity.dp_manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.databinding.FormListBaseBinding
import com.selravia.business_manager.databinding.FormListItemBinding
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.activity.DPSubmitModel
import com.selravia.outman.activity.PatrolShopDetailActivity
import com.selravia.outman.activity.RefreshEvent
import com.selravia.outman.models.FormListItemData
import com.selravia.outman.models.FrontFormList
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

import kotlinx.android.synthetic.main.fragment_plan_patrol_shop.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity

class InspectionPlanListActivity : BaseActivity() {
    /**
     * Backing list of lastAdapter; it is only cleared and refilled, never reassigned, so the
     * adapter keeps seeing it.
     */
    private lateinit var items: ArrayList<Any>
    private lateinit var lastAdapter: LastAdapter
    /**
     * Must be present: loadPlans and initView dereference it with !!.
     */
    private var dpSubmitModel: DPSubmitModel? = null
    /**
     * True selects the shopDetail endpoint; false selects allFront.
     */
    private var fromShop = false // 是否从门店页面跳转过来的

    private fun loadPlans() {
        val observable = if (fromShop) RetrofitClient.getApiService().shopDetail(dpSubmitModel!!) else
            RetrofitClient.getApiService().allFront(dpSubmitModel!!)
        observable
            .compose(RxSchedulers.ioMain())
            .subscribe(object : ErrorObserver<FrontFormList>(this) {
            override fun onNext(t: FrontFormList) {
                super.onNext(t)
                // The refresh spinner is stopped on both success and error.
                this@InspectionPlanListActivity.swiperefresh.isRefreshing = false

                // If planList is null, items stays empty after the clear.
                items.clear()
                t.planList?.let { items.addAll(it) }

                // A null or empty planList shows iv_empty with the none_inspection text.
                if (t.planList != null && t.planList.isNotEmpty()) {
                    iv_empty.visibility = View.GONE
                } else {
                    iv_empty.visibility = View.VISIBLE
                    iv_empty.text = resources.getString(R.string.none_inspection)
                }

                // A full refresh is used because the whole list was replaced.
                lastAdapter.notifyDataSetChanged()
            }

            // On error, items is left untouched, so the previous plans stay on screen.
            override fun onError(e: Throwable) {
                super.onError(e)
                this@InspectionPlanListActivity.swiperefresh.isRefreshing = false
            }
        })
    }

    private fun initView() {
        // The shared layout's submit button, header and month picker are hidden on this screen.
        tv_submit.visibility = View.GONE
        rl_header.visibility = View.GONE
        month_year.visibility = View.GONE
        toolbar.setRightInVisible()
        toolbar.setTitle(dpSubmitModel!!.title)
        toolbar.setLeftOnClickListener { finish() }

        swiperefresh.setOnRefreshListener {
            loadPlans()
        }
        rlv_list.layoutManager = LinearLayoutManager(this)

        lastAdapter = LastAdapter(items, 9, false)
            .map(
                FormListItemData::class.java,
                Type<FormListItemBinding>(R.layout.psp_list_card).onBind {
                    val b = it.binding.model!!
                    it.binding.tvArrangerAme.visibility = View.VISIBLE

                    // Status picks the card background, for example 3 gives ic_psp_completed;
                    // values outside 1 to 4 give no background.
                    it.binding.background = when (b.status) {
                        1 -> resources.getDrawable(R.mipmap.ic_psp_predict)
                        2 -> resources.getDrawable(R.mipmap.ic_psping)
                        3 -> resources.getDrawable(R.mipmap.ic_psp_completed)
                        4 -> resources.getDrawable(R.mipmap.ic_psp_overdue)
                        else -> null
                    }

                    // Tapping a card opens the plan detail with its frontPlanId and status.
                    it.binding.root.setOnClickListener {
                        startActivity<PatrolShopDetailActivity>(
                            "planId" to b.frontPlanId,
                            "status" to b.status)
                    }

                    // Recycled cards still hold the previous plan's form rows, so they are removed
                    // before the rows are rebuilt.
                    it.binding.container.removeAllViews()

                    if (b.formList != null) {
                        for (item in b.formList) {
                            // Inflated with attachToRoot false, then added explicitly below, once
                            // per form.
                            val binding = DataBindingUtil.inflate<FormListBaseBinding>(
                                LayoutInflater.from(this),
                                R.layout.item_check_item,
                                it.binding.container,
                                false
                            ).also { v -> v.formListItem = item }

                            it.binding.container.addView(binding.root)
                        }
                    }
                })
            .into(rlv_list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_plan_patrol_shop)
        applyStatusBarDefaultColor(this)
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)

        // Must exist before initView, because the adapter wraps this list.
        items = arrayListOf()

        // The safe cast yields null if the extra is missing or of another type.
        dpSubmitModel = intent.getSerializableExtra("DpManagerItem") as? DPSubmitModel
        fromShop= intent.getBooleanExtra("param_from_shop", false)

        // initView must run first: loadPlans' result handler uses the lateinit lastAdapter.
        initView()
        loadPlans()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives every posted Pair<String, String>; only the tag in the first element (as
     * PatrolShopDetailActivity posts it) triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveChecklist(pair: Pair<String, String>) {
        if (pair.first == "EVENT_BUS_UPDATE_ARRANGE_LIST") {
            loadPlans()
        }
    }

    //  订阅检查表项
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFinishedChecklist(triple: Triple<String, String, String>) {
        // The tag is in the first element, as in the Pair handler.
        if (triple.first == "EVENT_BUS_NOTIFY_CHECKLIST_ID_FINISHED") {
            loadPlans()
        }
    }

    /**
     * Any RefreshEvent reloads, whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refresh: RefreshEvent) {
        loadPlans()
    }
}
