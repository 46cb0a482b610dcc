package com.selravia.business_manager.ui.table_ability

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The sub-form a sub-list question is answered with, as kinds of questions.
 */
@Keep
data class SubListObject(
    @SerializedName("subFormKindArray")
    var subFormKindArray: ArrayList<SubFormKindModel> = ArrayList()
) : Serializable
