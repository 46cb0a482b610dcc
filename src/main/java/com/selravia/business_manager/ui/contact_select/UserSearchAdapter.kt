/*
 * Shows user rows in a RecyclerView and turns a tap into a selection change kept in two places:
 * the selected flag on each UserItem in mData and the caller's list, which the click handler edits
 * in step. multiSelect decides whether a tap replaces the list with the tapped user or adds and
 * removes users by id. After each tap all rows are rebound so the marks match the flags, and the
 * listener gets the number of flagged rows.
 */
package com.selravia.business_manager.ui.contact_select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.BaseListAdapter
import com.selravia.business_manager.ui.task_weixiu.contacts.ContactsResult.UserItem
import com.selravia.business_manager.utils.DateUtils2
import com.selravia.business_manager.utils.loadImageWithFallback

import kotlinx.android.synthetic.main.item_organization_dept_user_select.view.*
import org.jetbrains.anko.sdk25.coroutines.onClick

class UserSearchAdapter(val multiSelect: Boolean, val list: ArrayList<UserItem>) :
        BaseListAdapter<UserItem>() {

    /**
     * Optional; when null, taps still update the flags and list but nothing is notified.
     */
    var selectionListener: OnSelectionChangedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.item_organization_dept_user_select, parent, false
        ))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bindData(mData[position])
        }
    }

    inner class ViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {

        fun bindData(model: UserItem) {
            with(mView) {
                // The handler is set again on every bind, so it acts on the model last bound to
                // this recycled row.
                onClick {
                    // In single-select mode every row is unflagged before the toggle, so at most
                    // one row ends up selected.
                    if (!multiSelect) {
                        for (item in mData) {
                            item.selected = false
                        }
                    }
                    model.selected = !model.selected

                    // Every row is refreshed, not just this one, because the loop above may have
                    // cleared other rows' flags.
                    notifyItemRangeChanged(0, mData.size)
                    if (model.selected) {
                        if (!multiSelect) {
                            list.clear()
                            list.add(model)
                        } else {
                            list.add(model)
                        }
                    } else {
                        if (multiSelect) {
                            // Removal matches by id rather than by reference and stops at the
                            // first match, so each tap removes one entry.
                            for ((index, item) in list.withIndex()) {
                                if (item.id == model.id) {
                                    list.removeAt(index)
                                    break
                                }
                            }
                        } else {
                            list.clear()
                        }
                    }
                    // The count comes from the mData flags, not from list.
                    selectionListener?.onSelectionChanged(mData.filter { it.selected }.size)
                }

                // Reset first so a recycled row whose new user has no name shows no stale text.
                mName.text = ""
                model.name?.let { name ->
                    mName.text = name
                    val url = model.imgUrl
                    loadImageWithFallback(url, name, mImage)
                } ?: run {
                    DateUtils2.loadImage(model.imgUrl, mImage)
                }
                // iv is the selection mark and follows the model flag on every bind.
                if (model.selected) iv.visibility = View.VISIBLE
                else iv.visibility = View.GONE
            }
        }
    }

    interface OnSelectionChangedListener {
        fun onSelectionChanged(selectedNum: Int)
    }
}
