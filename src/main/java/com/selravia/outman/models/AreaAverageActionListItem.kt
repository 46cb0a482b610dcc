package com.selravia.outman.models

import android.graphics.PorterDuffColorFilter
import android.widget.RelativeLayout
import com.selravia.outman.view.easytable.TableCell
import com.github.mikephil.charting.data.LineDataSet
import com.google.gson.annotations.SerializedName

/**
 * One row of the regional report: an area, a staff member or a shop with its average. The
 * transient fields are the row's on-screen state (rank, bar, picked colour, chart line, table).
 */
class AreaAverageActionListItem(
    @SerializedName("areaId")
    val areaId: Long? = null,
    @SerializedName("areaName")
    val areaName: String? = null,
    @SerializedName("userId")
    val userId: Long? = null,
    @SerializedName("userName")
    val userName: String? = null,
    @SerializedName("shopId")
    val shopId: Long? = null,
    @SerializedName("shopName")
    val shopName: String? = null
) {
    @Transient
    @JvmField
    val cells :ArrayList<TableCell> = arrayListOf()
    var average: Float = 0.0F
    @Transient
    @JvmField
    var rankNUm: Int = 1
    var isChoose: Boolean = false
    val score
        get() = average.stripTrailingZeros()
    /** The row's name: area, else shop, else staff member. */
    val name: String
        get() = areaName ?: shopName ?: userName ?: ""
    @Transient
    @JvmField
    var color: Int? = null
    @Transient
    @JvmField
    var layoutParam: RelativeLayout.LayoutParams? = null
    @Transient
    @JvmField
    var colorFilter: PorterDuffColorFilter? = null
    @Transient
    @JvmField
    var set : LineDataSet? = null
    @Transient
    @JvmField
    var isCheckDetail: Boolean = false
}
