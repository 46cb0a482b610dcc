/*
 * Holds the JSON currentTime value as backTime, and @Keep keeps the class through code shrinking.
 */
package com.selravia.outman.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BackTime(
        @SerializedName("currentTime")
        var backTime: String
)
