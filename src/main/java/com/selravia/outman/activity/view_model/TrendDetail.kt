package com.selravia.outman.activity.view_model

import com.selravia.outman.models.RegionalReportHeaderModel
import com.selravia.outman.models.SevenDayTrendsModel

/**
 * type is fixed at creation. The three parts start null and are filled separately, so any may stay
 * null.
 */
class TrendDetail(val type: Int) {
    var header: RegionalReportHeaderModel? = null
    var currentTrend: SevenDayTrendsModel? = null
    var compareTrend: SevenDayTrendsModel? = null
}
