package com.selravia.outman.models

import com.selravia.business_manager.ui.task_changgui.UploadStatus
import com.selravia.outman.utils.StringUtils
import com.lzy.imagepicker.bean.ImageItem
import io.objectbox.Box

/**
 * What the user filled in for one operate item of a task. mId is the local draft row
 * (0 when never saved); callback is the item's callbackType (1/2 text, 3 photos, 4 form,
 * 5 options).
 */
data class OperatorDataSubmitItem(
    var mId: Long = 0,
    var id: Long = 0,
    var taskId: Long = 0,
    var isRequired: Boolean = false,
    var operateitemName: String = "",
    var operateItemValue: String = "",
    var callback: String = "",
    var operateSourceType: String = "1",
    var formId: Long = 0,
    var formName: String = "",
    var reportId: Long = 0
) {
    var image: ArrayList<ImageItem> = arrayListOf()
    var dataOptionInList: ArrayList<DataOptionInItem> = arrayListOf()

    fun copyToOperatorSubmitItem(): OperatorSubmitItem = OperatorSubmitItem(
        id = id,
        operateitemName = operateitemName,
        operateItemValue = operateItemValue,
        operateSourceType = operateSourceType,
        imgUrl = StringUtils.joinImageUrls(image),
        formId = formId,
        reportId = reportId,
        dataOptionInList = dataOptionInList
    )

    /**
     * The local draft row with its images and options. The row is attached to the box first, so
     * its relations can be filled even when it keeps an earlier mId.
     */
    fun asOperatorDSItemDB(box: Box<OperatorDataSubmitItemDB>): OperatorDataSubmitItemDB {
        val db = OperatorDataSubmitItemDB()
        db.mId = mId
        db.taskId = taskId
        db.id = id
        db.operateitemName = operateitemName
        db.operateItemValue = operateItemValue
        db.imgUrl = StringUtils.joinImageUrls(image)
        db.formId = formId
        db.formName = formName
        db.reportId = reportId
        box.attach(db)
        db.operatorImgArr.clear()
        db.operatorOpArr.clear()
        image.forEach { item ->
            db.operatorImgArr.add(OperatorImgDB().apply {
                imgUrl = item.url ?: ""
                localPath = item.path ?: ""
                date = item.date ?: ""
                location = item.location ?: ""
                uploadStatus = UploadStatus.values().firstOrNull { it.status == item.uploadStatus }
                    ?: UploadStatus.NOT_UPLOAD
            })
        }
        dataOptionInList.forEach {
            db.operatorOpArr.add(DataOptionInItemDB(it.sn, it.id, it.optionTitle, it.isDefault, it.selected).apply {
                type = it.type
            })
        }
        return db
    }
}
