/*
 * Shows a selectable list of KVPPModel items in a RecyclerView, each row with a select icon, a
 * title, an optional subtitle and an optional head picture. Clicking a row toggles its selection.
 * In single-select mode every other item is cleared first, while in multi-select mode items toggle
 * independently. toggleSelectAll flips all items together and returns the new state.
 */
package com.selravia.business_manager.ui.custom_view

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.Selectable
import com.selravia.business_manager.utils.loadImageOrName
import org.jetbrains.anko.find
import org.jetbrains.anko.imageResource

/**
 * itemLayoutId must point to a layout that contains the kvpp_ view ids the holder looks up.
 */
class KvppSelectAdapter<T : Selectable> constructor(private val multiSelect: Boolean, private val itemLayoutId: Int) :
        BaseListAdapter<T>() {

    /**
     * Only toggleSelectAll updates this flag, not row clicks, so after selecting all and then
     * deselecting one row, the next toggle clears every row.
     */
    private var allSelected: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(itemLayoutId, parent, false)
        // The icon chosen here is replaced on bind, which always uses the multi-select drawables.
        if (multiSelect) {
            v.findViewById<ImageView>(R.id.kvpp_iv_select_icon).setImageResource(R.drawable.icon_multiselect_unselect)
        } else {
            v.findViewById<ImageView>(R.id.kvpp_iv_select_icon).setImageResource(R.drawable.icon_single_check)
        }

        return KvppViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is KvppSelectAdapter<*>.KvppViewHolder) {
            val data = mData
            // Items are cast to KVPPModel, so the list must hold KVPPModel instances or binding
            // throws ClassCastException.
            holder.bind(data[position] as KVPPModel, position)
        }
    }

    inner class KvppViewHolder(mView: View) :
            RecyclerView.ViewHolder(mView) {
        private val root = mView
        private val selectIcon = root.find<ImageView>(R.id.kvpp_iv_select_icon)
        private val titleView = root.findViewById<TextView>(R.id.kvpp_tv_title)
        private val headPicView = root.findViewById<ImageView>(R.id.kvpp_iv_head_pic)
        private val subTitleView = root.findViewById<TextView>(R.id.kvpp_tv_sub_title)

        fun bind(model: KVPPModel, position: Int) {

            selectIcon.visibility = View.VISIBLE
            if (model.selected) {
                selectIcon.imageResource = R.drawable.icon_multiselect_selected
            } else {
                selectIcon.imageResource = R.drawable.icon_multiselect_unselect
            }

            titleView.text = model.kvTitle
            if (TextUtils.isEmpty(model.kvSubTitle)) {
                subTitleView.visibility = View.GONE
            } else {
                subTitleView.visibility = View.VISIBLE
                subTitleView.text = model.kvSubTitle
            }
            // headPicView is hidden when hasHeadPic is false. Without a picture URL, the
            // title text is passed as the name.
            if (model.hasHeadPic) {
                headPicView.visibility = View.VISIBLE
                val kvHeadPic = model.kvHeadPic
                if (kvHeadPic == null) {
                    val circleIcon = model.kvTitle.toString()
                    loadImageOrName(null, circleIcon, headPicView)
                } else {
                    loadImageOrName(kvHeadPic, model.kvHeadPic, headPicView)
                }
            } else {
                headPicView.visibility = View.GONE
            }

            root.setOnClickListener {
                val wasSelected = model.selected
                // In single-select mode, clicking the already selected row clears it too, which
                // leaves no row selected.
                if (!isMultiSelect()) {
                    for (item in mData) {
                        item.selected = false
                    }
                }
                model.selected = !wasSelected
                // The whole range is refreshed because a single-select click can change any row.
                notifyItemRangeChanged(0, mData.size)
            }

        }
    }

    fun toggleSelectAll(): Boolean {
        if (allSelected) {
            for (item in mData) {
                item.selected = false
            }
        } else {
            for (item in mData) {
                item.selected = true
            }
        }
        allSelected = !allSelected
        notifyDataSetChanged()
        return allSelected
    }

    fun isMultiSelect(): Boolean {
        return multiSelect
    }
}
