package com.selravia.outman.models.report_form_list

import com.selravia.business_manager.ui.task_changgui.UploadStatus
import com.google.gson.annotations.SerializedName
import com.lzy.imagepicker.bean.ImageItem
import java.io.Serializable

/**
 * A file (usually an image) attached to a form component or an opinion. id is the server's id;
 * mId is the local box row.
 */
data class TfilesItem(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("isUse")
    var isUse: Boolean? = null,
    @SerializedName("createUserId")
    var createUserId: Long? = null,
    @SerializedName("modifyTime")
    var modifyTime: String? = null,
    @SerializedName("createTime")
    var createTime: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("modifyUserId")
    var modifyUserId: Long? = null,
    @SerializedName("fileUrl")
    var fileUrl: String? = null,
    @SerializedName("source")
    var source: Int? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("isDel")
    var isDel: Boolean? = null,
    @SerializedName("orgId")
    var orgId: Long? = null
) : Serializable {
    var mId: Long = 0

    fun asTfilesBox(): TfilesItemBox {
        val box = TfilesItemBox()
        box.id = mId
        box._id = id
        box.isUse = isUse
        box.createUserId = createUserId
        box.modifyTime = modifyTime
        box.createTime = createTime
        box.name = name
        box.modifyUserId = modifyUserId
        box.fileUrl = fileUrl
        box.source = source
        box.type = type
        box.isDel = isDel
        box.orgId = orgId
        return box
    }

    /**
     * An already uploaded picture: the remote url serves as both path and url.
     */
    fun asImageItem(): ImageItem = ImageItem().apply {
        path = fileUrl
        url = fileUrl
        uploadStatus = UploadStatus.SUCCESS.status
    }
}
