package com.selravia.outman.models

/**
 * Kinds of IndexTitle rows, by the extra view the row shows.
 */
enum class IndexTitleType(val type: Int) {
    NULL(0),
    StatusDes(666),
    ExpandAndCollapse(777),
    SerialNumberOrId(999)
}
