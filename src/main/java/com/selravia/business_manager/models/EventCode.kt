/*
 * Named integer event codes; value() returns the same Int as the value property.
 */
package com.selravia.business_manager.models

enum class EventCode(val value: Int) {
    STOP_REPAIR(1);

    fun value(): Int = value
}
