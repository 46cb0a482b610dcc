package com.selravia.outman.activity

/**
 * EventBus event: the open report and dispose screens reload their detail (posted once an
 * evaluation is saved).
 */
class ReportRefreshEvent
