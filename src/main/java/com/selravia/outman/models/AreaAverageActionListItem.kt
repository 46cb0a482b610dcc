package com.selravia.outman.models

import android.graphics.PorterDuffColorFilter
import android.widget.RelativeLayout
import com.selravia.outman.view.easytable.TableCell
import com.github.mikephil.charting.data.LineDataSet

class ActionListItem {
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
