package com.selravia.outman.enmu

/**
 * Work item status as the server sends it in workStatus: 1 to submit, 2 submitted, 3 submit
 * overtime, 4 reviewed (or audited), 5 review overtime.
 */
enum class WorkStatusEnum(val value: Int) {
    WorkStatusUndo(1),
    WorkStatusSubmit(2),
    WorkStatusSubTimeout(3),
    WorkStatusReviewed(4),
    WorkStatusReviewTimeout(5)
}
