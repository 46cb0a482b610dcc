package com.selravia.outman.models

import com.selravia.business_manager.ui.task_changgui.UploadStatus
import com.selravia.business_manager.ui.task_changgui.UploadStatusConverter
import com.lzy.imagepicker.bean.ImageItem
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

/**
 * 本地临存的操作项图片. operator links it to its OperatorDataSubmitItemDB; uploadStatus is stored
 * as its int through UploadStatusConverter.
 */
@Entity
class OperatorImgDB {
    @Id
    var id: Long = 0
    @Convert(converter = UploadStatusConverter::class, dbType = Int::class)
    var uploadStatus: UploadStatus? = UploadStatus.NOT_UPLOAD
    var imgUrl: String = ""
    var date: String = ""
    var location: String = ""
    var localPath: String = ""
    var operator: ToOne<OperatorDataSubmitItemDB> = ToOne(this, OperatorImgDB_.operator)

    /**
     * The store this row belongs to, set by ObjectBox on put and read; relations resolve through it.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * The picture as the image picker shows it: local path, uploaded url and upload state.
     */
    fun asImageItem(): ImageItem = ImageItem().apply {
        path = localPath
        url = imgUrl
        date = this@OperatorImgDB.date
        location = this@OperatorImgDB.location
        uploadStatus = (this@OperatorImgDB.uploadStatus ?: UploadStatus.NOT_UPLOAD).status
    }
}
