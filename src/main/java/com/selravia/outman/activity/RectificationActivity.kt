/*
 * Builds a form for creating or editing a corrective task as one RecyclerView list, where `items`
 * holds the rows in order (section titles, issue cards, a header with people and deadlines,
 * numbered operation rows, an add button and a submit button) and `LastAdapterManager` maps each
 * model class to a layout and binder. `initData` fills `items` in one of two modes: from a report
 * passed in, or from a row list returned earlier by this screen. Pickers started from the rows
 * report back through `onActivityResult`, which writes the choices into the matching row models
 * and refreshes the list. On submit, `creatRecity` checks the header and operation rows, gathers
 * everything into a `RectWorkModel`, and returns it with result code 11.
 */
package com.selravia.outman.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.selravia.App
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.databinding.OperateDataBinding
import com.selravia.business_manager.databinding.ProblemListItemBinding
import com.selravia.business_manager.databinding.PspReportTitleBinding
import com.selravia.business_manager.databinding.RectWorkHeaderBinding
import com.selravia.business_manager.databinding.AbstractTextBinding
import com.selravia.business_manager.databinding.TaskProcessButtonBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.table_rvr_dre.ReportVo
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.applyStatusBarDefaultColor
import com.selravia.business_manager.utils.highlightText
import com.selravia.data.user.UserManager
import com.selravia.outman.adapter.LastAdapterManager
import com.selravia.outman.adapter.SetImageLoad
import com.selravia.outman.adapter.SetImagePick
import com.selravia.outman.models.AddItem
import com.selravia.outman.models.CcUserId
import com.selravia.outman.models.IndexDividerItem
import com.selravia.outman.models.MatterOptionItem
import com.selravia.outman.models.OperateDataObservableFiled
import com.selravia.outman.models.PSPReportTitle
import com.selravia.outman.models.ProblemListItem
import com.selravia.outman.models.ProblemSchema
import com.selravia.outman.models.RectWorkHeaderObservableFiled
import com.selravia.outman.models.RectWorkModel
import com.selravia.outman.models.TaskProcessButtonModel
import com.selravia.outman.models.UserDetailOutsItem
import com.selravia.outman.utils.DatePickerUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.activity_create_rectif.*
import org.jetbrains.anko.startActivityForResult
import java.util.Date

class RectificationActivity : BaseActivity() {
    /**
     * Built in `onCreate` before `initView`, because `initView` registers every row type on it.
     */
    internal lateinit var mLastAdapterManager: LastAdapterManager
    /**
     * Row order matters: `onActivityResult` reads an operation row at `requestCode - 778`, and new
     * operation rows go in at the add button's position.
     */
    internal lateinit var items: ArrayList<Any>
    /**
     * Read from the intent extras in `initData` and passed on to the issue picker.
     */
    private var reportId = ""
    /**
     * Next number for a new operation row, used as both its `noNumber` and its `stableId`; the add
     * button refuses to add a row once this is above 20.
     */
    internal var itemNumber = 1
    /**
     * Issues already chosen, passed to the issue picker as `sellect_list`; grows when that picker
     * returns with result code 11.
     */
    internal val selectedIssues = ArrayList<ProblemListItem>()
    /**
     * Label of the submit button; the header binder also checks its length to choose between the
     * image loader and the image picker.
     */
    internal var saveButtonText = App.getInstance().getString(R.string.create_now)
    private val ccUsers = ArrayList<UserDetailOutsItem>()
    /**
     * Also used as the `type` of the issue section title, so the title click check against 666
     * matches only that title.
     */
    private val ccRequestCode = 666

    /**
     * Order matters: preselected issues are copied first, then the adapter manager must exist
     * before `initView` registers types and `initData` fills rows.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_rectif)
        applyStatusBarDefaultColor()
        // The safe cast gives null when the extra is missing or of another type, so nothing is
        // added in that case.
        val selects = intent.getSerializableExtra("sellect_list") as? ArrayList<ProblemListItem>
        if (selects?.isNotEmpty() == true) {
            this.selectedIssues.addAll(selects)
        }
        mLastAdapterManager = LastAdapterManager(list)
        items = ArrayList<Any>()
        initView()
        initData()
    }

    /**
     * The branch is chosen by `resultCode`, not `requestCode`: 11 means picked issues, 887 means
     * options for one operation row, and 6666 means picked contacts. Request code 555 is used by
     * both the issue picker and the executor picker, so `resultCode` is what tells them apart.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (intent == null) return

        when {
            // This nested branch is reached for every result code except 11; of those, it acts
            // only on 887 and 6666.
            resultCode != 11 -> if (resultCode != 887) {
                if (resultCode == 6666) {
                    val selectUsers = intent.getSerializableExtra("selected_list") as? ArrayList<UserDetailOutsItem>
                    val selectUser = selectUsers?.firstOrNull()
                    // `first` throws when no header row is present.
                    val filed = items.first { it is RectWorkHeaderObservableFiled } as RectWorkHeaderObservableFiled
                    when (requestCode) {
                        555 -> {
                            // `!!` throws when the picker returned an empty or missing list.
                            filed.exeUserName = selectUser!!.realName
                            filed.exeUserId = selectUser.id.toString()
                            filed.exeDptId = selectUser.dptId.toString()
                        }
                        777 -> {
                            filed.auditUserName = selectUser!!.realName
                            filed.auditUserId = selectUser.id
                            filed.auditDptId = selectUser.dptId
                        }
                        // Copy users replace the old list as a whole. Example: picking users named
                        // A and B gives the name "A,B" and the count "2".
                        ccRequestCode -> {
                            ccUsers.clear()
                            selectUsers?.let { ccUsers.addAll(it) }
                            val sb = StringBuilder()
                            filed.ccUserList.clear()
                            for (user in ccUsers) {
                                sb.append(user.realName).append(',')
                                filed.ccUserList.add(CcUserId(user.id))
                            }
                            filed.ccUserName = sb.toString().trimEnd(',')
                            filed.ccUserNumber = ccUsers.size.toString()
                        }
                    }
                }
            } else {
                // The request code encodes the row position plus 778. Example: request 783 updates
                // `items[5]`, and the cast fails if a row of another type sits there.
                val index = requestCode - 778
                val filed = this.items[index] as OperateDataObservableFiled
                filed.optionInList.clear()
                val options = intent.getSerializableExtra("options_data") as? ArrayList<MatterOptionItem>
                options?.forEach {
                    // Every returned option is marked with type 1 before it is stored in the row.
                    it.type = 1
                    filed.optionInList.add(it)
                }
            }
            else -> {
                // Result code 11. New issues are inserted one after another right after the first
                // section title, keeping their order. Example: with the title at 0, two issues
                // land at 1 and 2.
                val sellect = intent.getSerializableExtra("sellect_issue") as ArrayList<ProblemListItem>
                selectedIssues.addAll(sellect)
                var index = items.indexOfFirst { it is PSPReportTitle }
                sellect.forEach {
                    items.add(++index, it)
                }
            }
        }
        // Reached after every branch, so the list is redrawn even when no branch changed anything.
        mLastAdapterManager.notifyDataChange(items)
    }

    /**
     * Registers one layout and binder per row model class; the binders capture this activity's
     * state, so they read `items`, `ccUsers` and `saveButtonText` as they are at bind time.
     */
    private fun initView() {
        toolbar.setTitle(getString(R.string.corrective_action_item))
        toolbar.setRightInVisible()
        // Turning off item animations avoids change animations on each full `notifyDataChange`.
        list.itemAnimator = null
        mLastAdapterManager.registerType(RectWorkHeaderObservableFiled::class.java, Type<RectWorkHeaderBinding>(R.layout.rectif_item_mater_header)
                .onCreate(WorkTypeTabsBinder)
                .onBind {
                    val d: RectWorkHeaderObservableFiled = it.binding!!.item!!
                    // The tab listener is kept in the view's tag, so a recycled view reuses one
                    // listener instead of creating a new one on each bind.
                    var lis = it.binding!!.tl1.tag as? OnTabSelectListener
                    // `workType` counts from 1 and tabs from 0. Example: workType 2 selects tab 1.
                    it.binding!!.tl1.currentTab = d.workType - 1
                    d.workTyps[it.binding!!.tl1.currentTab].recycleVisible = d.isLoopTask
                    d.workTyps[it.binding!!.tl1.currentTab].rectifyEnabled = d.unqualified_rect
                    d.workTyps[it.binding!!.tl1.currentTab].updateRecycleVisibility()
                    val menus=  arrayOf(getString(R.string.tasks),  getString(R.string.report_out), getString(R.string.task_reminder))
                    it.binding!!.tl1.setTabData(menus)
                    it.binding!!.stvIsUnqualifiedRectify.setSwitchCheckedChangeListener(UnqualifiedSwitchListener(d, it))
                    if (null == lis) {
                        lis = WorkTypeTabListener(d)
                        it.binding!!.tl1.tag = lis
                    }
                    it.binding!!.rlCcEr.visibility = View.VISIBLE
                    it.binding!!.stvIsRecycle.setSwitchIsChecked(d.isLoopTask)
                    it.binding!!.tl1.setOnTabSelectListener(lis)
                    it.binding!!.stvAudit.setRightString(d.auditUserName)
                    // drop the trailing ":00" seconds for display
                    it.binding!!.stvSubEnd.setRightString(d.submitEndTime.removeRange(d.submitEndTime.lastIndexOf(":00"), d.submitEndTime.length))
                    // Same trimming for the audit deadline. Example: "... 23:59:00" is shown as
                    // "... 23:59".
                    it.binding!!.stvAuditEnd.setRightString(d.auditEndTime.removeRange(d.auditEndTime.lastIndexOf(":00"), d.auditEndTime.length))

                    val onClick = View.OnClickListener { v ->
                        when (v.id) {
                            R.id.stv_sub_end -> {
                                // Loop tasks pick a time in the "HH:mm" format, so they use a
                                // different flag set from the full date-and-time picker.
                                val mySubDate: BooleanArray = if (d.isLoopTask) booleanArrayOf(false, false, false, true, true, false)
                                else booleanArrayOf(true, true, true, true, true, false)
                                DatePickerUtils.helper.showTimePicker(
                                    null, if (d.isLoopTask) "HH:mm" else "yyyy-MM-dd HH:mm", mySubDate,
                                    it.binding!!.stvSubEnd, callback = object : DatePickerUtils.DateSelectCallback {
                                        override fun onDateSelected(tradeDate: Date) {
                                            // The picker writes the chosen text into the view; the
                                            // callback reads it back and adds ":00" so the stored
                                            // value keeps the seconds that the display drops.
                                            d.submitEndTime = it.binding!!.stvSubEnd.rightString + ":00"
                                        }
                                    }
                                ).show()
                            }
                            R.id.stv_audit_end -> DatePickerUtils.helper.showTimePicker(
                                    null, "yyyy-MM-dd HH:mm", booleanArrayOf(true, true, true, true, true, false),
                                    it.binding!!.stvAuditEnd, callback = object : DatePickerUtils.DateSelectCallback {
                                        override fun onDateSelected(tradeDate: Date) {
                                            d.auditEndTime = it.binding!!.stvAuditEnd.rightString + ":00"
                                        }
                                    }).show()
                            // Contact pickers return with result code 6666; request codes 555
                            // (executor), 777 (auditor) and `ccRequestCode` (copy users) tell
                            // `onActivityResult` which header field to fill.
                            R.id.rl_exer -> ARouter.getInstance().build("/selravia/contacts_list_activity")
                                    .withBoolean("is_hide_cb", false).withInt("selectPattern", 1)
                                    .withInt("functionPointName", 2).withInt("module", 3)
                                    .navigation(this@RectificationActivity, 555)
                            R.id.stv_audit -> ARouter.getInstance().build("/selravia/contacts_list_activity")
                                    .withBoolean("is_hide_cb", false).withInt("selectPattern", 1)
                                    .withInt("functionPointName", 3).withInt("module", 3)
                                    .navigation(this@RectificationActivity, 777)
                            // The copy picker allows more than one choice (`selectPattern` 3) and
                            // receives the current copy users so it can show them as selected.
                            R.id.rl_cc_er -> ARouter.getInstance().build("/selravia/contacts_list_activity")
                                    .withBoolean("is_hide_cb", false).withInt("selectPattern", 3)
                                    .withInt("functionPointName", 4).withInt("module", 3)
                                    .withSerializable("select_list", ccUsers)
                                    .navigation(this@RectificationActivity, ccRequestCode)
                        }
                    }
                    it.binding!!.rlCcEr.setOnClickListener(onClick)
                    it.binding!!.rlExer.setOnClickListener(onClick)
                    it.binding!!.stvAudit.setOnClickListener(onClick)
                    it.binding!!.stvSubEnd.setOnClickListener(onClick)
                    it.binding!!.stvAuditEnd.setOnClickListener(onClick)

                    // The grid's tag caches whichever image helper this row created, so a rebind
                    // reuses it.
                    if (!TextUtils.isEmpty(d.exampleImgUrl) && saveButtonText.length != 2) {
                        var setImageLoad = it.binding!!.rvGrid.tag as? SetImageLoad
                        if (null == setImageLoad) {
                            setImageLoad = SetImageLoad(it.layoutPosition, it.binding!!.rvGrid, this@RectificationActivity)
                            it.binding!!.rvGrid.tag = setImageLoad
                        }
                        setImageLoad.setImagePaths(d.exampleImgUrl)
                    } else {
                        var setImagePick = it.binding!!.rvGrid.tag as? SetImagePick
                        if (null == setImagePick) {
                            setImagePick = SetImagePick(it.layoutPosition, it.binding!!.rvGrid, this@RectificationActivity)
                            it.binding!!.rvGrid.tag = setImagePick
                            // Only a newly created picker is seeded with the row's saved images.
                            setImagePick.setImages(items = d.images)
                        }
                        setImagePick.setImages()
                        // Pointing the model at the picker's list means later picks show up in
                        // `d.images` without another copy.
                        d.images = setImagePick.imageItems
                    }
                    // The loop-task switch listener is attached last, after the switch state was
                    // set earlier in this bind.
                    it.binding!!.stvIsRecycle.setSwitchCheckedChangeListener(LoopTaskSwitchListener(d, it))
                })
                .registerType(OperateDataObservableFiled::class.java, Type<OperateDataBinding>(R.layout.rectif_item_mater_oper).onBind(OperateDataBinder(this)))
                .registerType(IndexDividerItem::class.java, Type<ViewDataBinding>(R.layout.index_item_divider))
                .registerType(PSPReportTitle::class.java, Type<PspReportTitleBinding>(R.layout.item_psp_report_title).onBind { holder ->
                    holder.binding.root.setOnClickListener {
                        // Only the issue section title, built with type 666 in `initData`, opens
                        // the issue picker; it returns through the result-code-11 branch.
                        if (holder.binding.item?.type == 666) {
                            startActivityForResult<RectificationIssueActivity>(555,
                                    "reportId" to reportId, "sellect_list" to selectedIssues)
                        }
                    }
                })
                .registerType(ProblemListItem::class.java, Type<ProblemListItemBinding>(R.layout.rectif_item_issue_card).onBind(ProblemItemBinder(this)))
                .registerType(AddItem::class.java, Type<AbstractTextBinding>(R.layout.item_task_opr_add).onBind { holder ->
                    var listener = holder.binding.root.tag as? View.OnClickListener
                    if (listener == null) {
                        listener = View.OnClickListener {
                            // `itemNumber` starts at 1, so rows numbered 1 through 20 can exist;
                            // the twenty-first add shows a toast instead.
                            if (itemNumber > 20) {
                                Toast.makeText(this@RectificationActivity, getString(R.string.can_be_added_20_item), Toast.LENGTH_SHORT).show()
                                return@OnClickListener
                            }
                            val filed = OperateDataObservableFiled(stableId = itemNumber.toLong())
                            filed.noNumber = itemNumber.toString()
                            itemNumber++
                            items.add(holder.layoutPosition, filed)
                            mLastAdapterManager.notifyDataChange(items)
                        }
                        holder.binding.root.tag = listener
                    }
                    holder.binding.contentText.setOnClickListener(listener)
                })
                .registerType(TaskProcessButtonModel::class.java, Type<TaskProcessButtonBinding>(R.layout.item_task_process_bottom_button).onBind { holder ->
                    holder.binding.tvSubmit.text = saveButtonText
                    // Validation and the return to the caller happen in `creatRecity`.
                    holder.binding.tvSubmit.setOnClickListener { creatRecity() }
                })
    }

    /**
     * Without a `tableModel` extra, the rows come from `recity_work_list` (a list earlier returned
     * by `creatRecity`, which has no section titles), so the titles are added back here. With a
     * report, a fresh form is built.
     */
    private fun initData() {
        reportId = intent.getStringExtra("reportId") ?: ""
        val reportVo = intent.getParcelableExtra<ReportVo?>("tableModel")
        val userModel =  UserManager.currentUser()
        if (reportVo == null) {
            saveButtonText =  getString(R.string.save)
            // This cast is not a safe cast, so a missing extra throws here.
            val itemList = intent.getSerializableExtra("recity_work_list") as ArrayList<Any>
            items.add(PSPReportTitle(getString(R.string.relevance_non_compliance_item),
                    text1 = highlightText(getString(R.string.add), 0xFF3C8FF1.toInt()), type = this@RectificationActivity.ccRequestCode))
            items.addAll(itemList)
            // The basic-info title goes after the last issue card, or at 1 when there are none.
            // Example: no cards gives -1 + 1 = 0, which is raised to 1, right after the issue
            // title.
            var listIndex = (items.indexOfLast { it is ProblemListItem } + 1).coerceAtLeast(1)
            items.add(listIndex, PSPReportTitle(getString(R.string.basic_information)))
            val indexNumber = items.indexOfLast { it is OperateDataObservableFiled }
            // Numbering continues from the last operation row. Example: a last row numbered "3"
            // makes the next one 4.
            itemNumber = (items[indexNumber] as OperateDataObservableFiled).noNumber.toInt() + 1
            // The operations title is placed just after the first divider.
            listIndex = items.indexOfFirst { it is IndexDividerItem } + 1
            items.add(listIndex, PSPReportTitle( getString(R.string.the_operational_item)))
        } else {
            saveButtonText = getString(R.string.create_now)
            items.add(0, PSPReportTitle( getString(R.string.relevance_non_compliance_item),
                    text1 = highlightText(getString(R.string.add), 0xFF3C8FF1.toInt()),
                    type = this@RectificationActivity.ccRequestCode))
            items.add( PSPReportTitle(getString(R.string.basic_information)))
            val tmpUserList = java.util.ArrayList<UserDetailOutsItem>()
            val tmpShopUserList = java.util.ArrayList<UserDetailOutsItem>()
            // Default deadlines: submit by 23:59:00 one day from now (86400000 ms is 24 hours) and
            // audit by 23:59:00 today, with the current user as auditor.
            items.add( RectWorkHeaderObservableFiled(submitEndTime = DateUtils2.formatMillis(System.currentTimeMillis() + 86400000, "yyyy-MM-dd") + " 23:59:00",
                    auditEndTime = DateUtils2.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd") + " 23:59:00",
                    auditUserId = userModel.userId,
                    shopName = reportVo.shopownerName, shopId = reportVo.shopID.toString(),
                    shopOwnerId = reportVo.shopownerID.toString(), auditUserName = userModel.username, userList = tmpUserList, contactsList = tmpShopUserList).apply {

                // `mId` is set from the current time in milliseconds.
                this.mId = System.currentTimeMillis()
            })
            items.add(IndexDividerItem())
            items.add( PSPReportTitle(getString(R.string.the_operational_item)))
            // The first operation row of a new form uses number 1, and `itemNumber` then moves to
            // 2.
            items.add( OperateDataObservableFiled(callbackType = 1, noNumber = itemNumber.toString(), stableId = itemNumber.toLong()))
            itemNumber++
            items.add( AddItem())
            items.add(IndexDividerItem())
            items.add(TaskProcessButtonModel(false))
        }
        mLastAdapterManager.notifyDataChange(items)
    }

    /**
     * If there is more than one header, the loop keeps the last one; with none, `model!!` throws.
     * The checks run in order, and the first failure shows a toast and stops without returning
     * anything.
     */
    private fun creatRecity() {
        var model: RectWorkModel? = null
        for (o in items) {
            if (o is RectWorkHeaderObservableFiled) {
                model = o.asRectWorkListItem()
            }
        }
        // Both lists are cleared so they are rebuilt only from the current rows below.
        model!!.problemList?.clear()
        model.operateDataList?.clear()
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
        // For loop tasks, workType 3 skips the auditor checks. The audit hours must be 1 to 48,
        // and the loop count and period must each be 1 to 7; a null value becomes 0 and fails.
        if (model.isLoopTask) {
            val auditEndTime = model.auditEndTimeValue?.toInt() ?: 0
            val loopTimes = model.loopTimes?.toInt() ?: 0
            val loopValue = model.loopValue?.toInt() ?: 0
            if (model.workType != 3) {
                if (TextUtils.isEmpty(model.auditUserName)) {
                    Toast.makeText(this, getString(R.string.select_audit), Toast.LENGTH_SHORT).show()
                    return
                }
                if (auditEndTime <= 0 || auditEndTime > 48) {
                    Toast.makeText(this, getString(R.string.audit_end_time_value), Toast.LENGTH_SHORT).show()
                    return
                }
            }
            if (loopTimes <= 0 || loopTimes > 7) {
                Toast.makeText(this, getString(R.string.loop_times), Toast.LENGTH_SHORT).show()
                return
            }
            if (loopValue <= 0 || loopValue > 7) {
                Toast.makeText(this, getString(R.string.loop_date_period), Toast.LENGTH_SHORT).show()
                return
            }
        } else if (model.workType != 3) {
            if (TextUtils.isEmpty(model.auditUserName)) {
                Toast.makeText(this, getString(R.string.select_audit), Toast.LENGTH_SHORT).show()
                return
            }
            if (model.auditEndTime.isEmpty()) {
                Toast.makeText(this, getString(R.string.select_audit_time_end), Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Rows are walked in list order. An operation row is added before it is checked, so a
        // failure stops at the first row with no name, or the first type-5 row with no options.
        for (o in items) {
            if (o is OperateDataObservableFiled) {
                val model1 = o.asOperateDataListItem()
                model.operateDataList?.add(model1)
                if ((TextUtils.isEmpty(model1.operateName))) {
                    Toast.makeText(this, getString(R.string.input_task_content_x_item, o.noNumber), Toast.LENGTH_SHORT).show()
                    return
                }
                if (model1.callbackType == 5 && (model1.optionInList?.size ?: 0) <= 0) {
                    Toast.makeText(this, getString(R.string.please_add_option, o.noNumber), Toast.LENGTH_SHORT).show()
                    return
                }
            } else if (o is ProblemListItem) {
                val problemSchema: ProblemSchema = o.asOnSceneProblem()
                model.problemList?.add(problemSchema)
            }
        }
        val problemList = model.problemList
        if (problemList != null) {
            for (problemListBeanVoItem in problemList) {
                // Each problem's `formProblemId` is also collected as a string into
                // `formProblemId`.
                model.formProblemId?.add(problemListBeanVoItem.formProblemId.toString())
            }
        }
        val intent = Intent()
        intent.putExtra("recity_work", model)
        // Section titles are removed from `items` itself before it is sent back, which matches the
        // `initData` path that adds them again.
        items.removeAll { it is PSPReportTitle }
        intent.putExtra("recity_work_list", items)
        // Result code 11 is what the calling screen receives along with `recity_work` and
        // `recity_work_list`.
        this.setResult(11, intent)
        finish()
    }

    /**
     * Returns the index of the first element that matches, or -1 when none does.
     */
    fun <T> List<T>.indexOfFirst(predicate: (T) -> Boolean): Int {
        for ((index, item) in this.withIndex()) if (predicate(item)) return index
        return -1
    }

    fun <T> List<T>.indexOfLast(predicate: (T) -> Boolean): Int {
        // The iterator starts past the end and walks backwards; after `previous()`, `nextIndex()`
        // is the index of the element just returned. Example: with size 3 and a match on the last
        // element, it returns 2.
        val iterator = this.listIterator(this.size)
        while (iterator.hasPrevious()) {
            if (predicate(iterator.previous())) return iterator.nextIndex()
        }
        return -1
    }
}
