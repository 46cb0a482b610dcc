package com.selravia.outman.models.report_form_list

import com.google.gson.annotations.SerializedName
import com.lzy.imagepicker.bean.ImageItem

/**
 * The user's handleResult opinion: text, chosen label and images; handleResultImgId carries the images'
 * urls when it is sent.
 */
class HandleResultOpinion(
    @SerializedName("handleResultOpinion")
    var handleResultOpinion: String?
) {
    @SerializedName("lableId")
    var lableId: Long? = null
    @SerializedName("lableName")
    var lableName: String? = null
    @SerializedName("handleResultImgId")
    var handleResultImgId: String = ""
    @Transient
    var images: ArrayList<ImageItem> = arrayListOf()
}
