/*
 * A predicate that is true only for IndexDividerItem values and works as an (Any) -> Boolean
 * filter.
 */
package com.selravia.outman.activity

import com.selravia.outman.models.IndexDividerItem

object IndexDividerItemFilter :(Any)->Boolean{
    override fun invoke(p1: Any) = isIndexDividerItem(p1)

    private fun isIndexDividerItem(it: Any) = it is IndexDividerItem
}
