/*
 * Shows a list of shops, each labelled with its manager, and lets the user pick managers either
 * one at a time or several at once. It keeps the shared selectedUsers list in step with each
 * shop's selected flag. getItemCount rebuilds the position map from mData on every call, and
 * getItemViewType and onBindViewHolder read the Triple stored there. ViewHolder.bindData both
 * draws a row and installs its click handler. Row taps and toggleAll change the flags and the list
 * together, then ask the RecyclerView to redraw.
 */
package com.selravia.business_manager.ui.task_weixiu.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selravia.business_manager.R.id
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.BaseListAdapter
import com.selravia.business_manager.utils.loadAvatar
import com.selravia.business_manager.utils.loadUserAvatar
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.textColor

//门店员工
class OrganizationShopUserSelectAdapter(
    val isMultiSelect: Boolean,
    val selectedUsers: ArrayList<ContactsResult.UserItem>
) : BaseListAdapter<ContactsResult.ShopItem>() {
    private val tag = "OrganizationShopUserSelectAdapter"
    /**
     * Set only by toggleAll, which reads it to choose between selecting and clearing everything.
     */
    var isAllSelected = false
        private set

    inner class ViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {

        fun bindData(model: ContactsResult.ShopItem) {
            // In single-select mode all shops, this one included, are cleared before the toggle,
            // so the tapped shop always ends up selected and becomes the only selected one.
            mView.onClick {
                if (!isMultiSelect) {
                    mData.forEach {
                        it.selected = false
                    }
                }
                model.selected = !model.selected
                // Every row is redrawn because other rows may have lost their selection.
                notifyItemRangeChanged(0, mData.size)
                if (model.selected) {
                    if (!isMultiSelect) {
                        // Single-select keeps at most one entry, so the list is emptied before
                        // this manager is added.
                        selectedUsers.clear()
                    }
                    selectedUsers.add(
                        ContactsResult.UserItem(
                            model.managerId,
                            model.managerName ?: "",
                            model.managerImgUrl
                        )
                    )
                } else {
                    if (!isMultiSelect) {
                        selectedUsers.clear()
                    } else {
                        // Removes only the first entry whose id matches this shop's managerId, and
                        // the break stops the loop before removeAt shifts the remaining indices.
                        for (index in 0 until selectedUsers.size) {
                            if (selectedUsers[index].id == model.managerId) {
                                selectedUsers.removeAt(index)
                                break
                            }
                        }
                    }
                }
            }

            val userName = model.managerName
            // The text is cleared first because recycled views keep the previous shop's text. A
            // shop with no managerName stays blank and gets the avatar without a name.
            this.mView.findViewById<TextView>(id.mName).text = ""
            if (userName != null) {
                // Shop "A" with manager "B" shows "A-B", and a null shopName gives "-B".
                this.mView.findViewById<TextView>(id.mName).text ="${model.shopName?:""}-$userName"
                loadUserAvatar(model.managerImgUrl, userName, this.mView.findViewById<ImageView>(id.mImage))
            } else {
                loadAvatar(model.managerImgUrl, this.mView.findViewById<ImageView>(id.mImage))
            }

            if (model.selected) {
                this.mView.findViewById<ImageView>(id.iv).visibility = View.VISIBLE
            } else {
                this.mView.findViewById<ImageView>(id.iv).visibility = View.GONE
            }

            // Multi-select always shows the check icon and swaps its image. Single-select hides
            // the icon on unselected rows and gives the selected row a different text colour.
            if (isMultiSelect) {
                this.mView.findViewById<ImageView>(id.iv).visibility = View.VISIBLE
                if (model.selected) {
                    this.mView.findViewById<ImageView>(id.iv).imageResource = R.drawable.icon_multiselect_selected
                } else {
                    this.mView.findViewById<ImageView>(id.iv).imageResource = R.drawable.icon_multiselect_unselect
                }
            } else {
                if (model.selected) {
                    this.mView.findViewById<TextView>(id.mName).textColor = 0xff22a2e4.toInt()
                    this.mView.findViewById<ImageView>(id.iv).visibility = View.VISIBLE
                } else {
                    this.mView.findViewById<TextView>(id.mName).textColor = 0xff202235.toInt()
                    this.mView.findViewById<ImageView>(id.iv).visibility = View.GONE
                }
            }
        }
    }


    inner class AllSelectViewHolder(mView: View) :
        RecyclerView.ViewHolder(mView) {
        private val rootView = mView
        private val icon: ImageView = mView.findViewById(R.id.iv)

        init {
            mView.onClick {
               // Delegates to toggleAll, which redraws all rows.
               toggleAll()
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 inflates the select-all row, and any other type gets a shop row.
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_organization_dept_user_select_all,
                parent,
                false
            )
            return AllSelectViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_organization_shop_user_select,
                parent,
                false
            )
            return ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Only shop rows are bound, since the select-all row needs no data. This relies on
            // getItemCount having filled the map for this position.
            holder.bindData(getItemMap()[position]!!.third!!)
        }
    }

    override fun getItemCount(): Int {
        // The map is rebuilt on each call with keys counting up from 0, each holding Triple(view
        // type 1, index in mData, shop), so positions map one to one onto mData.
        getItemMap().clear()
        mData.forEachIndexed { index, can ->
            getItemMap()[getItemMap().size] = Triple(1, index, can)
        }
        return getItemMap().size
    }


    override fun getItemViewType(position: Int): Int {
        // The first value of the Triple is the view type.
        return getItemMap()[position]!!.first
    }

    fun toggleAll() {
        // Selecting all appends one UserItem per shop whose manager is not yet listed; deselecting
        // all empties the whole list.
        if (!isAllSelected) {
            // Every shop is marked selected, and managers already in the list by id are skipped,
            // so repeated presses add no duplicates.
            mData.forEach { shop -> shop.selected = true
                if (selectedUsers.none { user -> user.id == shop.managerId }) {
                    selectedUsers.add(
                        ContactsResult.UserItem(
                            shop.managerId,
                            shop.managerName ?: "",
                            shop.managerImgUrl
                        )
                    )
                }
            }
            isAllSelected = true
        } else {
            // Clearing removes every entry, including any the list held before it was passed in.
            selectedUsers.clear()
            mData.forEach { it.selected = false }
            isAllSelected = false
        }
        // A full refresh is used because every row's flag may have changed.
        notifyDataSetChanged()
    }

}
