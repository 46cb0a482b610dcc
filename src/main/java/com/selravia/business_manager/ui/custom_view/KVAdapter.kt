package com.selravia.business_manager.ui.custom_view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.Selectable

import kotlinx.android.synthetic.main.item_key_value.view.*

import org.jetbrains.anko.imageResource
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.textColor

import kotlin.reflect.KProperty1

class KVAdapter<T : Selectable>(
    private val valueProperty: KProperty1<T, String>, val multiSelect: Boolean
) : BaseListAdapter<T>() {

    /**
     * Matches case-insensitively on the displayed value; an empty string keeps every item. reset()
     * must have taken the full list first, or this throws.
     */
    fun filter(str: String) {
        val temp = ArrayList<T>()
        for (d in mDatas) {
            if (valueProperty(d).contains(str, true)) {
                temp.add(d)
            }
        }
        //update data in adapter (setData keeps each item's selected flag)
        setData(temp, false)
    }

    /** Takes the current items as the full list that filter() searches. */
    fun reset() {
        mDatas = ArrayList(mData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_key_value, parent, false)
        if (multiSelect) view.iv.setImageResource(R.drawable.icon_multiselect_unselect)
        else view.iv.setImageResource(R.drawable.icon_single_check)
        return ViewHolder(view, valueProperty)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as KVAdapter<T>.ViewHolder).bindData(mData[position])
    }

    lateinit var mDatas: ArrayList<T>

    /**
     * When false, replaceItems clears the incoming items' selected flags, so a picker reopened on
     * the same item objects starts with nothing ticked. Taps toggle rows either way.
     */
    var checkable = true

    override fun replaceItems(pgData: List<T>, hasMore: Boolean) {
        if (!checkable) pgData.forEach { it.selected = false }
        super.replaceItems(pgData, hasMore)
    }

    inner class ViewHolder(
        private val mView: View, private val valueProperty: KProperty1<T, String>
    ) : RecyclerView.ViewHolder(mView) {
        fun bindData(model: T) {
            if (multiSelect) {
                mView.iv.visibility = View.VISIBLE
                if (model.selected) {
                    mView.iv.imageResource = R.drawable.icon_multiselect_selected
                } else {
                    mView.iv.imageResource = R.drawable.icon_multiselect_unselect
                }
            } else {
                if (model.selected) {
                    // The ARGB literals exceed Int range as Long, so toInt() keeps their bits as a
                    // colour Int.
                    mView.tv.textColor = 0xff22a2e4.toInt()
                    mView.iv.visibility = View.VISIBLE
                } else {
                    mView.tv.textColor = 0xff202235.toInt()
                    mView.iv.visibility = View.GONE
                }
            }
            mView.tv.text = valueProperty(model)
            // Rebinding replaces the listener, so it always acts on the row's current model.
            mView.onClick {
                // Single mode clears every item before toggling, so a tap always leaves exactly
                // the tapped item selected.
                if (!multiSelect) {
                    for (m in mData) {
                        m.selected = false
                    }
                }
                model.selected = !model.selected
                // Other rows may have changed state, so all rows are rebound.
                notifyDataSetChanged()
            }
        }
    }
}
