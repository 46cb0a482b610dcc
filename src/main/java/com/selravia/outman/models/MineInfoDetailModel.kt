/*
 * Carries a user's profile read from JSON and derives display values from it: a name and
 * avatar-URL pair, one role string, and two drawables picked by getBranchVersion. Each derived
 * value is a getter, so it is recomputed on every read. The drawables are loaded through the App
 * instance's resources.
 */
package com.selravia.outman.models

import android.graphics.drawable.Drawable
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.utils.BRANCH
import com.selravia.business_manager.utils.getBranchVersion
import com.google.gson.annotations.SerializedName

data class MineInfoDetailModel(
    @SerializedName("realName")
    val realName: String = "",
    @SerializedName("headImgUrl")
    val headImgUrl: String = "",
    @SerializedName("mobile")
    val mobile: String = "",
    @SerializedName("roleList")
    val roleList: List<RoleListItem>?,
    @SerializedName("email")
    val email: String = "",
    @SerializedName("username")
    val username: String = ""
) {
    val pair: Pair<String, String>
        get() = Pair(realName, headImgUrl)

    val roleStr: String
        get() {
            // Returns "--" when roleList is null or empty; otherwise appends "dptName-roleName "
            // for each role, so roles (A, X) and (B, Y) give "A-X B-Y " with a trailing space.
            if (roleList.isNullOrEmpty()) return "--"
            return with(StringBuilder()) {
                roleList.forEach {
                    append("${it.dptName}-${it.roleName} ")
                }
                // Hands the built text out of the with block so the outer return can return it.
                return@with this.toString()
            }
        }
    val avatarDrawable: Drawable
        get() = when (getBranchVersion()) {
            // SHIAN gets its own avatar, while SAAS and any unmatched branch value share one logo.
            BRANCH.SHIAN.value -> App.getInstance().resources.getDrawable(R.drawable.shian_pp)
            BRANCH.SAAS.value -> App.getInstance().resources.getDrawable(R.drawable.selravia_logo)
            else -> App.getInstance().resources.getDrawable(R.drawable.selravia_logo)
        }

    val mineBacDrawable: Drawable
        get() = when (getBranchVersion()) {
            // Uses the same branch choice as the avatar: only SHIAN gets a separate background,
            // and every other value uses mine_bac.
            BRANCH.SHIAN.value -> App.getInstance().resources.getDrawable(R.drawable.shian_mine_bac)
            BRANCH.SAAS.value -> App.getInstance().resources.getDrawable(R.drawable.mine_bac)
            else -> App.getInstance().resources.getDrawable(R.drawable.mine_bac)
        }


    data class UserId(
        val userId: Long? = null
    )
}
