package com.selravia.outman.models.enterprise

import com.google.gson.annotations.SerializedName

/**
 * A banner of the enterprise tab. Notices and opinions share its shape, so they extend it and open
 * the same web page. contentType 1 means url is the page itself; otherwise a detail page is built.
 */
open class BannerItem(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("url")
    var url: String = "",
    @SerializedName("contentType")
    val contentType: Int = 0,
    @SerializedName("imgUrl")
    val imgUrl: String = ""
)
