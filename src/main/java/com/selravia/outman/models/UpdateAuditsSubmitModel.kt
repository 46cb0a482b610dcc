package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * Changes the auditor of a work item to the picked user.
 */
data class UpdateAuditsSubmitModel(
    @SerializedName("auditUserId")
    val auditUserId: Long,
    @SerializedName("auditDptId")
    val auditDptId: Long,
    @SerializedName("auditUserName")
    val auditUserName: String,
    @SerializedName("auditDptName")
    val auditDptName: String,
    @SerializedName("id")
    val id: Long
)
