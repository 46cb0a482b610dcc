package com.selravia.business_manager.ui.task_weixiu

/** Type of a work item by its type code: task, report, notice. */
enum class WorkType(val type: Int, private val typeName: String) {
    TASK(1, "任务"),
    REPORT(2, "报告"),
    NOTICE(3, "通知");

    fun getTypeName(): String = typeName

    companion object {
        /** An unknown code counts as a task. */
        fun fromType(type: Int): WorkType = values().firstOrNull { it.type == type } ?: TASK
    }
}
