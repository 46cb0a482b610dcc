package com.selravia.business_manager.ui.custom_view

/**
 * One month cell of MonthYearScrollView; only enabled cells can be picked.
 */
data class MonthYearModel(
    val year: Int,
    val month: Int,
    var isEnabled: Boolean,
    var isSelected: Boolean = false
)
