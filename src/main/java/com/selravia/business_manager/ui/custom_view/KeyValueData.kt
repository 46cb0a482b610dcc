/*
 * Serializable holder for a selected item, a list of Selectable items, and property references to
 * each item's Long key and String value; only data and valueProperty have getters.
 */
package com.selravia.business_manager.ui.custom_view

import com.selravia.business_manager.utils.Selectable
import java.io.Serializable
import kotlin.reflect.KProperty1

data class KeyValueData<T : Selectable>(
    private val currentSelected: T? = null,
    private val data: List<T>? = null,
    private val keyProperty: KProperty1<T, Long>? = null,
    private val valueProperty: KProperty1<T, String>? = null
) : Serializable {
    fun getData() = data

    fun getValueProperty() = valueProperty
}
