/*
 * Pairs a fixed item id and name with an observable value, so data-bound views follow edits to it.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import androidx.databinding.ObservableField
import com.google.gson.annotations.SerializedName

data class RuleModelObserve(@SerializedName("itemID") val itemID: Long, @SerializedName("name") val name: String, @SerializedName("value") var value: ObservableField<String>)
