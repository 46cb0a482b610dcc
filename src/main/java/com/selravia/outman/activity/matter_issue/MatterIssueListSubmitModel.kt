package com.selravia.outman.activity.matter_issue

import androidx.annotation.Keep
import com.selravia.business_manager.models.SelraviaPageInfo2
import java.io.Serializable

/**
 * Filter for the matter issue list. Paging fields come from SelraviaPageInfo2.
 */
@Keep
data class MatterIssueListSubmitModel(
    var day: String? = null,
    var month: String? = null,
    var status: Int? = null,
    var workType: Int? = null
) : SelraviaPageInfo2(), Serializable
