/*
 * Serializable chance entry; since every parameter has a default, Gson keeps those defaults for
 * missing keys.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChanceArrayItem(
        @SerializedName("chanceID")
        val chanceID : Long         = 0L,
        @SerializedName("chanceName")
        val chanceName: String       = "") : Serializable
