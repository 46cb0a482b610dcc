/*
 * Pairs one plan detail ID with today's finished count, which is held as a string.
 */
package com.selravia.outman.models

data class SavePlanItem(
    var planDetailId: Long,
    var todayFinishNum: String
)
