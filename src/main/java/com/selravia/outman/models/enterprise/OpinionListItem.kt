package com.selravia.outman.models.enterprise

import com.google.gson.annotations.SerializedName

/**
 * A public-opinion row of the enterprise tab; it opens like a banner.
 */
class OpinionListItem(
    @SerializedName("createTime")
    val createTime: String = "",
    @SerializedName("description")
    val description: String = ""
) : BannerItem()
