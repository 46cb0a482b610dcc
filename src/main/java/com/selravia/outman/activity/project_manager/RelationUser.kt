/*
 * Describes a cooperating user; isChecked lives in the class body, so equals, hashCode and copy
 * ignore it.
 */
package com.selravia.outman.activity.project_manager

import androidx.annotation.Keep

import java.io.Serializable

/**
 * 合作者
 */
@Keep
data class RelationUser(
    val cooperationUserName: String,
    val mobile: String,
    val userId: Long
) : Serializable {
    var isChecked = false
}
