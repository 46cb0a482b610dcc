/*
 * Adapts a list of KindModel to cards whose width is half of what remains of the parent after
 * 60dp. Each card shows the model's index, name, numberRate() and wrongRate. It is drawn in the
 * done or the pending style from Styles, based on doneStatus(). Tapping a card opens
 * TableDetailActivity2 with the whole list, the tapped model's position and tableName.
 */
package com.selravia.business_manager.ui.table_rvr_dre

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.R
import com.selravia.business_manager.ui.custom_view.BaseListAdapter
import com.selravia.business_manager.utils.DensityUtils
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.textColor

class TableMainAdapter(val tableName: String) : BaseListAdapter<KindModel>() {
    private val logTag = "TableMainAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(com.selravia.business_manager.food_safty.R.layout.table_module_item, parent, false)
        val screenWidth = parent.width
        // For example, with a 1080px parent and 60dp equal to 180px, each card is (1080 - 180) / 2
        // = 450px wide.
        val itemWidth = (screenWidth - DensityUtils.dp2px(60f)) / 2
        view.layoutParams.width = itemWidth

        return TableViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TableViewHolder)
            // Only TableViewHolder instances are bound; any other holder type is left untouched.
            holder.bindData(mData[position])
    }

    inner class TableViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {

        fun bindData(model: KindModel) {
            // The position is computed by indexOf when the card is tapped, not when it is bound,
            // so it gives the model's first match in mData at that moment, or -1 if the model is
            // absent.
            mView.onClick {
                val intent = Intent(mView.context, TableDetailActivity2::class.java)
                intent.putParcelableArrayListExtra(TableDetailActivity2.KIND_MODEL_KEY, mData)
                intent.putExtra(TableDetailActivity2.INDEX_KEY, mData.indexOf(model))
                intent.putExtra(TableDetailActivity2.param_table_name, tableName)
                mView.context.startActivity(intent)
            }

            mView.findViewById<TextView>(R.id.tv_index).text = model.index
            mView.findViewById<TextView>(R.id.tv_module).text = model.name
            mView.findViewById<TextView>(R.id.tv_status).text = model.numberRate()
            mView.findViewById<TextView>(R.id.tv_progress).text = model.wrongRate
            val testIsFinished = model.doneStatus()
            // Both branches of setDoneStyle set every styled property, so a recycled holder never
            // keeps the previous item's look.
            setDoneStyle(testIsFinished)
        }

        /**
         * true gives finishIcon and doneTextColor; false gives processingIcon and
         * pendingTextColor, on the same four views.
         */
        fun setDoneStyle(done: Boolean) {
            if (done) {
                mView.findViewById<TextView>(R.id.tv_index).backgroundResource = finishIcon
                mView.findViewById<TextView>(R.id.tv_module).textColor = doneTextColor
                mView.findViewById<TextView>(R.id.tv_status).textColor = doneTextColor
                mView.findViewById<TextView>(R.id.tv_progress).textColor = doneTextColor

            } else {
                mView.findViewById<TextView>(R.id.tv_index).backgroundResource = processingIcon
                mView.findViewById<TextView>(R.id.tv_module).textColor = pendingTextColor
                mView.findViewById<TextView>(R.id.tv_status).textColor = pendingTextColor
                mView.findViewById<TextView>(R.id.tv_progress).textColor = pendingTextColor
            }

        }
    }


    /**
     * Held in the companion, so every holder shares one set of colour ints and drawable ids.
     */
    companion object Styles {
        val pendingTextColor = 0xFF8F909A.toInt()
        val doneTextColor = 0xFF202235.toInt()
        val finishIcon = com.selravia.business_manager.food_safty.R.drawable.icon_task_index_finish
        val processingIcon = com.selravia.business_manager.food_safty.R.drawable.icon_task_index_processing
    }
}
