/*
 * Carries two numbered component filters (id, option id, value) and one time-component range;
 * every field defaults to null, so callers can set any subset.
 */
package com.selravia.outman.activity.certification_manager

import androidx.annotation.Keep

@Keep
data class AdvanceSearch(
    var componentId1: Long? = null,
    var componentId2: Long? = null,
    var componentOptionId1: Long? = null,
    var componentOptionId2: Long? = null,
    var componentValue1: String? = null,
    var componentValue2: String? = null,
    var timeComponentBegin: String? = null,
    var timeComponentEnd: String? = null,
    var timeComponentId: Long? = null
)
