/*
 * Wraps a LastAdapter around a RecyclerView and keeps the adapter's backing list in items, which
 * callers change only through the methods here. The constructor installs the layout manager and
 * binds the adapter, and registerType then maps item classes to layouts before data arrives.
 * Updates either compute a DiffUtil diff between items and the next list and dispatch it before
 * items is rewritten, or rewrite items and call a plain notify.
 */
package com.selravia.outman.adapter

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.StableId

class LastAdapterManager(
    rlv: RecyclerView,
    manager: LinearLayoutManager? = null,
    integer: Int? = null,
) {
    private val context: Context = rlv.context
    /**
     * Shared with the adapter as its data list, so any change made to it directly needs a notify
     * call afterwards.
     */
    val items = ArrayList<Any>()
    private val adapter: LastAdapter

    init {
        // Falls back to a vertical LinearLayoutManager when none is given.
        rlv.layoutManager = manager ?: LinearLayoutManager(context)
        // integer is handed to LastAdapter as its binding variable id, and 9 is used when it is
        // null.
        adapter = LastAdapter(items, integer ?: 9).into(rlv)
    }

    /**
     * Returns this so several mappings can be chained; each class needs a mapping before items of
     * that class are shown.
     */
    fun <T : Any, B : ViewDataBinding> registerType(clazz: Class<T>, type: AbsType<B>): LastAdapterManager {
        adapter.map(clazz, type)
        return this
    }

    /**
     * Matches items between oldList and newList with predicate and sends the resulting inserts,
     * removals, moves and changes to adapter.
     */
    private fun <T> dispatchDiff(
        adapter: RecyclerView.Adapter<*>,
        oldList: List<T>,
        newList: List<T>,
        predicate: (item1: T, item2: T) -> Boolean,
    ) {
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldList.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return predicate(oldList[oldItemPosition], newList[newItemPosition])
            }

            // Always false, so every item matched by predicate is reported as changed and rebound.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return false
            }

            // Because contents never match, this returns the new item, which the adapter receives
            // as the payload for a partial rebind.
            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val newItem = newList[newItemPosition]
                return if (!areContentsTheSame(oldItemPosition, newItemPosition)) {
                    // 这里的返回值将作为局部刷新时的payload参数值
                    return newItem
                } else {
                    super.getChangePayload(oldItemPosition, newItemPosition)
                }
            }
        }).dispatchUpdatesTo(adapter)
    }

    /**
     * Appends list to items; with no predicate, StableId items match by stableId and all others by
     * equals. Example: items [A, B] and list [C] diff [A, B] against [A, B, C], which gives one
     * insert at position 2.
     */
    fun notifyAddDataChange(list: List<Any>, predicate: ((item1: Any, item2: Any) -> Boolean)? = null) {
        if (predicate != null) dispatchDiff(adapter, items, items + list, predicate) else {
            // The diff runs before items is changed because the callback reads items as the old
            // list; the new list is the old one with the added items after it.
            dispatchDiff(adapter, items, items + list) { most, least ->
                if (most is StableId && least is StableId) {
                    most.stableId == least.stableId
                } else {
                    most == least
                }
            }
        }
        items.addAll(list)
    }

    fun notifyChanged() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Replaces all of items with list after dispatching the diff from the current items to list,
     * using the same default matching as notifyAddDataChange.
     */
    fun notifyDataChange(list: List<Any>, predicate: ((item1: Any, item2: Any) -> Boolean)? = null) {
        if (predicate != null) dispatchDiff(adapter, items, list, predicate) else {
            dispatchDiff(adapter, items, list) { more, least ->
                if (more is StableId && least is StableId) {
                    more.stableId == least.stableId
                } else {
                    more == least
                }
            }
        }
        items.clear()
        items.addAll(list)
    }

    /**
     * Skips the diff and redraws everything, so no item animations run.
     */
    fun replaceData(list: List<Any>) {
        items.clear()
        items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    fun notifyItemChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }

    /**
     * Puts payload in place of the item at position and also passes it as the change payload;
     * position must be within items or removeAt throws.
     */
    fun updateItem(position: Int, payload: Any) {
        items.removeAt(position)
        items.add(position, payload)
        adapter.notifyItemChanged(position, payload)
    }
}
