package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * One page of work items.
 */
data class MyWorkItemList(
    @SerializedName("itemArray")
    val itemArray: List<WorkTaskItem> = emptyList()
)
