package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * A certificate's versions, the current one first.
 */
data class UserCertHistoryVoList(
    @SerializedName("historyVoList")
    val historyVoList: List<HistoryVoListItem>? = null
)
