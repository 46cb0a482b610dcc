/*
 * Message center summary, one entry per module; the list may be null.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class MsgSummaryModel(
    @SerializedName("msgModuleList")
    val msgModuleList: List<MsgModuleListItem>? = null
)
