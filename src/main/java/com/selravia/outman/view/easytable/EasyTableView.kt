/*
 * Shows a grid table: init inflates a layout holding the RecyclerView rlv_table, initTable
 * attaches a GridLayoutManager and a LastAdapter built over the cells list, and setData refills
 * that list and notifies the adapter. If setData runs before initTable there is no adapter to
 * notify, but the rows still appear, because initTable later wraps that same list.
 */
package com.selravia.outman.view.easytable

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.selravia.business_manager.food_safty.R as SafetyR
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import kotlinx.android.synthetic.main.easy_table_view.view.*

class EasyTableView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {
    // The single list the adapter is built on; it is only mutated in place, never reassigned, so
    // the adapter keeps seeing current data.
    private val cells = arrayListOf<Any>()
    private var adapter: LastAdapter? = null
    private var mContext: Context = context!!

    init {
        inflate(context, SafetyR.layout.easy_table_view, this)
    }

    // Sets up the grid only once; an adapter already attached to the list is reused
    fun initTable(column: Int) {
        // Reading the adapter back from the RecyclerView makes repeat calls skip setup, so a later
        // call with a different column count does not change the grid.
        adapter = rlv_table.adapter as? LastAdapter
        if (adapter == null) {
            rlv_table.layoutManager = GridLayoutManager(mContext, column)
            rlv_table.itemAnimator = DefaultItemAnimator()
            adapter = LastAdapter(cells, 9).map<TableCell>(Type<ViewDataBinding>(SafetyR.layout.easy_table_cell))
            adapter?.into(rlv_table)
        }
    }

    fun setData(cells: List<TableCell>) {
        // Clear-then-addAll keeps the list instance the adapter holds; assigning a new list would
        // leave the adapter showing stale rows.
        this.cells.clear()
        this.cells.addAll(cells)
        adapter?.notifyDataSetChanged()
    }
}
