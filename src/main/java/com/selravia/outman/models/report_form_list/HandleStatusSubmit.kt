package com.selravia.outman.models.report_form_list

import com.selravia.outman.utils.StringUtils
import com.google.gson.annotations.SerializedName
import com.lzy.imagepicker.bean.ImageItem

/**
 * Moves a report to a handling step (updateStatus 1 review, 2 handling, 3 result) with that
 * step's opinion. type 1 only refreshes the current step, 2 advances to it.
 */
data class HandleStatusSubmit(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("updateStatus")
    var updateStatus: Int = 0,
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("reviewOpinion")
    var reviewOpinion: ReviewOpinion? = null,
    @SerializedName("handlingOpinion")
    var handlingOpinion: HandlingOpinion? = null,
    @SerializedName("handleResultOpinion")
    var handleResultOpinion: HandleResultOpinion? = null
)

/**
 * The picked images as sent with an opinion: their uploaded urls, comma-joined.
 */
fun setImags(images: List<ImageItem>): String = StringUtils.joinImageUrls(images)
