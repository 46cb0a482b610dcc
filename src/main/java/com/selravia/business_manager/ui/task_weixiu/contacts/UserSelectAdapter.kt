/*
 * Shows the chosen users as rows with a name, a picture and a delete button. Assigning
 * selectedUsers hands that list to the adapter's data. A delete click removes the user from that
 * same list and passes it back, so selectedUsers and the rows stay in step.
 */
package com.selravia.business_manager.ui.task_weixiu.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.custom_view.BaseListAdapter
import com.selravia.business_manager.ui.task_weixiu.contacts.ContactsResult.UserItem
import com.selravia.business_manager.utils.loadImageWithFallback

import kotlinx.android.synthetic.main.item_user_select.view.*

import org.jetbrains.anko.sdk25.coroutines.onClick

class UserSelectAdapter : BaseListAdapter<UserItem>() {

    var selectedUsers : ArrayList<UserItem>? = null
        set(value) {
            // Assigning null stores an empty list instead.
            field = value ?: ArrayList<UserItem>()
            setData(field, false)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_user_select, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bindData(mData[position])
        }
    }

    inner class ViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {

        fun bindData(model: UserItem) {
            // Removes only the first entry with a matching id, then refreshes the rows from the
            // edited list.
            mView.mDelete.onClick {
                selectedUsers?.run {
                    for (i in 0 until size) {
                        if (get(i).id == model.id) {
                            removeAt(i)
                            break
                        }
                    }
                }
                setData(selectedUsers, false)
            }
            // Cleared first because recycled views keep old text. A user with a null name shows no
            // name and loads no image.
            mView.mName.text = ""
            model.name?.let {
                mView.mName.text = it
                val imgUrl = model.imgUrl
                val nickname = model.name

                loadImageWithFallback(imgUrl, nickname, mView.mImage)
            }
        }
    }
}
