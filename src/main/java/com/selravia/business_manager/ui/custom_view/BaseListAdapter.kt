package com.selravia.business_manager.ui.custom_view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter over mData. Subclasses either override the RecyclerView callbacks directly or the
 * load-more hooks (count, view type, create, bind), which by default show one row per item.
 * itemMap is a position -> (view type, index, item) table for subclasses that flatten rows.
 * Pages from RxLoadMoreLinearRecycleView arrive through PageDataSink.
 */
abstract class BaseListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PageDataSink<T> {

    val mData = ArrayList<T>()

    private val itemMap = linkedMapOf<Int, Triple<Int, Int, T?>>()

    /** True while the last page was full, so another page may follow. */
    var hasMore = false
        private set

    val dataList: List<T>
        get() = mData

    fun getItemMap(): MutableMap<Int, Triple<Int, Int, T?>> = itemMap

    fun getDataCount(): Int = mData.size

    /**
     * Replaces the items and redraws. The flag is the caller's hover-header choice; headers are
     * built by the subclasses that have them.
     */
    open fun setData(list: List<T>?, isHoverHeaderEnable: Boolean) {
        mData.clear()
        if (list != null) mData.addAll(list)
        notifyDataSetChanged()
    }

    override fun replaceItems(pgData: List<T>, hasMore: Boolean) {
        this.hasMore = hasMore
        setData(pgData, false)
    }

    override fun appendItems(pgData: List<T>, hasMore: Boolean) {
        this.hasMore = hasMore
        mData.addAll(pgData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = onLoadMoreCount()

    override fun getItemViewType(position: Int): Int = onLoadMoreItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateLoadMoreViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onLoadMoreBindViewHolder(holder, position)

    open fun onLoadMoreCount(): Int = mData.size

    open fun onLoadMoreItemViewType(position: Int): Int = 0

    open fun onCreateLoadMoreViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateItemViewHolder(parent, viewType)

    open fun onLoadMoreBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindItemViewHolder(holder, position)

    /** A subclass overrides this or one of the callbacks above it. */
    open fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        throw IllegalStateException("${javaClass.simpleName} creates no view holder for type $viewType")

    open fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        throw IllegalStateException("${javaClass.simpleName} binds no view holder at $position")
    }
}
