/*
 * Mutable holder of index plan items, starting as an empty list.
 */
package com.selravia.outman.models

import java.util.ArrayList

data class PlanList(
    var planIndexList: ArrayList<IndexPlanItem> = ArrayList()
)
