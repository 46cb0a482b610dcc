/*
 * Names one chance with its id and a flag for whether it has been sent, parcelable so it can
 * travel in a Bundle.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class WarningProblem(
    @SerializedName("chanceName")
    val chanceName: String = "",
    @SerializedName("chanceID")
    val chanceID: Long = 0,
    @SerializedName("isSend")
    val isSend:Boolean = false
) : Parcelable
