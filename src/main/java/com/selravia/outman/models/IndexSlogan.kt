package com.selravia.outman.models

/**
 * contentList may be null, so callers handle null as well as empty.
 */
data class IndexSlogan(
    val contentList: List<ContentListItem>?,
    val content:String = ""
)
