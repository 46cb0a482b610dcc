/*
 * Mutable plan submission body whose annotated fields map to JSON names. planDateMils has no
 * SerializedName, so Gson still writes it under its field name. formList, planDateMils and
 * remindTimeStamp default to null; the others default to zero or empty.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class AddFrontPlanSubmit(
        @SerializedName("planDateTime")
        var planDateTime: String = "",
        var planDateMils:Long?=null,
        @SerializedName("targetDptId")
        var targetDptId: Long? = 0,
        @SerializedName("formList")
        var formList: ArrayList<FormListItemSubmit>?=null,
        @SerializedName("id")
        var id: Long = 0,
        @SerializedName("exeId")
        var exeId: Long = 0,
        @SerializedName("relateDptId")
        var relateDptId: Long = 0,
        @SerializedName("planDate")
        var planDate: String = "",
        @SerializedName("remindTimeStamp")
        var remindTimeStamp: Long? = null
)
