// LastAdapter stand-in (com.github.nitrico.lastadapter, not served): a small replacement written from the app's callers; the view holder of one bound item.
package com.github.nitrico.lastadapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
    internal var created = false
}
