package com.selravia.outman.activity

/**
 * EventBus event: lists that show tasks or reports reload when it is posted (after a submit).
 */
class RefreshEvent
