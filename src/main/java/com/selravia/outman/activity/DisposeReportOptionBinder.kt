/*
 * Copies an option's checked state into the selection views of a list row, as a row-binding
 * function for LastAdapter holders. Options of type 3 drive the single-choice views, and every
 * other type drives the multiple-choice views.
 */
package com.selravia.outman.activity

import com.selravia.business_manager.databinding.AcciRepOptionBaseBinding
import com.github.nitrico.lastadapter.Holder

internal object DisposeReportOptionBinder : (Holder<AcciRepOptionBaseBinding>) -> Unit {

    override fun invoke(holder: Holder<AcciRepOptionBaseBinding>) {
        bindOptionItem(holder)
    }

    fun bindOptionItem(holder: Holder<AcciRepOptionBaseBinding>) {
        // The binding's item must already be set, because a null item throws here.
        val option = holder.binding.item!!
        if (option.type == 3) {
            // A null checked value counts as unchecked.
            holder.binding.ivDanSelect.isSelected = option.isChecked.get() ?: false
            holder.binding.cbDanxuan.isSelected = option.isChecked.get() ?: false
        } else {
            holder.binding.ivDuoSelect.isSelected = option.isChecked.get() ?: false
            holder.binding.cbDuoxuan.isSelected = option.isChecked.get() ?: false
            holder.binding.rlDuoxuan.isSelected = option.isChecked.get() ?: false
        }
    }
}
