package com.selravia.outman.models.report_form_list

import com.google.gson.annotations.SerializedName
import com.lzy.imagepicker.bean.ImageItem

/**
 * The user's handling opinion: text, chosen label and images; handlingImgId carries the images'
 * urls when it is sent.
 */
class HandlingOpinion(
    @SerializedName("handlingOpinion")
    var handlingOpinion: String?
) {
    @SerializedName("lableId")
    var lableId: Long? = null
    @SerializedName("lableName")
    var lableName: String? = null
    @SerializedName("handlingImgId")
    var handlingImgId: String = ""
    @Transient
    var images: ArrayList<ImageItem> = arrayListOf()
}
