/*
 * Holds a list of Option records as one object.
 */
package com.selravia.outman.activity.certification_manager

import androidx.annotation.Keep

@Keep
data class OptionListModel(val optionList: List<Option>)
