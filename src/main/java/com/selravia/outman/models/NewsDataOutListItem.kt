package com.selravia.outman.models

import com.selravia.outman.models.enterprise.BannerItem
import com.google.gson.annotations.SerializedName

/**
 * An enterprise news row. It opens like a banner, with unionId as the news id.
 */
class NewsDataOutListItem(
    @SerializedName("unionId")
    val unionId: Long = 0,
    @SerializedName("description")
    val description: String = "",
    @SerializedName("createTime")
    val createTime: String = ""
) : BannerItem()
