/*
 * One checkable option item; isChecked is observable, so bound views follow its state.
 */
package com.selravia.outman.models.acci_rep

import androidx.databinding.ObservableField

class AcciRepOption(
    val title: String?,
    val optionTitle: String?,
    val type: Int
) : ReportContentItem() {
    var isChecked = ObservableField(false)
}
