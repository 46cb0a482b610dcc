package com.selravia.business_manager.ui.task_weixiu.contacts

import androidx.annotation.Keep
import com.selravia.business_manager.models.UserModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer of the contacts searches: people (by department or by name), areas (by shop, no area
 * given) or the shops of an area with their managers.
 */
@Keep
data class ContactsResult(
    @SerializedName("users")
    val users: List<UserItem>? = null,
    @SerializedName("areaList")
    val areaList: List<AreaItem>? = null,
    @SerializedName("shopList")
    val shopList: List<ShopItem>? = null
) {
    /** A person to pick. */
    @Keep
    data class UserItem(
        @SerializedName("id")
        val id: Long = 0,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("imgUrl")
        val imgUrl: String? = null
    ) : Serializable {
        @Transient
        var selected: Boolean = false

        fun asUserModel(): UserModel = UserModel(id, name, imgUrl)
    }

    /** An area (of a brand) whose shops hold people to pick. */
    @Keep
    data class AreaItem(
        @SerializedName("areaId")
        val areaId: Long? = null,
        @SerializedName("areaName")
        val areaName: String? = null,
        @SerializedName("brandId")
        val brandId: Long? = null,
        @SerializedName("brandName")
        val brandName: String? = null
    ) : Serializable {
        /** The row title. */
        val title: String?
            get() = areaName
    }

    /** A shop and its manager, who is the person picked. */
    @Keep
    data class ShopItem(
        @SerializedName("shopId")
        val shopId: Long = 0,
        @SerializedName("shopName")
        val shopName: String? = null,
        @SerializedName("managerId")
        val managerId: Long = 0,
        @SerializedName("managerName")
        val managerName: String? = null,
        @SerializedName("managerImgUrl")
        val managerImgUrl: String? = null
    ) : Serializable {
        @Transient
        var selected: Boolean = false
    }
}
