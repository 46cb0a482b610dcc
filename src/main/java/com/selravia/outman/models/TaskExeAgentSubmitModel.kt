/*
 * Gson-serialized record id plus the delegated agent's user id and name.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class TaskExeAgentSubmitModel(

        @SerializedName("agentUserId")
        var agentUserId: Long = 0L,

        @SerializedName("agentUserName")
        var agentUserName: String = "",

        @SerializedName("id")
        var id: Long = 0L
)
