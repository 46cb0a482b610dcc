package com.selravia.outman.activity

/**
 * describe : 一条线
 */
data class TrendLine(val points: ArrayList<TrendPoint>, val color: Int)
