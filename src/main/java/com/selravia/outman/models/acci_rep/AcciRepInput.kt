/*
 * Holds the state of one text input item, with its value in an ObservableField so bound views see
 * changes.
 */
package com.selravia.outman.models.acci_rep

import androidx.databinding.ObservableField

/**
 * Generated equals and hashCode compare only inputType.
 */
data class AcciRepInput(
    var inputType: Int
) : ReportContentItem() {
    var defaultValue: ObservableField<String> = ObservableField()
    var prompt: String? = ""
    var validationExpression: String = ""
    var textType: Int = 0
    var isValidationStatistics: Boolean = false
    var isNa: Boolean = false
    var isNaValue: Boolean = false

    var isRed: Boolean = false

}
