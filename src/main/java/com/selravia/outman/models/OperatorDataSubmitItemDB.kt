package com.selravia.outman.models

import com.lzy.imagepicker.bean.ImageItem
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany

/**
 * 本地临存的操作项: what the user filled in for one operate item of a task, with its pictures
 * (operatorImgArr) and chosen options (operatorOpArr). mId is the row key; id is the server's
 * operate item id.
 */
@Entity
class OperatorDataSubmitItemDB {
    @Id
    var mId: Long = 0
    var taskId: Long = 0
    var id: Long? = null
    var operateitemName: String = ""
    var operateItemValue: String = ""
    var imgUrl: String = ""
    var formId: Long = 0
    var formName: String = ""
    var reportId: Long = 0

    @JvmField
    var operatorImgArr: ToMany<OperatorImgDB> = ToMany(this, OperatorDataSubmitItemDB_.operatorImgArr)

    @JvmField
    var operatorOpArr: ToMany<DataOptionInItemDB> = ToMany(this, OperatorDataSubmitItemDB_.operatorOpArr)

    /**
     * The store this row belongs to, set by ObjectBox on put, attach and read; the lists resolve
     * through it.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    fun asImagItemList(): ArrayList<ImageItem> = operatorImgArr.mapTo(ArrayList()) { it.asImageItem() }

    fun asOptionsList(): List<DataOptionInItem> = operatorOpArr.map { it.asDataOptionInItem() }

    /**
     * A list row for the task screen, carrying this draft's values and its row key.
     */
    fun asOperatorDataListItem(): OperatorDataListItem = OperatorDataListItem(
        formId = formId,
        reportId = reportId,
        imgUrl = imgUrl,
        operateItemValue = operateItemValue,
        formName = formName,
        id = id ?: 0,
        _operateName = operateitemName
    ).also {
        it.mId = mId
    }
}
