/*
 * Screen where a repairer or a shop manager picks one reason to stop a repair order. It is started
 * through start() with a role and a repair id. It loads reasons page by page into a list through
 * reasonListLoader, and the toolbar's right button runs onStopClick. That method checks that
 * exactly one reason is chosen and asks for confirmation. confirmStop then sends the reason and
 * any typed text to the endpoint chosen by role, and on success it posts a STOP_REPAIR event and
 * closes.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.base_classes.SelraviaToolBar
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.models.SelraviaPageInfo
import com.selravia.business_manager.models.EventCode
import com.selravia.business_manager.models.EventMessage
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.comment.AlertDialogs
import com.selravia.business_manager.ui.custom_view.RxLoadMoreLinearRecycleView
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.outman.net.RetrofitClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.internals.AnkoInternals

class StopRepairReasonActivity : BaseActivity() {

    companion object {
        const val param_role = "StopRepairReasonActivity_role"
        const val ROLE_REPAIR_MAN = "StopRepairReasonActivity_role_repairman"//维修商角色
        const val ROLE_MANAGER = "StopRepairReasonActivity_role_manager"

        const val REPAIR_ID = "StopRepairReasonActivity_repairId"
        /**
         * Extras are keyed by param_role and REPAIR_ID, which onCreate reads back, so role should
         * be ROLE_REPAIR_MAN or ROLE_MANAGER.
         */
        fun start(context: Context, role: String, repairId: Long) {
            AnkoInternals.internalStartActivity(
                context, StopRepairReasonActivity::class.java,
                arrayOf(param_role to role, REPAIR_ID to repairId)
            )
        }
    }

    lateinit var list: RxLoadMoreLinearRecycleView
    lateinit var stopRepairReasonAdapter: StopReasonAdapter
    lateinit var role: String
    private var repairId: Long = 0L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stop_repair_reason)
        applyStatusBarDefaultColor(this)
        list = findViewById(R.id.list)
        this.role = intent.getStringExtra(param_role)
        // A missing id falls back to 0L and is still sent unchanged.
        this.repairId = intent.getLongExtra(REPAIR_ID, 0L)
        stopRepairReasonAdapter = StopReasonAdapter()
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = stopRepairReasonAdapter
        // Reason loading is handed to the list view under the key queryStopRepairReason, starting
        // from a new page info, and reasonListLoader turns each response into rows.
        list.setRequest(disposables, "queryStopRepairReason", SelraviaPageInfo(), reasonListLoader)

        this.findViewById<SelraviaToolBar>(com.selravia.business_manager.R.id.toolbar).setTitle(getString(R.string.activity_stop_repair_reason_text_0))
        this.findViewById<SelraviaToolBar>(com.selravia.business_manager.R.id.toolbar).setRightOnClickListener {
            onStopClick(it)
        }
    }

    /**
     * Initialized in the constructor, so it is already set when onCreate passes it on; a null
     * response gives an empty page instead of failing.
     */
    private val reasonListLoader = RxLoadMoreLinearRecycleView.ResponseConverter<StopReasonListModel, StopReasonModel> { model ->
        model?.reasonList ?: listOf()
    }

    fun onStopClick(view: View) {
        val data = stopRepairReasonAdapter.getData()
        // Branches on how many reasons the adapter reports: 0 shows a prompt to pick one, 1 asks
        // for confirmation, and 2 or more warns that only one is allowed.
        when (data.size) {
            0 -> {
                val toast = Toast.makeText(this, "请选择中止原因...", Toast.LENGTH_SHORT)
                toast.show()
            }
            1 -> {
                val dialogs = AlertDialogs(this)
                dialogs.setMessage("确认中止？")
                dialogs.setCancelText("取消")
                    .setConfirmText("确定")
                    .setOnConfirmListener { alertDialog, button ->
                        confirmStop(data)
                        alertDialog.dismiss()
                    }
                    .setOnCancelListener { alertDialog, button -> alertDialog.dismiss() }
                dialogs.show()
            }
            else -> {
                val toast = Toast.makeText(this, "中止原因只能选择一条！", Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * Both roles send the same ParamRepairFinish, built from the first reason, the adapter's input
     * text and repairId; only the endpoint differs. For example, reasonType 2 goes out as "2".
     */
    private fun confirmStop(list: List<StopReasonModel>) {
        val reasonType: Int = list[0].reasonType
        val reasonName = list[0].reasonName

        val inputText = stopRepairReasonAdapter.getInputText()
        // Stays null for any other role, so the ?.subscribe below sends nothing and the screen
        // stays open.
        var request: Observable<String>? = null
        when (role) {
            ROLE_REPAIR_MAN -> {//维修商中止
                // Network work runs on the io scheduler and results arrive on the main thread, so
                // finish() below runs on the UI thread.
                request = RetrofitClient.api.setRepairFinish(
                    ParamRepairFinish(
                        0L,
                        repairId,
                        "",
                        listOf(),
                        reasonType.toString(),
                        reasonName,
                        inputText
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
            ROLE_MANAGER -> {
                request = RetrofitClient.api.shopManagerConfirm(
                    ParamRepairFinish(
                        0L,
                        repairId,
                        "",
                        listOf(),
                        reasonType.toString(),
                        reasonName,
                        inputText
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }
        request?.subscribe(object : ErrorObserver<String>(this) {
            override fun onNext(t: String) {
                super.onNext(t)
                // Posted before finish(), so any EventBus subscriber for STOP_REPAIR hears of the
                // stop.
                EventBus.getDefault().post(EventMessage(EventCode.STOP_REPAIR.value()))
                finish()
            }

        })
    }
}
