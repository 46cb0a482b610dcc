package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * One operate item as sent with the task execution: its value, images (comma-joined urls),
 * chosen options or linked report.
 */
data class OperatorSubmitItem(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("operateitemName")
    val operateitemName: String = "",
    @SerializedName("operateItemValue")
    val operateItemValue: String = "",
    @SerializedName("operateSourceType")
    val operateSourceType: String = "1",
    @SerializedName("imgUrl")
    val imgUrl: String = "",
    @SerializedName("formId")
    val formId: Long = 0,
    @SerializedName("reportId")
    val reportId: Long = 0,
    @SerializedName("dataOptionInList")
    val dataOptionInList: List<DataOptionInItem> = emptyList()
)
