/*
 * Holds patrol plan counts for one form, parsed from JSON; every property is mutable, so callers
 * can change them later.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * formMainId, formSeriesId and rowType have no SerializedName, so Gson matches them by property
 * name; rowType starts at 1.
 */
data class PlanCountListItem(
    @SerializedName("formName")
    var formName: String = "",
    @SerializedName("noPatrolCount")
    var noPatrolCount: Int = 0,
    @SerializedName("arrangCount")
    var arrangCount: Int = 0,
    @SerializedName("completeCount")
    var completeCount: Int = 0,
    @SerializedName("patrolCount")
    var patrolCount: Int = 0,
    var formMainId: Long = 0,
    var formSeriesId: String = "",
    var rowType: Int = 1
)
