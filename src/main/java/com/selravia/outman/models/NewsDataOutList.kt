/*
 * Gson-parsed reply carrying news rows; the list may be null.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class NewsDataOutList(
    @SerializedName("newsDataOutList")
    val newsDataOutList: List<NewsDataOutListItem>? = null
)
