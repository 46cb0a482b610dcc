/*
 * Turns a contacts response into the user rows for the load-more list, yielding an empty list when
 * the response or its users are null.
 */
package com.selravia.business_manager.ui.task_weixiu.contacts

import com.selravia.business_manager.ui.custom_view.RxLoadMoreLinearRecycleView
import com.selravia.business_manager.ui.task_weixiu.contacts.ContactsResult.UserItem

import java.util.ArrayList

class UserListConverter : RxLoadMoreLinearRecycleView.ResponseConverter<ContactsResult, UserItem> {
    override fun convert(result: ContactsResult?): MutableList<out UserItem> {
        // A new list on each call, so changing it leaves the response's own list alone.
        val convertResult = ArrayList<UserItem>()
        convertResult.addAll(result?.users ?: emptyList())
        return convertResult
    }
}
