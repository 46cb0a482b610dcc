/*
 * Binder for the add row. It attaches an AddOperateItemListener built from the activity's
 * currently selected item, and every listener it creates shares one nextId counter.
 */
package com.selravia.outman.activity

import com.selravia.business_manager.databinding.AbstractTextBinding
import com.github.nitrico.lastadapter.Holder
import kotlin.jvm.internal.Ref

class BindAddButton(val activity: TaskProcessActivity,
                    val toastActivity: TaskProcessActivity,
                    val nextId: Ref.LongRef) : (Holder<AbstractTextBinding>) -> Unit {
    override fun invoke(holder: Holder<AbstractTextBinding>) {
        bindAddButton(holder)
    }

    fun bindAddButton(holder: Holder<AbstractTextBinding>) {
        //实时行动项Bind
        {
            // When no item is selected, this block sets no listener at all.
            activity.selectedItem?.let {
                AddOperateItemListener(it, this, holder).let { addListener ->
                    holder.binding.contentText.setOnClickListener(null)
                    holder.binding.contentText.setOnClickListener(addListener)
                }
            }
        }()
    }
}
