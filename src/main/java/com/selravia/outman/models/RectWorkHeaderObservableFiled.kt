/*
 * Holds the editable header of a rectification work item as Serializable state, using Data Binding
 * ObservableField values for text the form edits and plain fields for ids, names and lists.
 * asRectWorkListItem is the one way out: it first rebuilds exampleImgUrl from the picked images,
 * then builds a RectWorkModel from the current field values, reading each observable at call time.
 * Fields declared in the class body are copied onto the model afterwards, and loop scheduling
 * values are copied only for loop tasks.
 */
package com.selravia.outman.models

import android.util.SparseArray
import androidx.databinding.ObservableField
import com.selravia.outman.activity.matter_issue.MatterIssueRole
import com.selravia.outman.utils.StringUtils
import com.lzy.imagepicker.bean.ImageItem
import java.io.Serializable

/**
 * As a data class, equals, hashCode, copy and toString cover only the constructor parameters, so
 * two instances that differ only in exeInList, mId, images or the other body fields still compare
 * equal.
 */
data class RectWorkHeaderObservableFiled(
        var auditEndTime: String = "",
        var operateDataList: java.util.ArrayList<OperateDataListItem>? = java.util.ArrayList(),
        var formProblem: java.util.ArrayList<ProblemSchema>? = java.util.ArrayList(),
        var description: ObservableField<String> = ObservableField(),
        var exeUserId: String = "",
        var exeUserNumber: String = "0",
        var auditDptId: Long = 0L,
        var workName: ObservableField<String> = ObservableField(),
        var auditEndTimeValue: ObservableField<String> = ObservableField(),
        var loopTimes: ObservableField<String> = ObservableField(),
        var loopValue: ObservableField<String> = ObservableField(),
        var auditUserId: Long = 0L,
        var auditUserName: String = "",
        var exeDptName: String = "",
        var submitEndTime: String = "",
        var exeUserName: String = "",
        var ccUserName: String = "",
        var ccUserNumber: String = "0",
        var auditDptName: String = "",
        var workType: Int = 1,
        var exeDptId: String = "",
        // the report's shop, its owner, and the users and shop contacts offered as executors
        var shopName: String = "",
        var shopId: String = "",
        var shopOwnerId: String = "",
        var userList: java.util.ArrayList<UserDetailOutsItem> = java.util.ArrayList(),
        var contactsList: java.util.ArrayList<UserDetailOutsItem> = java.util.ArrayList()
) : Serializable {

    var exeInList: java.util.ArrayList<ExeInItem> = java.util.ArrayList()

    var ccUserList: java.util.ArrayList<CcUserId> = java.util.ArrayList()

    var exampleImgUrl: String = ""

    var images: List<ImageItem>? = null

    var isLoopTask: Boolean = false

    var mId: Long = 0L

    var unqualified_rect: Boolean = false

    /**
     * Transient, so Java serialization skips it; on a deserialized instance, or before assignment,
     * reading it throws UninitializedPropertyAccessException.
     */
    @Transient
    lateinit var workTyps: SparseArray<MatterIssueRole>

    /**
     * The parameter shadows the exeDptId property, which is why the defaults are read through
     * this; passing null keeps both of this object's own ids.
     */
    fun asRectWorkListItem(exeDptId: String? = null
    ): RectWorkModel {
        // Overwrites this object's exampleImgUrl on every call, so the value tracks the latest
        // image selection.
        exampleImgUrl = StringUtils.joinImageUrls(images)
        // A given id replaces the executor user id and the department id
        return RectWorkModel(
                auditEndTime = auditEndTime,
                problemList = formProblem,
                formProblemId = java.util.ArrayList(),
                description = description.get() ?: "",
                exeUserId = exeDptId ?: this.exeUserId,
                auditDptId = auditDptId,
                operateDataList = operateDataList,
                workName = workName.get() ?: "",
                auditUserId = auditUserId,
                0L,
                auditUserName = auditUserName,
                exeDptName = this.exeDptName,
                submitEndTime = submitEndTime,
                exeUserName = exeUserName,
                auditDptName = auditDptName,
                workType = workType,
                workStatus = 1,
                workResult = 0,
                exampleImgUrl = exampleImgUrl,
                exeDptId = exeDptId ?: this.exeDptId
        ).apply {
            // These properties are not constructor arguments of the model, so they are assigned
            // after construction inside apply.
            exeInList = this@RectWorkHeaderObservableFiled.exeInList
            mId = this@RectWorkHeaderObservableFiled.mId
            isLoopTask = this@RectWorkHeaderObservableFiled.isLoopTask
            unqualified_rect = this@RectWorkHeaderObservableFiled.unqualified_rect
            ccUserList = this@RectWorkHeaderObservableFiled.ccUserList
            // Inside apply, isLoopTask is the model's property, set from this object just above;
            // the branch must come after that assignment or it reads the model's own value.
            if (isLoopTask) {
                submitEndTimeStr = this@RectWorkHeaderObservableFiled.submitEndTime
                auditEndTimeValue = this@RectWorkHeaderObservableFiled.auditEndTimeValue.get()
                loopTimes = this@RectWorkHeaderObservableFiled.loopTimes.get()
                loopValue = this@RectWorkHeaderObservableFiled.loopValue.get()
            }
        }
    }

}
