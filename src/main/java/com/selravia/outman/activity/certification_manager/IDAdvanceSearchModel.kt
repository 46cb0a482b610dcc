package com.selravia.outman.activity.certification_manager

import androidx.annotation.Keep
import com.selravia.business_manager.models.SelraviaPageInfo2

/**
 * Generated equals, hashCode and toString cover only these constructor properties, not anything
 * inherited from SelraviaPageInfo2.
 */
@Keep
data class IDAdvanceSearchModel(
    var advanceSearch: AdvanceSearch? = null,
    var certId: Long? = null,
    var certificateNumber: String? = null,
    var createBeginDate: String? = null,
    var createEndDate: String? = null,
    var createUserIds: String? = null,
    var dptIds: String? = null,
    var isInEffect: Boolean? = null,
    var isStopped: Boolean? = null,
    var type: Int? = null,
    var version: Int? = null
) : SelraviaPageInfo2()
