/*
 * Binds an input row: rlShape is selected when the item is red, and for items with isNa set, rbNa
 * becomes a toggle whose state is copied into isNaValue.
 */
package com.selravia.outman.activity

import com.selravia.business_manager.databinding.AcciRepInputBinding
import com.github.nitrico.lastadapter.Holder

object NaStateBinder : ((Holder<AcciRepInputBinding>) -> Unit){
  override fun invoke(it: Holder<AcciRepInputBinding>) {
    bindNaState(it)
  }
}

private fun bindNaState(holder: Holder<AcciRepInputBinding>) {
  // A holder bound without an item throws here.
  val input = holder.binding.item!!

  holder.binding.rlShape.isSelected = input.isRed
  if (input.isNa) {
    holder.binding.rbNa.run {
      isSelected = input.isNaValue
      setOnClickListener {
        isSelected = !isSelected
        input.isNaValue = holder.binding.rbNa.isSelected
      }
    }
  }
}
