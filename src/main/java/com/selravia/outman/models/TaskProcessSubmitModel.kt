/*
 * Holds a task process submission. The constructor fields carry explicit Gson names, while the
 * body fields hold checked text, the audit user name, picked images and an optional audit model.
 */
package com.selravia.outman.models

import androidx.databinding.ObservableField

import com.google.gson.annotations.SerializedName
import com.lzy.imagepicker.bean.ImageItem

import java.util.ArrayList

data class TaskProcessSubmitModel(
    @SerializedName("id") var id: Long = 0,
    var workType: Int = 1, @SerializedName("operateItemType") var operateItemType: String = "",
    @SerializedName(
        "operatorDataList"
    )
    var operatorDataList: ArrayList<OperatorDataSubmitItem>
) {
    var checkText: ObservableField<String>? = null
    var auditUserName: String? = ""
    var images = arrayListOf<ImageItem>()
    var auditSubmitModel: AuditSubmitModel? = null

}
