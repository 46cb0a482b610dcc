/*
 * Orders user items by name, with a missing name counted as empty, and breaks ties by id.
 */
package com.selravia.business_manager.ui.task_weixiu.contacts

import com.selravia.business_manager.ui.task_weixiu.contacts.ContactsResult.UserItem

class UserItemComparator : Comparator<UserItem> {
    override fun compare(o1: UserItem, o2: UserItem): Int {
        if (o1 == o2) return 0
        // Plain case-sensitive string order, so "Bob" sorts before "al".
        var result = o1.name.orEmpty().compareTo(o2.name.orEmpty())
        if (result != 0) return result
        result = o1.id.compareTo(o2.id)
        if (result != 0) return result
        return 0
    }
}
