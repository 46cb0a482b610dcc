/*
 * Shows device problems as buttons in a RecyclerView list, where one can be chosen at a time. Each
 * bind sets the button text and picks the blue or gray style from the model's mLocalSelect flag. A
 * click on an unselected item rewrites that flag on every model, redraws the whole list and then
 * notifies the listener. Selection state lives in the models themselves, so it survives rebinding
 * and view recycling.
 */
package com.selravia.business_manager.ui.task_weixiu

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.BaseListAdapter
import com.selravia.business_manager.utils.DensityUtils
import kotlinx.android.synthetic.main.item_chose_devices.view.*
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.textColorResource

class RepairProblemAdapter : BaseListAdapter<TDeviceProblem>() {

    /**
     * Width for three columns: the screen width minus 72dp, split in three. For example, a 1080px
     * screen at 3x density gives (1080 - 216) / 3 = 288px. It is computed once, when the adapter
     * is created.
     */
    private var itemWidth = (DensityUtils.getScreenWidth() - DensityUtils.dp2px(72f)) / 3

    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_chose_devices, parent, false)
        return ViewHolder(view)
    }

    /**
     * Only this class's own ViewHolder type is bound; any other holder is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                holder.bindData(mData[position], position)
            }
        }
    }

    fun setOnItemClickLitener(itemClickListener: OnItemClickListener) {
        onItemClickListener = itemClickListener
    }

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {

        val rootView = mView

        fun bindData(model: TDeviceProblem, position: Int) {
            // The click listener is set again on every bind, so it captures the model and position
            // of the current binding, not those of a recycled row.
            rootView.mBtn.onClick {
                // single selection: only the clicked item stays selected
                if (!model.mLocalSelect) {
                    // Clicking an already selected item does nothing. For example, with three
                    // items and a click on position 1, the flags become false, true, false.
                    for (i in 0..(mData.size - 1)) {
                        mData.get(i).mLocalSelect = position == i
                    }
                    // The whole list is redrawn because the previously selected item, at any
                    // position, must switch back to gray.
                    notifyDataSetChanged()
                    onItemClickListener?.onItemClick(rootView, model, position)
                }
            }
            rootView.mBtn.text = model.name
            Log.e("sangxiang", position.toString() + model.mLocalSelect.toString())
            // Both branches set both text colour and background, so a recycled view never keeps
            // the previous item's style.
            if (model.mLocalSelect) {
                rootView.mBtn.textColorResource = R.color.color_22a2e4
                rootView.mBtn.background =
                    ContextCompat.getDrawable(rootView.context, R.drawable.rect_solid_blue_round_with_blue_background)
            } else {
                rootView.mBtn.textColorResource = R.color.color_202235_70
                rootView.mBtn.background = ContextCompat.getDrawable(rootView.context, R.drawable.rect_solid_gray_round)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, model: TDeviceProblem, position: Int)
    }
}
