package com.selravia.outman.enmu

/**
 * Work item type as the server sends it in workType: 1 task (checked by an auditor), 2 report
 * (read by a reviewer), 3 notice.
 */
enum class WorkTypeEnum(val value: Int) {
    WorkTypeTask(1),
    WorkTypeReport(2),
    WorkTypeNotice(3)
}
