package com.selravia.outman.activity.task_statistics

/**
 * Position of a statistics row, which picks its background: FIRST the table top, LAST the bottom.
 */
enum class RowType(val type: Int) {
    FIRST(1),
    LAST(2)
}
