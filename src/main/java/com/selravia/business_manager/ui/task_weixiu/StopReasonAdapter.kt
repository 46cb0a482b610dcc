/*
 * Lists stop reasons as selectable rows followed by one free-text description row. onLoadMoreCount
 * fills the base class's item map with a row per reason and a trailing description entry. View
 * type lookup and binding then read rows from that map by position. Tapping a reason row flips its
 * selected flag and redraws the list, and getData and getInputText let the caller collect the
 * selected reasons and the typed description.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.BaseListAdapter

class StopReasonAdapter : BaseListAdapter<StopReasonModel>() {

    fun getData(): List<StopReasonModel> {
        // Returns a new list in dataList order, which is empty if nothing is selected.
        return dataList.filter {
            it.selected
        }
    }


    /**
     * Set only when the description row's holder is created. Before that, getInputText returns
     * an empty string because the property is not yet initialized.
     */
    lateinit var mEditViewHolder: StopDescViewHolder

    override fun onCreateLoadMoreViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val layoutInflater =
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutInflater.inflate(R.layout.item_key_value_plus_plus, parent, false)
            // Flips the tapped model's flag, clears the flag on whatever model is held in
            // selectedModel and stores that same model again, then redraws every row so each icon
            // matches its flag.
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    val model = view.tag as StopReasonModel
                    model.selected = !model.selected
                    selectedModel?.let {
                        it.selected = false
                        setSelectedModel(it)
                    }
                    notifyDataSetChanged()
                }

            })
            return StopReasonViewHolder(view)
        } else {
            val layoutInflater =
                parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutInflater.inflate(R.layout.layout_stop_desc, parent, false)
            val editViewHolder = StopDescViewHolder(view)
            // Kept so getInputText can read the EditText later; if the holder is created again,
            // the newest one replaces it.
            mEditViewHolder = editViewHolder
            return editViewHolder
        }
    }

    override fun onLoadMoreBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StopReasonViewHolder) {
            // Only reason rows are bound; the description row has no model and keeps the text the
            // user typed.
            val model = getItemMap()[position]!!.third!!
            holder.bind(model)
        }
    }

    override fun onLoadMoreCount(): Int {
        getItemMap().clear()
        var index = 0
        var childIndex = 0
        dataList.forEach {
            // Example: three reasons map to positions 0-2 as type 1, the description goes to
            // position 3 as type 2, and 4 is returned. An empty list still yields the single
            // description row.
            getItemMap()[index] = Triple(1, childIndex, it)
            childIndex++
            index++
        }

        getItemMap()[index] = Triple(2, 0, null)
        index++

        return index
    }

    override fun onLoadMoreItemViewType(position: Int): Int {
        // The !! requires onLoadMoreCount to have mapped this position first.
        return getItemMap()[position]!!.first
    }

    inner class StopReasonViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {

        private val rootView = mView
        private val tvTitle: TextView = mView.findViewById(com.selravia.business_manager.R.id.kvpp_tv_title)
        private val selectIcon: ImageView = mView.findViewById(com.selravia.business_manager.R.id.kvpp_iv_select_icon)

        fun bind(model: StopReasonModel) {
            tvTitle.text = model.reasonName
            if (model.selected) {
                selectIcon.setImageResource(R.drawable.icon_multi_select_checked)
            } else {
                selectIcon.setImageResource(R.drawable.icon_multi_select_uncheck)
            }
            // The click listener reads this tag to know which reason was tapped.
            rootView.tag = model
        }
    }

    inner class StopDescViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {

        private val rootView = mView
        private val etInputContent: EditText = mView.findViewById(com.selravia.business_manager.R.id.et_inputview)


        fun getInputContent(): String {
            return etInputContent.text.toString()
        }
    }


    fun getInputText(): String {
        if (!::mEditViewHolder.isInitialized) {
            return ""
        }
        return mEditViewHolder.getInputContent()
    }

    private var selectedModel: StopReasonModel? = null
    fun getSelectedModel(): StopReasonModel? {
        return selectedModel
    }

    fun setSelectedModel(model: StopReasonModel) {
        selectedModel = model
    }


}
