/*
 * Shows a list of users to pick from, in single-select or multi-select mode, and keeps the choice
 * in two places: each item's selected flag and the selectedUsers list handed in by the caller.
 * getItemCount rebuilds the base class's position map, and getItemViewType and onBindViewHolder
 * then read rows from it. Row clicks and toggleSelectAll change the flags and the list together,
 * then ask the RecyclerView to redraw. Callers read the result through getSelectedUsers and
 * isAllSelected.
 */
package com.selravia.business_manager.ui.task_weixiu.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selravia.business_manager.R as BusinessR
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.BaseListAdapter
import com.selravia.business_manager.utils.loadImage
import com.selravia.business_manager.utils.loadImageWithFallback

import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.textColor

class OrganizationDeptUserSelectAdapter(
    val multiSelect: Boolean,
    selectedUsers: ArrayList<ContactsResult.UserItem>
) : BaseListAdapter<ContactsResult.UserItem>() {
    private val tag = javaClass.simpleName
    /**
     * This holds the caller's own list object, so every add, remove and clear below also changes
     * the list the caller passed in.
     */
    private var selectedUsers: ArrayList<ContactsResult.UserItem> = selectedUsers
    /**
     * Only toggleSelectAll sets this flag. Row clicks leave it as it is.
     */
    private var allSelected: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> AllSelectViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_organization_dept_user_select_all, parent, false)
            )
            else -> ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_organization_dept_user_select, parent, false)
            )
        }
    }

    /**
     * The row's user comes from the third value of the triple that getItemCount stored for this
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> holder.bind(getItemMap()[position]!!.third!!)
        }
    }

    /**
     * The map is rebuilt on each call. Each key is the map's current size, so keys run 0 to n-1.
     * For example, three users give keys 0, 1 and 2, holding (1, 0, u0), (1, 1, u1) and (1, 2,
     * u2).
     */
    override fun getItemCount(): Int {
        //重建位置映射，每行均为user条目（类型1）
        getItemMap().clear()
        dataList.forEachIndexed { index, it ->
            getItemMap()[getItemMap().size] = Triple(1, index, it)
        }
        return getItemMap().size
    }

    override fun getItemViewType(position: Int): Int {
        // This assumes getItemCount has already filled the map for this position. If no entry
        // exists, the !! throws.
        return getItemMap()[position]!!.first
    }

    /*0:全选；1：user筛选*/
    inner class AllSelectViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val selectIcon = rootView.findViewById<ImageView>(R.id.iv)

        init {
            // A click on this header row selects or clears every user through toggleSelectAll.
            rootView.onClick { toggleSelectAll() }
        }
    }

    inner class ViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {
        fun bind(model: ContactsResult.UserItem) {
            // The listener is set again on each bind, so it always refers to the model now shown
            // in this recycled row.
            rootView.onClick {
                // In single mode, all flags are cleared before the toggle. That makes the clicked
                // row end up selected, even if it was already selected.
                if (!multiSelect) {
                    //单选时，清空列表状态
                    dataList.forEach { it.selected = false }
                }
                model.selected = !model.selected
                // Every row is redrawn because, in single mode, other rows may have lost their
                // selection.
                notifyItemRangeChanged(0, dataList.size)
                if (model.selected) {
                    //这个筛选后，被选中
                    if (multiSelect) {
                        //多选时直接加入集合
                        selectedUsers.add(model)
                    } else {
                        //单选时，清空数据，添加当前筛选
                        selectedUsers.clear()
                        selectedUsers.add(model)
                    }
                } else {//这个user筛选项，取消
                    if (multiSelect) {
                        // The match is made by id, not by reference, and only the first matching
                        // entry is removed.
                        for (index in 0 until selectedUsers.size) {
                            if (selectedUsers[index].id == model.id) {
                                selectedUsers.removeAt(index)
                                break
                            }
                        }
                    } else {
                        //单选时，筛选项为空
                        selectedUsers.clear()
                    }
                }


            }
            // The name is cleared first because a recycled row may still show the previous user.
            rootView.findViewById<TextView>(BusinessR.id.mName).text = ""
            model.run {
                val name = this.name
                if (name != null) {
                    rootView.findViewById<TextView>(BusinessR.id.mName).text = name
                    val imgUrl = this.imgUrl
                    // When a name exists, the name is also passed to the image loader as a
                    // fallback.
                    loadImageWithFallback(imgUrl, name, rootView.findViewById(BusinessR.id.mImage))
                } else {
                    loadImage(this.imgUrl, rootView.findViewById(BusinessR.id.mImage))
                }

                // This visibility only holds as set here in single mode. Both branches below set
                // it again.
                if (this.selected) {
                    rootView.findViewById<ImageView>(BusinessR.id.iv).visibility = View.VISIBLE
                } else {
                    rootView.findViewById<ImageView>(BusinessR.id.iv).visibility = View.GONE
                }

                // In multi mode the icon is always shown, and its drawable shows whether the row
                // is checked.
                if (multiSelect) {
                    rootView.findViewById<ImageView>(BusinessR.id.iv).visibility = View.VISIBLE
                    if (this.selected) {
                        rootView.findViewById<ImageView>(BusinessR.id.iv)
                            .setImageResource(R.drawable.icon_multiselect_selected)
                    } else {
                        rootView.findViewById<ImageView>(BusinessR.id.iv)
                            .setImageResource(R.drawable.icon_multiselect_unselect)
                    }
                } else {
                    if (this.selected) {
                        // In single mode, the selected user's name is drawn in the highlight color
                        // instead of the default dark color.
                        rootView.findViewById<TextView>(BusinessR.id.mName).textColor = 0xff22a2e4.toInt()
                        rootView.findViewById<ImageView>(BusinessR.id.iv).visibility = View.VISIBLE
                    } else {
                        rootView.findViewById<TextView>(BusinessR.id.mName).textColor = 0xff202235.toInt()
                        rootView.findViewById<ImageView>(BusinessR.id.iv).visibility = View.GONE
                    }
                }

            }


        }

    }

    //----------------------------------业务函数----------------------
    fun getSelectedUsers(): ArrayList<ContactsResult.UserItem> {
        // This returns the live list, not a copy.
        return selectedUsers
    }

    fun isAllSelected(): Boolean {
        return allSelected
    }

    fun toggleSelectAll() {
        if (!allSelected) {
            // Each user is added only if no entry with the same id is already present, which
            // avoids duplicates.
            dataList.forEach {
                it.selected = true
                if (selectedUsers.none { user -> user.id == it.id }) {
                    selectedUsers.add(it)
                }
            }
            allSelected = true
        } else {
            // Clearing also drops selected users that are not in dataList.
            selectedUsers.clear()
            dataList.forEach { it.selected = false }
            allSelected = false
        }

        // A full refresh redraws every row's icon and name color.
        notifyDataSetChanged()
    }
}
