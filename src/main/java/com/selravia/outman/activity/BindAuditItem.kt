/*
 * Binds the audit row of the task-process list. On the first bind of a row view, it creates an
 * AuditSubmitModel, links it to the submit model and caches it in the root view's tag. It then
 * sets up the image grid as a picker, a read-only viewer or hidden, and for task work it sets up
 * the conforming/non-conforming toggle backed by an AuditResultProperty. The rectification label
 * is refreshed on every bind.
 */
package com.selravia.outman.activity

import android.text.TextUtils
import android.view.View
import com.selravia.business_manager.databinding.CheckBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.outman.adapter.SetImageLoad
import com.selravia.outman.adapter.SetImagePickAdapter
import com.selravia.outman.enmu.WorkTypeEnum
import com.selravia.outman.models.AuditSubmitModel
import com.selravia.outman.models.TaskProcessSubmitModel
import com.github.nitrico.lastadapter.Holder
import kotlin.jvm.internal.Ref

class BindAuditItem(val activity: TaskProcessActivity,
                    val taskProcessSubmitModel: TaskProcessSubmitModel,
                    val imageActivity: TaskProcessActivity) : (Holder<CheckBinding>) -> Unit {
    override fun invoke(holder: Holder<CheckBinding>) {
        bindAuditItem(holder)
    }

    fun bindAuditItem(holder: Holder<CheckBinding>) {
        //---------------审核项Bind----------------
        {
            val ref = Ref.ObjectRef<AuditSubmitModel>()
            // The tag doubles as a first-bind marker: once it is set, everything inside the
            // following if is skipped for this view.
            ref.element = holder.binding.root.tag as? AuditSubmitModel
            if (ref.element == null) {
                ref.element = AuditSubmitModel().apply {
                    id = taskProcessSubmitModel.id
                    taskProcessSubmitModel.auditSubmitModel = this
                }
                holder.binding.root.tag = ref.element
                taskProcessSubmitModel.checkText = holder.binding.model!!.checkText
                // With no stored audit images, the grid is either hidden (task already checked) or
                // becomes an editable picker. Otherwise the stored paths are shown read-only.
                if (TextUtils.isEmpty(activity.detailData!!.auditImgUrl)) {
                    if (activity.detailData!!.isTaskChecked) {
                        holder.binding.viewDashOne.visibility = View.GONE
                        holder.binding.rvGrid.visibility = View.GONE
                        holder.binding.viewDashTwo.visibility = View.GONE
                    } else {
                        // The adapter is cached in the grid's tag, so a rebind reuses it instead
                        // of creating another.
                        var setImagePickAdapter: SetImagePickAdapter? = holder.binding.rvGrid.tag as? SetImagePickAdapter
                        if (setImagePickAdapter == null) {
                            setImagePickAdapter = SetImagePickAdapter(
                                    holder.binding.rvGrid, activity, activity.adapterManager)
                            holder.binding.rvGrid.tag = setImagePickAdapter
                        }
                        setImagePickAdapter.selectedCount = holder.layoutPosition
                        setImagePickAdapter.bindImages(activity.submitModel!!.images, ImagesUpdater(activity, holder)::updateImages)
                    }
                } else {
                    val setImageLoad = (holder.binding.rvGrid.tag as? SetImageLoad) ?: SetImageLoad(
                          holder.layoutPosition, holder.binding.rvGrid,imageActivity)
                    holder.binding.rvGrid.tag = setImageLoad
                    setImageLoad.setImagePaths(activity.detailData!!.auditImgUrl)
                }

                if (activity.detailData!!.workType.toInt() == WorkTypeEnum.WorkTypeTask.value) {
                    // Auditing is allowed unless the task ran overtime and overtime auditing is disabled
                    val isOvertimeCheck = activity.detailData!!.exeOvertimeAuditEnable || !activity.detailData!!.executeOvertime
                    // For a checked task, the toggle starts true only when the saved workResult is
                    // 1, and null counts as false; otherwise it starts equal to isOvertimeCheck.
                    // Example: executeOvertime true and exeOvertimeAuditEnable false gives false,
                    // so the row starts non-conforming, the buttons stay unwired, and tapping the
                    // bar shows the timeout toast.
                    val delegate = isOvertimeCheck.let {
                        if (activity.detailData!!.isTaskChecked) {
                            activity.detailData!!.workResult?.let {
                                it.toInt() == 1
                            } == true
                        } else {
                            isOvertimeCheck
                        }
                    }.let {
                        AuditResultProperty(it, it,ref)
                    }
                    // ObservableProperty ignores thisRef, so null is passed; propertyRefs[0] only
                    // fills the KProperty parameter.
                    val property = TaskProcessActivity.propertyRefs[0]

                    // Setting the initial value does not fire afterChange, so workResult is
                    // written here by hand.
                    ref.element.workResult = if (delegate.getValue(null, property)) 1 else 2
                    holder.binding.ivConforming.isSelected = delegate.getValue(null, property)
                    holder.binding.tvNonConforming.isSelected = !delegate.getValue(null, property)
                    if (!isOvertimeCheck) holder.binding.llAuditBt.setOnClickListener(TimeoutClickListener(this))
                    // Only a task that is not yet checked and may still be audited gets clickable
                    // buttons.
                    if (!activity.detailData!!.isTaskChecked && isOvertimeCheck) {
                        holder.binding.llAuditBt.visibility = View.VISIBLE
                        holder.binding.ivConforming.setOnClickListener(ConformClickListener(delegate, property, holder))
                        holder.binding.tvNonConforming.setOnClickListener(NonConformClickListener(delegate, property, holder))
                    }
                    if (activity.detailData!!.isTaskChecked) {
                        holder.binding.llAuditBt.visibility = View.GONE
                        holder.binding.viewDashTwo.visibility = View.GONE
                    }
                } else {
                    holder.binding.llAuditBt.visibility = View.GONE
                    holder.binding.viewDashTwo.visibility = View.GONE
                }
            }

            // The label shows only when a rectify id exists and its name is non-empty. When the id
            // is null, the elvis block hides it.
            activity.detailData!!.rectifyWorkId?.let {
                if (activity.detailData!!.rectifyWorkName.isNullOrEmpty()) {
                    holder.binding.tvRectification.visibility = View.GONE
                } else {
                    holder.binding.tvRectification.visibility = View.VISIBLE
                    holder.binding.tvRectification.text = activity.getString(R.string.Item_corrective_action_f, activity.detailData!!.rectifyWorkName)
                }
            } ?: {
                holder.binding.tvRectification.visibility = View.GONE
            }.invoke()
        }()
    }
}
