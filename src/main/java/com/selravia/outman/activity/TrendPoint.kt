/*
 * A chart Entry carrying one trend point's display texts and color, plus a mutable index starting
 * at 0.
 */
package com.selravia.outman.activity

import com.github.mikephil.charting.data.Entry

data class TrendPoint(
    val name: CharSequence,
    private val day: CharSequence,
    val shopNum: CharSequence?,
    val average:CharSequence,
    val ranks:CharSequence,
    val allRanks:CharSequence?,
    val color: Int
) : Entry() {
    var index = 0
}
