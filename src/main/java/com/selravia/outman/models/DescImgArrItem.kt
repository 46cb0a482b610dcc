/*
 * Serializable image entry pairing a URL with its id, parsed by Gson.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DescImgArrItem(
    @SerializedName("imgUrl")
    val imgUrl: String = "",
    @SerializedName("id")
    val id: Long = 0
) : Serializable
