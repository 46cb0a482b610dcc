package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * One audit config of the home audit card: how many of its items wait for audit, how many are
 * audited, and the audit deadline.
 */
data class AuditListDataItem(
    @SerializedName("workConfigId")
    val workConfigId: Long = 0,
    @SerializedName("workName")
    val workName: String = "",
    @SerializedName("noAuditCount")
    val noAuditCount: Int = 0,
    @SerializedName("auditCount")
    val auditCount: Int = 0,
    @SerializedName("auditEndTime")
    val auditEndTime: String = ""
)
