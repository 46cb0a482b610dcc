package com.selravia.business_manager.ui.table_rvr_dre

/**
 * An addition field on the report page: its label and the value the input field edits.
 */
class ObservableRuleItem(
    val itemID: Long,
    val itemName: String,
    val observableValue: androidx.databinding.ObservableField<String>
)
