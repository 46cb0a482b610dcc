/*
 * A Boolean delegate that writes the audit outcome into the shared model on every assignment: true
 * stores workResult 1 and false stores 2. The initial value writes nothing, so callers must set
 * workResult themselves.
 */
package com.selravia.outman.activity

import com.selravia.outman.models.AuditSubmitModel
import kotlin.jvm.internal.Ref
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class AuditResultProperty(private val capturedValue: Any?, initialValue: Boolean, private val ref: Ref.ObjectRef<AuditSubmitModel>)
    : ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        ref.element.workResult = if (newValue) 1 else 2
    }
}
