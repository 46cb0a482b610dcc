// LastAdapter stand-in (com.github.nitrico.lastadapter, not served): a small replacement written from the app's callers; a RecyclerView adapter that inflates each item's bound layout and sets the item as its binding variable.
package com.github.nitrico.lastadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * MPAndroidChart is not involved here. Unlike LastAdapter, which registers a callback on an
 * ObservableList once attached to a RecyclerView and notifies itself of changes, this stub never
 * listens to its list, so callers must call the notify methods themselves.
 */
class LastAdapter(private var list: List<Any>, private val variable: Int? = null, stableIds: Boolean = false) :
    RecyclerView.Adapter<Holder<ViewDataBinding>>() {

    // Types by the exact class of the item.
    private val map = mutableMapOf<Class<*>, AbsType<*>>()

    init {
        setHasStableIds(stableIds)
    }

    fun <T : Any> map(clazz: Class<T>, type: AbsType<*>) = apply { map[clazz] = type }

    inline fun <reified T : Any> map(type: AbsType<*>) = map(T::class.java, type)

    inline fun <reified T : Any, B : ViewDataBinding> map(layout: Int, variable: Int? = null, noinline f: (Type<B>.() -> Unit)? = null) =
        map(T::class.java, Type<B>(layout, variable).apply { f?.invoke(this) })

    fun into(recyclerView: RecyclerView) = apply { recyclerView.adapter = this }

    // The customised copy the app used swaps the backing list; callers notify afterwards.
    fun setData(list: List<Any>) {
        this.list = list
    }

    // Drops the current list before setData hands in the next one.
    fun clear() {
        list = emptyList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return Holder(binding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder<ViewDataBinding>, position: Int) {
        val type = getType(position)
        holder.binding.setVariable(type.variable ?: variable ?: throw IllegalStateException("No variable specified for type ${type.javaClass.simpleName}"), list[position])
        holder.binding.executePendingBindings()
        if (!holder.created) notifyCreate(holder, type as AbsType<ViewDataBinding>)
        notifyBind(holder, type as AbsType<ViewDataBinding>)
    }

    override fun getItemId(position: Int): Long {
        if (!hasStableIds()) return super.getItemId(position)
        val item = list[position]
        if (item is StableId) return item.stableId
        throw IllegalStateException("${item.javaClass.simpleName} must implement StableId interface.")
    }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = getType(position).layout

    /**
     * Looks up only the item's exact class, whereas LastAdapter first asks its TypeHandler when
     * one is set.
     */
    private fun getType(position: Int) =
        map[list[position].javaClass] ?: throw RuntimeException("Invalid object at position $position: ${list[position].javaClass}")

    private fun notifyCreate(holder: Holder<ViewDataBinding>, type: AbsType<ViewDataBinding>) {
        when (type) {
            is Type -> {
                setClickListeners(holder, type)
                type.onCreate?.invoke(holder)
            }
            is ItemType -> type.onCreate(holder)
        }
        holder.created = true
    }

    private fun notifyBind(holder: Holder<ViewDataBinding>, type: AbsType<ViewDataBinding>) {
        when (type) {
            is Type -> type.onBind?.invoke(holder)
            is ItemType -> type.onBind(holder)
        }
    }

    private fun setClickListeners(holder: Holder<ViewDataBinding>, type: Type<ViewDataBinding>) {
        val onClick = type.onClick
        if (onClick != null) holder.itemView.setOnClickListener { onClick(holder) }
    }
}
