/*
 * Binds one option row of an operate-data item so that the row's selected mark mirrors the
 * option's isDefault flag. A click toggles that flag; in single-select mode it first clears every
 * option's flag. The whole adapter is then refreshed.
 */
package com.selravia.outman.activity

import com.selravia.business_manager.databinding.MatterOptionItemBinding2
import com.selravia.outman.models.OperateDataObservableFiled
import com.github.nitrico.lastadapter.Holder
import com.github.nitrico.lastadapter.LastAdapter

class OptionItemBinder(
                                private val item: OperateDataObservableFiled,
                                private val lastAdapter : LastAdapter
) : (Holder<MatterOptionItemBinding2>) -> Unit {
    override fun invoke(option: Holder<MatterOptionItemBinding2>) = option.bindOptionItem()

    private fun Holder<MatterOptionItemBinding2>.bindOptionItem() {
        binding.item!!.also { opt ->
            binding.ivDefault.isSelected = opt.isDefault.get() ?: false
            binding.root.setOnClickListener(null)
            binding.root.setOnClickListener {
                if (item.isMultipleSelect.get() == true)
                    // The toggle reads the view's selected state rather than the flag itself.
                    opt.isDefault.set(!(binding.ivDefault.isSelected))

                else {
                    // Every option, including this one, is cleared first, so clicking the option
                    // that is already selected leaves none selected.
                    item.optionInList.forEach { it.isDefault.set(false) }
                    opt.isDefault.set(!(binding.ivDefault.isSelected))
                }
                // Rebinding every row makes each row's mark pick up the changed flags.
                lastAdapter.notifyDataSetChanged()
            }
        }
    }
}
