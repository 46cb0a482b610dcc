package com.selravia.outman.activity.view_model

import com.selravia.outman.models.RegionalReportHeaderModel
import com.selravia.outman.models.SevenDayTrendsModel

/**
 * loadType is fixed at creation. The three parts start null and are filled separately, so any may stay
 * null.
 */
class TrendDetail(val loadType: Int) {
    var header: RegionalReportHeaderModel? = null
    var trendModel: SevenDayTrendsModel? = null
    var listModel: SevenDayTrendsModel? = null
}
