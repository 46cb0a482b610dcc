/*
 * Keeps its own list of shown devices and one selected position. update either replaces the list
 * or appends to it, and a new list clears the highlight. A tap stores the row's position, redraws
 * every row and then tells the listener, so the highlight is tracked by index only and stays on
 * the same index when devices are appended.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.food_safty.R

/**
 * One level of the device tree as a grid of names; the tapped one is highlighted and reported to
 * the listener.
 */
class ChoseDevicesAdapter : RecyclerView.Adapter<ChoseDevicesAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(mView: View, model: TDeviceType, position: Int)
    }

    private val list = ArrayList<TDeviceType>()
    /**
     * -1 means no row is highlighted.
     */
    private var selectedPosition = -1
    private var listener: OnItemClickListener? = null

    /** Shows devices, after the ones shown so far when append is set; a new list drops the highlight. */
    fun update(devices: List<TDeviceType>?, append: Boolean) {
        if (!append) {
            list.clear()
            selectedPosition = -1
        }
        // Null devices add nothing; with append false the grid is still cleared and shows empty.
        devices?.let { list.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list rather than a copy, so later update calls change what the
     * caller holds.
     */
    fun getList(): List<TDeviceType> = list

    fun setOnItemClickLitener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chose_devices, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        val button = holder.itemView.findViewById<TextView>(com.selravia.business_manager.R.id.mBtn)
        button.text = model.name
        val context = holder.itemView.context
        if (position == selectedPosition) {
            button.setTextColor(ContextCompat.getColor(context, R.color.color_22a2e4))
            button.background = ContextCompat.getDrawable(context, R.drawable.rect_solid_blue_round_with_blue_background)
        } else {
            button.setTextColor(ContextCompat.getColor(context, R.color.color_202235_70))
            button.background = ContextCompat.getDrawable(context, R.drawable.rect_solid_gray_round)
        }
        button.setOnClickListener {
            // The position is read at tap time rather than bind time, so it matches the row after
            // inserts; NO_POSITION while the layout changes ignores the tap.
            val at = holder.adapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            selectedPosition = at
            // The whole set is redrawn so the row highlighted before goes back to grey.
            notifyDataSetChanged()
            // The listener gets the row view rather than the button, and it is called after the
            // new highlight is set.
            listener?.onItemClick(holder.itemView, list[at], at)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
