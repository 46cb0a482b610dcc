package com.selravia.business_manager.ui.filter

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Deep copies of filter models, so a reset can go back to the values the filter opened with.
 */
object FilterModelCopier {
    fun copy(model: BaseFilterModel): BaseFilterModel {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(model) }
        return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() as BaseFilterModel }
    }
}
