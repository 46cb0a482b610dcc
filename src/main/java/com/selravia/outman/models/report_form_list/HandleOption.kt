package com.selravia.outman.models.report_form_list

import com.google.gson.annotations.SerializedName

/**
 * 处理信息 of a report, one set per step: review (审核), handling (处理) and handle result
 * (处理结果), each with its opinion, chosen label, images and the labels to choose from.
 * operateType 1 is review only, 2 handling and result, 3 all three steps.
 */
data class HandleOption(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("operateType")
    val operateType: Int = 0,
    @SerializedName("reviewOpinion")
    val reviewOpinion: String? = null,
    @SerializedName("reviewLabelId")
    val reviewLabelId: Long? = null,
    @SerializedName("reviewLabelName")
    val reviewLabelName: String? = null,
    @SerializedName("reviewImgId")
    val reviewImgId: List<TfilesItem>? = null,
    @SerializedName("reviewLableList")
    val reviewLableList: List<Lable>? = null,
    @SerializedName("handlingOpinion")
    val handlingOpinion: String? = null,
    @SerializedName("handlingLabelId")
    val handlingLabelId: Long? = null,
    @SerializedName("handlingLabelName")
    val handlingLabelName: String? = null,
    @SerializedName("handlingImgId")
    val handlingImgId: List<TfilesItem>? = null,
    @SerializedName("handlingLableList")
    val handlingLableList: List<Lable>? = null,
    @SerializedName("handleResultOpinion")
    val handleResultOpinion: String? = null,
    @SerializedName("handleResultLabelId")
    val handleResultLabelId: Long? = null,
    @SerializedName("handleResultLabelName")
    val handleResultLabelName: String? = null,
    @SerializedName("handleResultImgId")
    val handleResultImgId: List<TfilesItem>? = null,
    @SerializedName("handledLableList")
    val handledLableList: List<Lable>? = null,
    @SerializedName("reportEval")
    var reportEval: ReportEvalModel? = null
) {
    /** A label that can be chosen for a step. */
    data class Lable(
        @SerializedName("lableId")
        val lableId: Long? = null,
        @SerializedName("labelName")
        val labelName: String = ""
    )
}
