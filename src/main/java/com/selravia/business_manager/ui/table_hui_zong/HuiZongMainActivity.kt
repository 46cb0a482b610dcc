/*
 * Shows the summary form for one shop visit and submits its chosen result. onCreate reads the
 * checklist, arrangement, shop and form-type IDs from intent extras and sets up the audit layout
 * manager. Each onResume fetches a SummaryForm with those IDs and feeds its related forms and
 * result options to a single adapter, created lazily. Pressing bt_result checks the adapter's
 * state and posts a CommitSummaryForm, whose observer opens the report screen. An EventBus
 * subscription closes the activity when its checklist is reported finished.
 */
package com.selravia.business_manager.ui.table_hui_zong

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.custom_view.AuditLayoutManager
import com.selravia.business_manager.ui.table_hui_zong.model.CHECKLIST_STATUS
import com.selravia.business_manager.ui.table_hui_zong.model.CommitSummaryForm
import com.selravia.business_manager.ui.table_hui_zong.model.SummaryForm
import com.selravia.business_manager.ui.table_xuanxiang.ViewPool
import com.selravia.business_manager.utils.LogUtils
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.net.RetrofitClient
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_hui_zong_main.*
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HuiZongMainActivity : BaseActivity() {
    /**
     * Null until the first load succeeds, and submitSummary does nothing while it is null.
     */
    var adapter: HuiZongMainAdapter? = null
    val tag: String = "HuiZongMainActivity"
    lateinit var mViewContainer: ViewPool<TextView>

    lateinit var mPatrolShopArrangeID: String
    lateinit var mShopId: String
    lateinit var mFormType: String
    lateinit var mCheckListId: String
    /**
     * Set only inside the load callback that also creates the adapter, so a non-null adapter
     * implies it is initialized.
     */
    lateinit var mFormName: String
    lateinit var mAuditLayoutDataManager : AuditLayoutManager

    private fun loadSummaryForm() {
        // The request runs on the io scheduler, and the result is applied on the main thread,
        // where views may be touched.
        RetrofitClient.apiService
            .getSummaryForm(
                mapOf("checklistID" to mCheckListId, "formType" to mFormType, "patrolShopArrangeID" to mPatrolShopArrangeID, "shopID" to mShopId)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ErrorObserver<SummaryForm>(this) {
                override fun onNext(sf: SummaryForm) {
                    super.onNext(sf)
                    // The adapter keeps the formId from the first response, and later reloads only
                    // push new data into it.
                    if (adapter == null) {
                        adapter = HuiZongMainAdapter(mViewContainer, mPatrolShopArrangeID, mShopId, mCheckListId, sf.formId.toString(), mAuditLayoutDataManager)
                    }
                    // Refreshed on every load and read later by submitSummary and
                    // CommitSummaryObserver.
                    parentFormId = sf.formId.toString()
                    mFormName = sf.formName
                    this@HuiZongMainActivity.toolbar.setTitle(sf.formName ?: "")
                    list.setAdapter(adapter)
                    adapter?.updateResult(sf.resultOptionArray, sf.hasResultTip, sf.resultTip)
                    adapter?.setData(sf.relationFormArray, false)
                    sf.formId
                    tv_shopname.text = sf.shopName
                    tv_brand.text = sf.brandName
                    tv_date.text = sf.gradeDate
                    LogUtils.d(tag, "onNext --> $sf")
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hui_zong_main)
        applyStatusBarDefaultColor()
        // Registration pairs with the unregister in onDestroy, so finished-checklist events arrive
        // for the activity's whole lifetime.
        EventBus.getDefault().register(this)
        mViewContainer = ViewPool(this, TextView::class.java)
        mAuditLayoutDataManager = AuditLayoutManager(this)
        // When the adapter shows the result input, the first audit's advise text becomes
        // configureResult.
        mAuditLayoutDataManager.setChanged(true)
        mAuditLayoutDataManager.setDraft(true)
        mAuditLayoutDataManager.setEnabled(false)
        mAuditLayoutDataManager.setLocked(true)
        mAuditLayoutDataManager.setOpinion("请输入...")


        mCheckListId = intent.getStringExtra("HuiZongMainActivity_checkListId")

        mPatrolShopArrangeID = intent.getStringExtra("HuiZongMainActivity_patrolShopArrangeID")
        mShopId = intent.getStringExtra("HuiZongMainActivity_shop_id")
        mFormType = intent.getStringExtra("HuiZongMainActivity_form_type")
        list.layoutManager = LinearLayoutManager(this)

        // throttleFirst accepts one click and drops further clicks for the next 500 ms, so a quick
        // double tap sends a single submission.
        disposables.add(bt_result.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
            submitSummary()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        // Loading on every resume, including the first after onCreate, refetches the data whenever
        // the screen returns to the foreground.
        loadSummaryForm()
        super.onResume()
    }

    private fun submitSummary() {
        // Submission requires every related form's checklistStatus to equal the finish code and
        // exactly one picked option. With 3 of 4 forms finished it shows the completion toast, and
        // with 0 or 2 picked options it shows the choose-a-result toast.
        adapter?.let { adapter ->
            val compFrom = adapter.dataList.count { it.checklistStatus == CHECKLIST_STATUS.finish.code }
            if (compFrom != adapter.dataList.size) {
                Toast.makeText(this, "请完成所有表单打分", Toast.LENGTH_SHORT).show()
                return
            }
            if (adapter.options.count { it.isPick } == 1) {
                val commitSummaryForm = CommitSummaryForm()
                commitSummaryForm.patrolShopArrangeID = mPatrolShopArrangeID
                commitSummaryForm.formName = mFormName
                commitSummaryForm.checklistID = mCheckListId
                commitSummaryForm.shopID = mShopId
                // The load that created the adapter has already set parentFormId.
                commitSummaryForm.parentFormID = parentFormId.toString()
                commitSummaryForm.resultOptionArray.addAll(adapter.options)
                commitSummaryForm.relationFormArray.addAll(adapter.dataList)
                commitSummaryForm.hasResultTip = adapter.showResultInput
                commitSummaryForm.resultTip = adapter.tip ?: ""
                if (adapter.showResultInput) {
                    // Only the first audit's advise is sent, and a null advise becomes an empty
                    // string.
                    commitSummaryForm.configureResult = mAuditLayoutDataManager.getAudits()[0].advise?:""
                }
                RetrofitClient.apiService.checkInSummaryFormResult(commitSummaryForm)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CommitSummaryObserver(this, this))
            } else {
                Toast.makeText(this, "请选择评估结果", Toast.LENGTH_SHORT).show()
            }

        }

    }

    /**
     * Null until the first summary loads.
     */
    var parentFormId: String? = null
    /**
     * Delivered on the main thread. The Triple's first element names the event and the second
     * carries a checklist ID, so only a finished event for this screen's checklist closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveFinishedChecklist(data: Triple<String, String, String>) {
        when (data.first) {
            "EVENT_BUS_NOTIFY_CHECKLIST_ID_FINISHED" -> {
                if (data.second == mCheckListId) {
                    finish()
                }
            }
        }
    }

    companion object


}
