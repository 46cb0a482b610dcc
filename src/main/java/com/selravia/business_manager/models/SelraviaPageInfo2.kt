package com.selravia.business_manager.models

import androidx.annotation.Keep

@Keep
open class SelraviaPageInfo2{
    /**
     * Same defaults as SelraviaPageInfo: 30 per page, starting at page 1.
     */
    var pageSize = 30
    var pageNumber = 1
}
