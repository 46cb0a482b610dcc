package com.selravia.outman.models

import com.google.gson.annotations.SerializedName
import com.lzy.imagepicker.bean.ImageItem

/**
 * Audit of one task: workResult 1 conforming, 2 non-conforming, with the audit text and images.
 */
data class AuditSubmitModel(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("workResult")
    var workResult: Int = 1,
    @SerializedName("auditView")
    var auditView: String = "",
    @SerializedName("imgUrl")
    var imgUrl: List<ImageItem>? = null
)
