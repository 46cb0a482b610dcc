/*
 * Inflates one card per KindArray from mData, sized so two cards fit side by side, and binds each
 * card's index, name, colour title and N/A count. A kind counts as done or not through doneStatus,
 * and that one flag picks both the index background and the text colour, all taken from
 * TableMainAdapter so the look matches the score table. Tapping a card starts
 * SelectItemDetailActivity with the card's position and this adapter's tableName as extras.
 */
package com.selravia.business_manager.ui.table_xuanxiang

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.R
import com.selravia.business_manager.ui.custom_view.BaseListAdapter
import com.selravia.business_manager.ui.table_rvr_dre.TableMainAdapter
import com.selravia.business_manager.ui.table_xuanxiang.model.KindArray
import com.selravia.business_manager.utils.DensityUtils
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

/**
 * The kinds of an option table in two columns: index, name, picked option counts and N/A count.
 * A kind opens SelectItemDetailActivity on the table's saved file.
 */
class SelectItemMainAdapter(val tableName: String) : BaseListAdapter<KindArray>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(com.selravia.business_manager.food_safty.R.layout.table_module_item, parent, false)
        // Two columns share the width left after 60dp of spacing, as in the score table.
        view.layoutParams.width = (parent.width - DensityUtils.dp2px(60f)) / 2
        return KindViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever makes a KindViewHolder, so this check just narrows the type
        // for bindData.
        if (holder is KindViewHolder) holder.bindData(mData[position], position)
    }

    inner class KindViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {
        private val indexView = mView.findViewById<TextView>(R.id.tv_index)
        private val nameView = mView.findViewById<TextView>(R.id.tv_module)
        private val statusView = mView.findViewById<TextView>(R.id.tv_status)
        private val progressView = mView.findViewById<TextView>(R.id.tv_progress)

        fun bindData(model: KindArray, position: Int) {
            // The listener is set again on every bind, so a recycled card opens the kind it shows
            // now rather than the one it showed before.
            mView.setOnClickListener {
                val intent = Intent(mView.context, SelectItemDetailActivity::class.java)
                intent.putExtra("SelectItemDetailActivity_index", position)
                intent.putExtra("SelectItemDetailActivity_table_name", tableName)
                mView.context.startActivity(intent)
            }
            indexView.text = model.getIndex()
            nameView.text = model.getName()
            statusView.text = model.getColorTitle()
            // countNa runs before naNum is read, so the label shows a count taken at this bind.
            model.countNa()
            progressView.text = "N/A ${model.naNum}"
            // The one flag sets the index background and the name and progress colours together;
            // statusView keeps its own colour.
            val done = model.doneStatus()
            indexView.backgroundResource = if (done) TableMainAdapter.finishIcon else TableMainAdapter.processingIcon
            val color = if (done) TableMainAdapter.doneTextColor else TableMainAdapter.pendingTextColor
            nameView.textColor = color
            progressView.textColor = color
        }
    }
}
