package com.selravia.outman.models.enterprise

import com.google.gson.annotations.SerializedName

/**
 * Rich-text detail of a banner, notice or opinion: content is HTML.
 */
data class BannerDetail(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("content")
    val content: String = ""
)
