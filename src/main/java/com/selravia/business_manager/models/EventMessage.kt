package com.selravia.business_manager.models

/**
 * EventBus message carrying one EventCode value.
 */
data class EventMessage(val code: Int)
