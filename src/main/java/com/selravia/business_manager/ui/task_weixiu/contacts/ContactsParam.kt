package com.selravia.business_manager.ui.task_weixiu.contacts

import androidx.annotation.Keep
import com.selravia.business_manager.models.SelraviaPageInfo
import com.google.gson.annotations.SerializedName

/**
 * Body of the contacts searches: a name to look for, the shop type the people serve, and the area
 * (and brand) whose shops are listed.
 */
@Keep
class ContactsParam(
    @SerializedName("keyword")
    var keyword: String? = null,
    @SerializedName("shopType")
    var shopType: Int = 0,
    @SerializedName("areaId")
    var areaId: Long? = null,
    @SerializedName("brandId")
    var brandId: Long? = null
) : SelraviaPageInfo()
