package com.selravia.business_manager.ui.custom_view

/**
 * One month cell of MonthYearScrollView; only enabled cells can be picked.
 */
data class MonthYearModel(
    val year: Int,
    val month: Int,
    var isEnabled: Boolean,
    var isSelected: Boolean = false
) {
    /** The month as "yyyy-MM", e.g. "2024-03", the form the patrol, plan and calendar screens use. */
    val date: String
        get() = String.format("%d-%02d", year, month)

    /** The month as "yyyyMM", e.g. "202403", the form the repair screens and serverYearMonth use. */
    val yearMonth: String
        get() = String.format("%d%02d", year, month)
}
