/*
 * A predicate that is true only for PSPReportTitle values, usable as an (Any) -> Boolean filter.
 */
package com.selravia.outman.activity

import com.selravia.outman.models.PSPReportTitle

object PspReportTitleFilter :(Any)->Boolean{
    override fun invoke(p1: Any): Boolean {
        return isPspReportTitle(p1)
    }

    private fun isPspReportTitle(it: Any) = it is PSPReportTitle
}
