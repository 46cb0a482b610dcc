/*
 * Holds one editable option whose default flag and title are observable for data binding.
 */
package com.selravia.outman.models

import androidx.databinding.ObservableField
import java.io.Serializable

data class MatterOptionItem(
    var sn: String = "A",
    var type: Int = 0,
    var isDefault: ObservableField<Boolean> = ObservableField(false),
    var optionTitle: ObservableField<String> = ObservableField("")
) : Serializable {
    /**
     * Copies the values held when called, so later edits to the fields don't change the returned
     * item.
     */
    fun asOptionListItem(): OptionListItem {
        return OptionListItem(isDefault.get(), optionTitle.get())
    }
}
