package com.selravia.outman.models.report_form_list

import com.google.gson.annotations.SerializedName
import com.lzy.imagepicker.bean.ImageItem

/**
 * The user's review opinion: text, chosen label and images; reviewImgId carries the images'
 * urls when it is sent.
 */
class ReviewOpinion(
    @SerializedName("reviewOpinion")
    var reviewOpinion: String?
) {
    @SerializedName("lableId")
    var lableId: Long? = null
    @SerializedName("lableName")
    var lableName: String? = null
    @SerializedName("reviewImgId")
    var reviewImgId: String = ""
    @Transient
    var images: ArrayList<ImageItem> = arrayListOf()
}
