/*
 * Holds one department plan entry parsed by Gson and maps its status code to a color.
 */
package com.selravia.outman.activity.dp_manager

import androidx.annotation.Keep
import com.selravia.business_manager.food_safty.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PlanListItem(
    @SerializedName("dptId")
    val dptId: Long = 0,
    @SerializedName("dptName")
    val dptName: String = "",
    val dptShortName: String = "",
    @SerializedName("status")
    val status: Int = 0
) : Serializable {
    /**
     * Returns a color resource id, not a color value; status 0 from the default, or any unlisted
     * code, falls back to blue_tab_select like status 1.
     */
    fun getBgColor(): Int {
        return when (status) {
            1 -> R.color.blue_tab_select
            2 -> R.color.orange_F07A14
            3 -> R.color.green_0aa70b
            4 -> R.color.progress_red
            else -> R.color.blue_tab_select
        }
    }
}
