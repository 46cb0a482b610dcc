/*
 * Turns a loaded task detail into the flat, mixed-type row list that TaskProcessActivity's adapter
 * shows, and sets the activity's edit state along the way. onNext clears listItems and records in
 * isConfirmExit whether the current user is the executor or the agent. It then appends, in order,
 * a header and task card, optional problem rows, the operation block, one numbered row per
 * operator item, a verify or review block unless the task is a notice, and a button row when the
 * user may submit or audit. Operator rows come from the server list or from the drafts in
 * savedDbItems, merged by id. Observable fields are synced just before the adapter is notified,
 * and the comment bar shows only once the task is submitted.
 */
package com.selravia.outman.activity

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import com.selravia.business_manager.base_classes.BaseActivity
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.rx.ErrorObserver
import com.selravia.business_manager.ui.comment.CommentUnionType
import com.selravia.business_manager.ui.comment.ParamCommentSelectIn
import com.selravia.outman.enmu.WorkStatusEnum
import com.selravia.outman.enmu.WorkTypeEnum
import com.selravia.outman.models.AddItem
import com.selravia.outman.models.CheckModel
import com.selravia.outman.models.IndexDividerItem
import com.selravia.outman.models.IndexTitle
import com.selravia.outman.models.IndexTitleType
import com.selravia.outman.models.OperatorDataListItem
import com.selravia.outman.models.TaskProcessButtonModel
import com.selravia.outman.models.TaskProcessDetailData
import com.selravia.outman.models.WorkTaskItem

/**
 * Holds no state of its own; each onNext overwrites taskActivity's listItems, selectMode,
 * isConfirmExit and detailData, and leaves failures to ErrorObserver.
 */
internal class DetailObserver(
    baseActivity: BaseActivity, private val taskActivity: TaskProcessActivity
) : ErrorObserver<TaskProcessDetailData>(
    baseActivity
) {

    override fun onNext(t: TaskProcessDetailData) {
        super.onNext(t)
        // Cleared first so each delivery rebuilds the rows rather than appending to earlier ones.
        taskActivity.listItems.clear()
        // Steps are numbered from 1 again on a reload (after an agent is set).
        taskActivity.selectMode = 1
        // True when the current user is the executor or the agent; this gates the editable
        // operator rows, the add row and the submit button further down.
        taskActivity.isConfirmExit =
            (t.exeUserId == taskActivity.currentUser!!.userId || t.agentUserId == taskActivity.currentUser!!.userId)
        taskActivity.detailData = t

        taskActivity.updateUi(taskActivity)
        // Prefix for both the toolbar title and the header text; an unknown work type gives an
        // empty prefix, so the title is just the item suffix.
        val workTypeString = when (t.workType) {
            "1" -> taskActivity.getString(R.string.tasks)
            "2" -> taskActivity.getString(R.string.report_out)
            "3" -> taskActivity.getString(R.string.task_reminder)
            else -> ""
        }
        taskActivity.binding.toolBar.title = workTypeString + taskActivity.getString(R.string.item)

        // A null description becomes empty text on the card.
        val titleItem = WorkTaskItem(_title = t.name,
            serialNumber = t.title,
            workTarget = t.workTarget,
            _description = t.description ?: "")
        taskActivity.listItems.add(
            IndexTitle(
                "$workTypeString${taskActivity.getString(R.string.info)}",
                IndexTitleType.SerialNumberOrId.type,
                t.serialNumber,
                false
            )
        )
        taskActivity.listItems.add(titleItem)
        //巡店任务相关项(非合规项处理)
        if (!t.problemList.isNullOrEmpty()) {
            taskActivity.listItems.add(IndexDividerItem())
            taskActivity.listItems.add(
                IndexTitle(
                    taskActivity.getString(R.string.relevance_non_compliance_item),
                    IndexTitleType.ExpandAndCollapse.type,
                    t.serialNumber,
                    false
                )
            )
            taskActivity.listItems.addAll(t.problemList)
        }

        taskActivity.listItems.add(IndexDividerItem())
        taskActivity.listItems.add(IndexTitle(taskActivity.getString(R.string.operation_information), 0, isExpand = false))
        // Mode 3 is passed only when agents are enabled and an agent name is set, otherwise 1; for
        // example, agentEnable true with an empty agentUserName gives 1.
        taskActivity.listItems
            .add(
                t.asTaskProcessInfoData(
                    if (!t.agentEnable) {
                        1
                    } else {
                        if (TextUtils.isEmpty(t.agentUserName)) {
                            1
                        } else {
                            3
                        }
                    }
                )
            )
        // On unsubmitted tasks, callback type 5 items get a single- or multi-choice label prefixed
        // to their name, and every option's selection is reset to null.
        if (t.isUnTaskSubmitted) {
            t.operatorDataList?.forEach { item ->
                if (TextUtils.equals(item.callbackType, "5")) {
                    //多选还是单选 判断
                    var name =
                        if (item.isMultipleSelect) taskActivity.getString(R.string.multi_choice) else taskActivity.getString(
                            R.string.single_choice
                        )
                    item._operateName = (name + item._operateName)

                    item.dataOptionInList?.forEach { option ->
                        option.selected = (null)
                    }
                }
            }
        }

        // Editable path: operate item type 2 or 4, the task unsubmitted, and the user the executor
        // or agent. The first server item acts as the template, and requireAll follows its hasItem
        // flag, or false when there is no first item.
        if ((t.operateItemType.toInt() == 2 || t.operateItemType.toInt() == 4) && t.isUnTaskSubmitted && taskActivity.isConfirmExit
        ) {
            //第一项作为选择项
            taskActivity.selectedItem = t.operatorDataList?.firstOrNull()
            taskActivity.requireAll = (taskActivity.selectedItem?.hasItem ?: false)

            // With a callback type 4 template, the template row is dropped and the remaining
            // server items are shown, each overlaid with any saved draft of the same id.
            if (taskActivity.selectedItem?.callbackType?.toInt() == 4) {
                //移除第一项
                t.operatorDataList?.removeAt(0)
                t.operatorDataList?.forEach { item ->
                    item._operateSourceType = ("2")
                    if (t.isUnTaskSubmitted) {
                        taskActivity.savedDbItems?.forEach { db ->
                            if (db.id == item.id) {
                                item.mId = (db.mId)
                                item._operateName = (db.operateitemName)
                                item.operateItemValue = (db.operateItemValue)
                                item.imagsDB = (db.asImagItemList())
                                item.dataOptionInList = (db.asOptionsList())
                            }
                        }
                    }
                    // Each row takes the counter, then raises it, so three rows starting from 1
                    // get steps 1, 2 and 3.
                    item.stepStr = (taskActivity.selectMode.toString())
                    taskActivity.selectMode += 1
                    taskActivity.listItems.add(item)
                }


            } else {
                // Otherwise rows come only from saved drafts, so with no drafts none are added.
                // Template fields, images and options are copied only when a template exists.
                taskActivity.savedDbItems?.forEach { db ->
                    val item = db.asOperatorDataListItem()
                    if (taskActivity.selectedItem != null) {
                        item._operateSourceType = (taskActivity.selectedItem!!.operateSourceType)
                        item.callbackType = (taskActivity.selectedItem!!.callbackType)
                        item.hasItem = (taskActivity.selectedItem!!.hasItem)
                        item.imagsDB = (db.asImagItemList())
                        item.dataOptionInList = (db.asOptionsList())
                    }
                    item.stepStr = (taskActivity.selectMode.toString())
                    taskActivity.selectMode += 1
                    taskActivity.listItems.add(item)
                }
            }

            // The add row closes the operator rows only on the editable path.
            taskActivity.listItems.add(AddItem())
        } else {
            // Read-only path: for types 2 and 4 the first server item is dropped here too, then
            // every remaining item is shown with any saved draft merged by id.
            if (t.operateItemType.toInt() == 2 || t.operateItemType.toInt() == 4) {
                t.operatorDataList?.removeAt(0)
            }
            t.operatorDataList?.forEach { item ->
                //如果之前有临存 就添加信息
                taskActivity.savedDbItems?.forEach { db ->
                    if (db.id == item.id) {
                        item.mId = (db.mId)
                        item._operateName = (db.operateitemName)
                        item.operateItemValue = (db.operateItemValue)
                        item.imagsDB = (db.asImagItemList())
                        item.dataOptionInList = (db.asOptionsList())

                        item.operateNameOBFiled.set(item._operateName)
                        item.operateItemValueOBFiled.set(item.operateItemValue)
                    }
                }
                item.stepStr = (taskActivity.selectMode.toString())
                taskActivity.selectMode += 1
                taskActivity.listItems.add(item)
            }
        }
        // Tasks (work type "1") get a verify block; other non-notice types get a review block.
        if (t.workType.toInt() != WorkTypeEnum.WorkTypeNotice.value) {
            taskActivity.listItems.add(IndexDividerItem())
            taskActivity.listItems.add(
                IndexTitle(
                    taskActivity.getString(
                        if (t.workType == "1") {
                            R.string.verify_information
                        } else {
                            R.string.review_information
                        }
                    ),
                    0,
                    isExpand = false
                )
            )
            // Mode 4 is passed only when the task is unsubmitted and auditUserType parses to 4; a
            // non-numeric value parses to null and so gives 2.
            taskActivity.listItems.add(t
                .asTaskCheckInfoData(
                    if (
                        !t.isUnTaskSubmitted
                        || (t.auditUserType.toIntOrNull() != 4)
                    ) {
                        2
                    } else {
                        4
                    }
                )
            )
            if (!t.isUnTaskSubmitted) {
                // auditUserId is tested with contains on the user id's text rather than parsed as
                // a list; the check row stays editable only while the task is unchecked.
                if (t.auditUserId.contains(taskActivity.currentUser!!.userId.toString()) || t.isTaskChecked) {
                    taskActivity.listItems.add(CheckModel(
                        ObservableField(t.auditView ?: ""),
                        !t.isTaskChecked
                    ))
                }
            }

        }

        val isNoticeSubmitted = t.workType.toInt() == WorkTypeEnum.WorkTypeNotice.value &&
                t.workStatus?.toInt() == WorkStatusEnum.WorkStatusSubmit.value
        val canAudit = !t.isUnTaskSubmitted && !t.isTaskChecked &&
                t.auditUserId.contains(taskActivity.currentUser!!.userId.toString()) &&
                t.workType.toInt() != WorkTypeEnum.WorkTypeNotice.value
        // The button row shows for the executor or agent on an unsubmitted task that is not a
        // submitted notice, or for a listed auditor on a submitted, unchecked, non-notice task.
        if (!isNoticeSubmitted && t.isUnTaskSubmitted && taskActivity.isConfirmExit || canAudit) {
            taskActivity.listItems.add(IndexDividerItem())
            taskActivity.listItems.add(
                TaskProcessButtonModel(
                    taskActivity.isConfirmExit
                            && t.isUnTaskSubmitted && t.agentEnable && t.agentUserId == null
                )
            )
        }
        // The merges above write plain fields, including the choice-label prefix, so each operator
        // row's observable name and value are synced from them here, after all merging.
        taskActivity.listItems.forEach {
            if (it is OperatorDataListItem) {
                it.operateNameOBFiled.set(it._operateName)
                it.operateItemValueOBFiled.set(it.operateItemValue)
            }
        }

        taskActivity.adapterManager.notifyDataChange(taskActivity.listItems)

        // Reset to hidden on every delivery so the bar's visibility always matches the current
        // data.
        taskActivity.binding.comment.visibility = View.GONE

        if (!t.isUnTaskSubmitted) {
            taskActivity.binding.comment.visibility = View.VISIBLE
            taskActivity.binding.comment.setCommentNum(
                ParamCommentSelectIn(
                    CommentUnionType.TASK.getUnionType(),
                    t.id.toString()
                )
            )
        }
    }


}
