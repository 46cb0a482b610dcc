/*
 * Represents one node of a plan log as parsed from JSON, and turns its type, timestamp and
 * duration into display text using app string resources. Only constructor properties are written
 * to the Parcel, so isLast is not carried across.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.outman.models.stripTrailingZeros
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class PlanLogListItem(
    @SerializedName("nodeType")
    val nodeType: Int,
    @SerializedName("realName")
    val realName: String,
    @SerializedName("time")
    val time: Long,
    @SerializedName("timeConsuming")
    val timeConsuming: Int? = null,
    @SerializedName("userId")
    val userId: Long
) : Parcelable {
    var isLast: Boolean = false;

    /**
     * The value is in seconds: above 1800 it shows hours as a fraction, above 60 it shows whole
     * minutes by integer division (150 gives 2), and anything else shows as seconds.
     */
    fun formatTimeS(mss: Long): CharSequence {
        return when {
            mss > 30 * 60 ->
                (mss / 3600f).stripTrailingZeros("0.0").toString() + App.instance.getString(R.string.hour)
            mss > 60 ->
                "${mss / 60}${App.instance.getString(R.string.Minutes)}"
            else ->
                "$mss${App.instance.getString(R.string.Seconds)}"
        }
    }

    /**
     * Node types other than 1 to 4 give an empty string.
     */
    fun getNodeTypeStr(): CharSequence {
        return when (nodeType) {
            1 -> App.instance.getString(R.string.Check_in_shop)
            2 -> App.instance.getString(R.string.Checked_in_shop)
            3 -> App.instance.getString(R.string.Create_a_corrective)
            4 -> App.instance.getString(R.string.Check_report)
            else -> ""
        }
    }

    /**
     * A missing duration shows as two dashes.
     */
    fun getTimeConsumingStr(): CharSequence {
        return if (timeConsuming == null) "--"
        else formatTimeS(timeConsuming.toLong())
    }

    fun getTimeStr(): CharSequence {
        // Two-digit year, month and day, then two spaces, then hour and minute.
        return DateUtils2.getDateFromPattern(time, "yyMMdd  HH:mm")
    }
}
