package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * Work items of one audit (or report) config, split by state: not submitted, waiting for audit
 * (or review) and audited.
 */
data class AuditConfigData(
    @SerializedName("noSubmitList")
    val noSubmitList: List<WorkTaskItem>? = null,
    @SerializedName("auditList")
    val auditList: List<WorkTaskItem>? = null,
    @SerializedName("auditedList")
    val auditedList: List<WorkTaskItem>? = null
)
