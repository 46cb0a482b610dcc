/*
 * Stores a CC user's name and number, plus extra CC users whose ids are joined on demand.
 */
package com.selravia.outman.models

import java.util.ArrayList

data class PatrolShopCC (
    var ccUserName: String = "",
    var ccUserNumber: String = "0"
) {
    /**
     * Declared in the class body, so it is not part of the data class's equals, copy or toString.
     */
    var ccUserList: ArrayList<CcUserId> = ArrayList()

    // Comma-separated ids of all users in ccUserList
    fun getAdditionalCcUserIds(): String {
        val sb = StringBuilder()
        for (e in ccUserList) {
            sb.append(",")
            sb.append(e.ccUserId)
        }
        // Each id gets a leading comma, and the first one is removed: ids 3 and 7 give ",3,7",
        // which becomes "3,7"; an empty list gives "".
        return "${sb.replaceFirst(Regex(","), "")}"
    }

}
