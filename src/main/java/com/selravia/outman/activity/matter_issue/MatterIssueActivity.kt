/*
 * Builds a two-row list, a work header and a create button, and sends the header as a new work
 * assignment. onCreate fills the header with default deadlines and the current user as auditor.
 * initView registers both row types and binds the header's tabs, switches, deadline pickers and
 * image grid back into the header model. Contact pickers answer through onActivityResult, which
 * writes the chosen executor, auditor or CC users into the header and rebinds. saveWork converts
 * the header, checks it, fetches a submit token, saves, posts RefreshEvent and finishes.
 */
package com.selravia.outman.activity.matter_issue

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.RectWorkHeaderBinding
import com.selravia.business_manager.databinding.TaskProcessButtonBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.data.user.UserManager
import com.selravia.outman.activity.LoopTaskSwitchListener
import com.selravia.outman.activity.RefreshEvent
import com.selravia.outman.activity.UnqualifiedSwitchListener
import com.selravia.outman.activity.WorkTypeTabListener
import com.selravia.outman.activity.WorkTypeTabsBinder
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.adapter.SetImagePick
import com.selravia.outman.models.CcUserId
import com.selravia.outman.models.RectWorkHeaderObservableFiled
import com.selravia.outman.models.TaskProcessButtonModel
import com.selravia.outman.models.UserDetailOutsItem
import com.selravia.outman.net.RetrofitClient
import com.selravia.outman.net.RxSchedulers
import com.selravia.outman.utils.DatePickerUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.activity_create_rectif.*
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * 指派任务: the work header (task / report / reminder tab, executor, auditor, CC users,
 * deadlines, repeat) and a create button that sends the work with saveWorkAssign. Opened by the
 * "assign" button of MatterIssueListActivity, which reloads on the RefreshEvent posted here.
 */
class MatterIssueActivity : BaseActivity() {
    private lateinit var mLastAdapterManager: LastAdapterManager
    /**
     * Holds the header, then the button. saveWork and onActivityResult find the header with first,
     * which throws if it is no longer in the list.
     */
    private val items = ArrayList<Any>()
    /**
     * The last CC selection; it is passed back to the picker as select_list and replaced whole on
     * each CC result.
     */
    private val ccUsers = ArrayList<UserDetailOutsItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_rectif)
        applyStatusBarDefaultColor()
        toolbar.setTitle(getString(R.string.assign_task))
        toolbar.setRightInVisible()
        mLastAdapterManager = LastAdapterManager(list)
        // With no item animator, the rebinds after each picker result redraw rows without change
        // animations.
        list.itemAnimator = null
        initView()
        val user = UserManager.currentUser()
        // Defaults as on the rectification form: submit by tomorrow 23:59, audit by today 23:59,
        // the current user as auditor.
        items.add(RectWorkHeaderObservableFiled(
            submitEndTime = DateUtils2.formatMillis(System.currentTimeMillis() + 86400000, "yyyy-MM-dd") + " 23:59:00",
            auditEndTime = DateUtils2.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59:00",
            auditUserId = user.userId,
            auditUserName = user.username
        ).apply {
            mId = System.currentTimeMillis()
        })
        items.add(TaskProcessButtonModel(false))
        mLastAdapterManager.notifyDataChange(items)
    }

    private fun initView() {
        mLastAdapterManager.registerType(RectWorkHeaderObservableFiled::class.java, Type<RectWorkHeaderBinding>(R.layout.rectif_item_mater_header)
            .onCreate(WorkTypeTabsBinder)
            .onBind {
                // The item is asserted non-null, so binding a row before its item is set throws.
                val d = it.binding.item!!
                it.binding.tl1.setTabData(arrayOf(getString(R.string.tasks), getString(R.string.report_out), getString(R.string.task_reminder)))
                // workType is 1-based, the tab index 0-based.
                it.binding.tl1.currentTab = d.workType - 1
                // Only the selected tab's entry gets the loop and rectify flags; with workType 1
                // that is workTyps[0]. workTyps needs an entry for every tab, or indexing throws.
                d.workTyps[it.binding.tl1.currentTab].recycleVisible = d.isLoopTask
                d.workTyps[it.binding.tl1.currentTab].rectifyEnabled = d.unqualified_rect
                d.workTyps[it.binding.tl1.currentTab].updateRecycleVisibility()
                // The listener is kept in the tab layout's tag, so only the first bind creates one
                // and later binds reattach it.
                var tabListener = it.binding.tl1.tag as? OnTabSelectListener
                if (tabListener == null) {
                    tabListener = WorkTypeTabListener(d)
                    it.binding.tl1.tag = tabListener
                }
                it.binding.tl1.setOnTabSelectListener(tabListener)
                // Both switch listeners are built anew on every bind with the current item and
                // holder.
                it.binding.stvIsUnqualifiedRectify.setSwitchCheckedChangeListener(UnqualifiedSwitchListener(d, it))
                it.binding.stvIsRecycle.setSwitchIsChecked(d.isLoopTask)
                it.binding.stvIsRecycle.setSwitchCheckedChangeListener(LoopTaskSwitchListener(d, it))
                it.binding.rlCcEr.visibility = View.VISIBLE
                it.binding.stvAudit.setRightString(d.auditUserName)
                // The deadlines are shown without their ":00" seconds.
                it.binding.stvSubEnd.setRightString(d.submitEndTime.removeSuffix(":00"))
                it.binding.stvAuditEnd.setRightString(d.auditEndTime.removeSuffix(":00"))

                val holder = it
                val onClick = View.OnClickListener { v ->
                    when (v.id) {
                        R.id.stv_sub_end -> {
                            // A repeated task picks only the time of day.
                            val types = if (d.isLoopTask) booleanArrayOf(false, false, false, true, true, false)
                            else booleanArrayOf(true, true, true, true, true, false)
                            DatePickerUtils.showTimePicker(null, if (d.isLoopTask) "HH:mm" else "yyyy-MM-dd HH:mm", types,
                                holder.binding.stvSubEnd, callback = object : DatePickerUtils.DateSelectCallback {
                                    override fun onDateSelected(date: Date) {
                                        // The date argument is not used; the deadline is read from
                                        // stvSubEnd's right text with ":00" appended, so a shown
                                        // 18:30 is stored as 18:30:00.
                                        d.submitEndTime = holder.binding.stvSubEnd.rightString + ":00"
                                    }
                                }).show()
                        }
                        R.id.stv_audit_end -> DatePickerUtils.showTimePicker(null, "yyyy-MM-dd HH:mm",
                            booleanArrayOf(true, true, true, true, true, false),
                            holder.binding.stvAuditEnd, callback = object : DatePickerUtils.DateSelectCallback {
                                override fun onDateSelected(date: Date) {
                                    d.auditEndTime = holder.binding.stvAuditEnd.rightString + ":00"
                                }
                            }).show()
                        // The three contact pickers share the route and module 2. Executor and
                        // auditor use selectPattern 1 and CC uses 3, each with its own request
                        // code, which onActivityResult switches on.
                        R.id.rl_exer -> ARouter.getInstance().build("/selravia/contacts_list_activity")
                            .withBoolean("is_hide_cb", false).withInt("selectPattern", 1)
                            .withInt("functionPointName", 2).withInt("module", 2)
                            .navigation(this@MatterIssueActivity, EXECUTOR_REQUEST)
                        R.id.stv_audit -> ARouter.getInstance().build("/selravia/contacts_list_activity")
                            .withBoolean("is_hide_cb", false).withInt("selectPattern", 1)
                            .withInt("functionPointName", 3).withInt("module", 2)
                            .navigation(this@MatterIssueActivity, AUDITOR_REQUEST)
                        R.id.rl_cc_er -> ARouter.getInstance().build("/selravia/contacts_list_activity")
                            .withBoolean("is_hide_cb", false).withInt("selectPattern", 3)
                            .withInt("functionPointName", 4).withInt("module", 2)
                            .withSerializable("select_list", ccUsers)
                            .navigation(this@MatterIssueActivity, CC_REQUEST)
                    }
                }
                it.binding.rlCcEr.setOnClickListener(onClick)
                it.binding.rlExer.setOnClickListener(onClick)
                it.binding.stvAudit.setOnClickListener(onClick)
                it.binding.stvSubEnd.setOnClickListener(onClick)
                it.binding.stvAuditEnd.setOnClickListener(onClick)

                // Example images; picked images are read back into the header on every bind.
                var setImagePick = it.binding.rvGrid.tag as? SetImagePick
                if (setImagePick == null) {
                    setImagePick = SetImagePick(it.layoutPosition, it.binding.rvGrid, this@MatterIssueActivity)
                    it.binding.rvGrid.tag = setImagePick
                    setImagePick.setImages(items = d.images)
                }
                setImagePick.setImages()
                d.images = setImagePick.imageItems
            })
            .registerType(TaskProcessButtonModel::class.java, Type<TaskProcessButtonBinding>(R.layout.item_task_process_bottom_button).onBind { holder ->
                holder.binding.tvSubmit.text = getString(R.string.create_now)
                holder.binding.tvSubmit.setOnClickListener { saveWork() }
            })
    }

    private fun saveWork() {
        // The checks run on the converted model, not on the header itself.
        val header = items.first { it is RectWorkHeaderObservableFiled } as RectWorkHeaderObservableFiled
        val model = header.asRectWorkListItem()
        // The same checks as the rectification form; the first failure shows a toast.
        if (TextUtils.isEmpty(model.workName)) {
            Toast.makeText(this, getString(R.string.input_task_title), Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(model.exeUserName)) {
            Toast.makeText(this, getString(R.string.select_excutor), Toast.LENGTH_SHORT).show()
            return
        }
        if (model.submitEndTime.isEmpty()) {
            Toast.makeText(this, getString(R.string.select_end_date), Toast.LENGTH_SHORT).show()
            return
        }
        // A reminder (work type 3) has no auditor.
        if (model.workType != 3 && TextUtils.isEmpty(model.auditUserName)) {
            Toast.makeText(this, getString(R.string.select_audit), Toast.LENGTH_SHORT).show()
            return
        }
        // For a repeated task the three counts are parsed as ints; null or non-numeric text counts
        // as 0 and fails. The audit value must be 1 to 48 unless the work is a reminder, and loop
        // times and loop value must be 1 to 7, so "49" or "8" is rejected.
        if (model.isLoopTask) {
            val auditEndTime = model.auditEndTimeValue?.toIntOrNull() ?: 0
            val loopTimes = model.loopTimes?.toIntOrNull() ?: 0
            val loopValue = model.loopValue?.toIntOrNull() ?: 0
            if (model.workType != 3 && (auditEndTime <= 0 || auditEndTime > 48)) {
                Toast.makeText(this, getString(R.string.audit_end_time_value), Toast.LENGTH_SHORT).show()
                return
            }
            if (loopTimes <= 0 || loopTimes > 7) {
                Toast.makeText(this, getString(R.string.loop_times), Toast.LENGTH_SHORT).show()
                return
            }
            if (loopValue <= 0 || loopValue > 7) {
                Toast.makeText(this, getString(R.string.loop_date_period), Toast.LENGTH_SHORT).show()
                return
            }
        } else if (model.workType != 3 && model.auditEndTime.isEmpty()) {
            Toast.makeText(this, getString(R.string.select_audit_time_end), Toast.LENGTH_SHORT).show()
            return
        }
        // The work is saved under a fresh submit token, sent as a header.
        RetrofitClient.api.getSubmitToken()
            .flatMap { RetrofitClient.api.saveWorkAssign(model, it.submitToken) }
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ErrorObserver<String>(this) {
                override fun onNext(t: String) {
                    super.onNext(t)
                    Toast.makeText(this@MatterIssueActivity, getString(R.string.create_successfully), Toast.LENGTH_SHORT).show()
                    // RefreshEvent is posted before finish so the lists listening for it reload
                    // with the new work.
                    EventBus.getDefault().post(RefreshEvent())
                    finish()
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The contacts picker answers 6666 with "selected_list".
        if (data == null || resultCode != 6666) return
        // as? yields null when the extra is missing or of another type; executor and auditor use
        // only the first user.
        val selectUsers = data.getSerializableExtra("selected_list") as? ArrayList<UserDetailOutsItem>
        val selectUser = selectUsers?.firstOrNull()
        val header = items.first { it is RectWorkHeaderObservableFiled } as RectWorkHeaderObservableFiled
        when (requestCode) {
            // Executor ids are stored as strings, while auditor ids are stored as they come.
            EXECUTOR_REQUEST -> if (selectUser != null) {
                header.exeUserName = selectUser.realName
                header.exeUserId = selectUser.id.toString()
                header.exeDptId = selectUser.dptId.toString()
            }
            AUDITOR_REQUEST -> if (selectUser != null) {
                header.auditUserName = selectUser.realName
                header.auditUserId = selectUser.id
                header.auditDptId = selectUser.dptId
            }
            // A CC result replaces the whole selection; with no list it clears everything and the
            // count becomes "0". Two users give names joined by a comma and the count "2".
            CC_REQUEST -> {
                ccUsers.clear()
                selectUsers?.let { ccUsers.addAll(it) }
                header.ccUserList.clear()
                ccUsers.forEach { header.ccUserList.add(CcUserId(it.id)) }
                header.ccUserName = ccUsers.joinToString(",") { it.realName }
                header.ccUserNumber = ccUsers.size.toString()
            }
        }
        // The whole list is rebound, so the header shows the new names.
        mLastAdapterManager.notifyChanged()
    }

    /**
     * onActivityResult matches these three codes; any other code with result 6666 only rebinds the
     * list.
     */
    companion object {
        private const val EXECUTOR_REQUEST = 555
        private const val AUDITOR_REQUEST = 777
        private const val CC_REQUEST = 666
    }
}
