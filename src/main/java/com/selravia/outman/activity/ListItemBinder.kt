/*
 * Binds the header of a task list item: it picks the status icon from the task's workStatus,
 * workType and workResult, and wires the introduction and sample image buttons. detailData must be
 * non-null on every bind, since each read uses !!.
 */
package com.selravia.outman.activity

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.selravia.business_manager.databinding.WorkTaskItemBinding
import com.selravia.business_manager.food_safty.R
import com.selravia.outman.enmu.WorkStatusEnum
import com.selravia.outman.enmu.WorkTypeEnum
import com.github.nitrico.lastadapter.Holder

class ListItemBinder(val taskActivity: TaskProcessActivity,val activity: TaskProcessActivity) : (Holder<WorkTaskItemBinding>) -> Unit {
    override fun invoke(holder: Holder<WorkTaskItemBinding>) {
        // Both timeout statuses, submission and review, show the timeout icon; a null workStatus
        // yields null here and matches no branch.
        if (taskActivity.detailData!!.workStatus?.toInt() == WorkStatusEnum.WorkStatusSubTimeout.value || taskActivity.detailData!!.workStatus?.toInt() == WorkStatusEnum.WorkStatusReviewTimeout.value) {
            holder.binding.apply {
                iconDrawable = taskActivity.resources.getDrawable(R.mipmap.icon_task_chaoshi)
            }
        } else if (taskActivity.detailData!!.workStatus?.toInt() == WorkStatusEnum.WorkStatusReviewed.value) {
            holder.binding.apply {
                // For reviewed tasks, report-type tasks show the read icon; other types map
                // workResult "1" to conforming, "2" to non-conforming, and anything else or null
                // to no icon.
                iconDrawable = if (WorkTypeEnum.WorkTypeReport.value == taskActivity.detailData!!.workType.toInt()) taskActivity.resources.getDrawable(R.mipmap.icon_read)
                else
                    when (taskActivity.detailData!!.workResult ?: "") {
                        "1" -> taskActivity.resources.getDrawable(R.mipmap.conforming)
                        "2" -> taskActivity.resources.getDrawable(R.mipmap.non_conforming)
                        else -> null
                    }

            }
        } else if(taskActivity.detailData!!.workStatus?.toInt() == WorkStatusEnum.WorkStatusSubmit.value) {
            // A submitted task gets an icon only when its type is notice; other types leave
            // iconDrawable unchanged.
            if (taskActivity.detailData!!.workType.toInt() == WorkTypeEnum.WorkTypeNotice.value) {
                holder.binding.apply {
                    iconDrawable = taskActivity.resources.getDrawable(R.mipmap.ic_ncp)
                }
            }

        }
        holder.binding.iconTwo.setOnClickListener(IntroduceClickListener(this))
        // With no sample image URL, the third icon loses its click listener and is tinted
        // tab_unselect; otherwise the tint is cleared and a click opens the sample images.
        if (TextUtils.isEmpty(taskActivity.detailData!!.exampleImgUrl)) {
            holder.binding.iconThree.setOnClickListener(null)
            holder.binding.iconThree.setColorFilter(ContextCompat.getColor(activity, R.color.tab_unselect))
        } else {
            holder.binding.iconThree.clearColorFilter()
            holder.binding.iconThree.setOnClickListener(SampleImageClickListener(this))
        }
    }

}
