/*
 * A predicate that accepts only PSPReportTitle items whose type is 666; MATCH_TYPE_666 is a shared
 * instance.
 */
package com.selravia.outman.activity

import com.selravia.outman.models.PSPReportTitle

class ReportTypeMatcher : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean {
        return item is PSPReportTitle && item.type == 666
    }

    companion object {
        val MATCH_TYPE_666 = ReportTypeMatcher()
    }
}
