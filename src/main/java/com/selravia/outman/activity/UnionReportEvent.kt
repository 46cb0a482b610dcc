package com.selravia.outman.activity

/**
 * EventBus event: a common form linked to another record (unionType 2) was saved as report reportId.
 */
class UnionReportEvent(val unionId: Long, val reportId: Long)
