// LastAdapter stand-in (com.github.nitrico.lastadapter, not served): a small replacement written from the app's callers; the item types: layout, binding variable and callbacks.
package com.github.nitrico.lastadapter

import androidx.databinding.ViewDataBinding

abstract class AbsType<B : ViewDataBinding>(val layout: Int, val variable: Int? = null)

open class Type<B : ViewDataBinding>(layout: Int, variable: Int? = null) : AbsType<B>(layout, variable) {
    var onCreate: ((Holder<B>) -> Unit)? = null
        private set
    var onBind: ((Holder<B>) -> Unit)? = null
        private set
    var onClick: ((Holder<B>) -> Unit)? = null
        private set

    fun onCreate(action: (Holder<B>) -> Unit) = apply { onCreate = action }
    fun onBind(action: (Holder<B>) -> Unit) = apply { onBind = action }
    fun onClick(action: (Holder<B>) -> Unit) = apply { onClick = action }
}

abstract class ItemType<B : ViewDataBinding>(layout: Int, variable: Int? = null) : AbsType<B>(layout, variable) {
    open fun onCreate(holder: Holder<B>) {}
    open fun onBind(holder: Holder<B>) {}
}
