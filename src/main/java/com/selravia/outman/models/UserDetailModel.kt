/*
 * Maps a user's detail fields from JSON through Gson names and derives display values on each
 * access: an avatar chosen by branch, a call drawable, and an email with a dash fallback.
 */
package com.selravia.outman.models

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.BRANCH
import com.selravia.business_manager.utils.getBranchVersion
import com.selravia.outman.adapter.LastAdapterHelper
import com.google.gson.annotations.SerializedName

/**
 *  数据模型
 */
data class UserDetailModel(
    @SerializedName("realName")val realName: String = "",//姓名
    @SerializedName("dptIds")val dptIds: String = "",//部门id
    @SerializedName("dptName")val dptName: String = "",//部门名称
    @SerializedName("roleId")val roleId: Long = 0,
    @SerializedName("mobile") val mobile: String = "",
    @SerializedName("roleName")val roleName: String = "",
    @SerializedName("id")val id: Long = 0,
    @SerializedName("email")val _email: String? = null,
    val isHideMobile:Boolean = false,
    @SerializedName("username")val username: String = ""

)  {
    /**
     * SHIAN gets its own image; SAAS and every other branch value share the same logo.
     */
    val avatarDrawable get() =  when(getBranchVersion()){
        BRANCH.SHIAN.value -> ResourcesCompat.getDrawable(App.getInstance().resources, R.drawable.shian_pp, null)
        BRANCH.SAAS.value -> ResourcesCompat.getDrawable(App.getInstance().resources, R.drawable.selravia_logo, null)
        else -> ResourcesCompat.getDrawable(App.getInstance().resources, R.drawable.selravia_logo, null)
    }

    /**
     * A new drawable is generated on every read, since this is a getter rather than a stored
     * property.
     */
    val call:Drawable get() =  LastAdapterHelper.genTextDrawable("拨打", ContextCompat.getColor(App.getInstance(),R.color.blue_tab_select))
    /**
     * Only a null email yields "-"; an empty string from the server is returned unchanged.
     */
    val email:CharSequence get() = _email ?: "-"
}
