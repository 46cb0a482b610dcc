package com.selravia.outman.models

import com.selravia.outman.models.enterprise.BannerItem
import com.google.gson.annotations.SerializedName

/**
 * A news item sent to the user to look at. It opens like a banner, with unionId as the news id;
 * lookId marks it looked at on the server.
 */
class AppTypeNewsOutItem(
    @SerializedName("lookId")
    val lookId: Long = 0,
    @SerializedName("unionId")
    val unionId: Long = 0,
    @SerializedName("isRead")
    val isRead: Boolean = false,
    @SerializedName("description")
    val description: String = "",
    @SerializedName("typeName")
    val typeName: String = "",
    @SerializedName("createTime")
    val createTime: String = ""
) : BannerItem()
