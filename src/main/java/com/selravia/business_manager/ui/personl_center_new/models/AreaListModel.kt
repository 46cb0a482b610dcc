package com.selravia.business_manager.ui.personl_center_new.models

import androidx.annotation.Keep
import com.selravia.business_manager.ui.task_weixiu.contacts.ContactsResult
import com.google.gson.annotations.SerializedName

/**
 * All areas, for the area filters.
 */
@Keep
data class AreaListModel(
    @SerializedName("areaList")
    val areaList: List<ContactsResult.AreaItem>? = null
)
