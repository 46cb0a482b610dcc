/*
 * Shows a selectable list of any Selectable type and reads each row's title, and optionally a
 * head-picture value, by reflection from field names given to the constructor. Single-select rows
 * mark the chosen item by text color and a visible icon, while multi-select rows always show a
 * checked or unchecked icon. Row clicks and toggleSelectAll change the items' selected flags and
 * redraw the list.
 */
package com.selravia.business_manager.ui.custom_view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.Selectable
import com.selravia.business_manager.utils.loadImageOrName
import kotlinx.android.synthetic.main.item_key_value_plus.view.*
import org.jetbrains.anko.find
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColor

/**
 * titleField must name a field declared directly on each item's runtime class; a null headPicField
 * skips head pictures.
 */
class TitleSelectAdapter<T : Selectable> constructor(private val titleField: String, private val headPicField: String?, private val multiSelect: Boolean) :
        BaseListAdapter<T>() {

    /**
     * Only toggleSelectAll flips this flag, so after individual clicks it can disagree with the
     * rows.
     */
    private var allSelected: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_key_value_plus, parent, false)
        if (multiSelect) {
            v.iv.setImageResource(R.drawable.icon_multiselect_unselect)
        } else {
            v.iv.setImageResource(R.drawable.icon_single_check)
        }

        // The field names go to every holder, which looks them up again on each bind.
        return TitleViewHolder(v, titleField, headPicField)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleSelectAdapter<*>.TitleViewHolder) {
            val data = mData
            holder.bind(data[position], position)
        }
    }

    inner class TitleViewHolder(mView: View, private val titleFieldName: String, private val headPicFieldName: String?) :
            RecyclerView.ViewHolder(mView) {
        private val root = mView
        private val selectIcon = root.find<ImageView>(R.id.iv)
        private val titleView = root.findViewById<TextView>(R.id.tv)
        private val headPicView = root.findViewById<ImageView>(R.id.iv_head_pic)

        fun bind(model: Selectable, position: Int) {

            if (isMultiSelect()) {
                selectIcon.visibility = View.VISIBLE
                if (model.selected) {
                    selectIcon.imageResource = R.drawable.icon_multiselect_selected
                } else {
                    selectIcon.imageResource = R.drawable.icon_multiselect_unselect
                }
            } else {
                // In single-select mode the icon appears only on the selected row, and the title
                // switches between a highlight color and the default color.
                if (model.selected) {
                    titleView.textColor = 0xFF22A2E4.toInt()
                    selectIcon.visibility = View.VISIBLE
                } else {
                    titleView.textColor = 0xFF202235.toInt()
                    selectIcon.visibility = View.GONE
                }
            }

            // title and head picture are read by reflection from the named fields
            val declaredField = model::class.java.getDeclaredField(titleFieldName)
            // getDeclaredField searches only the class itself, not its superclasses, and throws
            // NoSuchFieldException when the name is missing; isAccessible makes private fields
            // readable.
            declaredField.isAccessible = true
            val value = declaredField.get(model)
            val name = value.toString()
            titleView.text = name

            // When headPicFieldName is null, the picture view keeps the visibility set by the
            // layout.
            headPicFieldName?.let {
                headPicView.visibility = View.VISIBLE
                val declaredHeadPicField = model::class.java.getDeclaredField(it)
                declaredHeadPicField.isAccessible = true
                val headPic = declaredHeadPicField.get(model)
                // A null picture value falls back to the title text, passed as the name to
                // loadImageOrName.
                if (headPic == null) {
                    loadImageOrName(null, name, headPicView)
                } else {
                    val headPicUrl = headPic.toString()
                    loadImageOrName(headPicUrl, name, headPicView)
                }
            }

            root.setOnClickListener {
                val wasSelected = model.selected
                // In single-select mode, clicking the already selected row clears it as well,
                // leaving nothing selected.
                if (!isMultiSelect()) {
                    for (item in mData) {
                        item.selected = false
                    }
                }
                model.selected = !wasSelected
                notifyItemRangeChanged(0, mData.size)
            }

        }
    }

    /**
     * The first call selects every item and returns true; the next call clears every item and
     * returns false.
     */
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
