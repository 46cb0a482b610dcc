/*
 * Holds a department's id and name for Gson parsing and Java serialization, defaulting to 0L and
 * empty.
 */
package com.selravia.outman.activity.dp_manager

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class DpManagerItem(@SerializedName("dptId") val dptId: Long = 0L,
                         @SerializedName("dptName") val dptName: String = "",
                         ) : Serializable
