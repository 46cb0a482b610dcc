/*
 * Gson-serialized submission of an item id, its operate-item type and its operator entries.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class TaskExeSubmitModel(

        @SerializedName("id")
        var id: Long = 0L,

        @SerializedName("operateItemType")
        var operateItemType: String = "",

        @SerializedName("operatorDataList")
        var operatorDataList: List<OperatorSubmitItem>
)
