/*
 * Marks the audit row as non-conforming. Setting the delegate to false makes AuditResultProperty
 * store workResult 2, and both views' selected states are then read back from it, so exactly one
 * of them is highlighted.
 */
package com.selravia.outman.activity

import android.view.View
import com.selravia.business_manager.databinding.CheckBinding
import com.github.nitrico.lastadapter.Holder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NonConformClickListener(private val delegate: ReadWriteProperty<Any?, Boolean>,
                              private val property: KProperty<*>,
                              private val holder: Holder<CheckBinding>) : View.OnClickListener {
    override fun onClick(view: View?) {
        delegate.setValue(null, property, false)
        holder.binding.ivConforming.isSelected = delegate.getValue(null, property)
        holder.binding.tvNonConforming.isSelected = !delegate.getValue(null, property)
    }
}
