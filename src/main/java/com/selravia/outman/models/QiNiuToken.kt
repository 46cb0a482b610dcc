/*
 * Holds the scope, returnBody and deadline values that Gson maps from JSON fields of the same
 * names.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class QiNiuToken(
    @SerializedName("scope")
    val scope: String = "",
    @SerializedName("returnBody")
    val returnBody: String = "",
    @SerializedName("deadline")
    val deadline: Long = 0
)
