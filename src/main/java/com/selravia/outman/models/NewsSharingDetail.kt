package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * Share card of a news page: whether it may be shared, and the link, title, text and picture.
 */
data class NewsSharingDetail(
    @SerializedName("canShare")
    val canShare: Boolean = false,
    @SerializedName("url")
    val url: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("imgUrl")
    val imgUrl: String? = null
)
