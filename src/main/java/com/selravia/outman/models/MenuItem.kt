/*
 * Describes one menu entry that Gson fills from the JSON keys named in @SerializedName, plus three
 * client-side fields (checked, num, showDeleteIcon) declared in the class body. Because those
 * three sit outside the constructor, the generated copy and toString leave them out. Equality and
 * hashing use menuId alone. The count badge appears only for entries of module 3 whose num is
 * positive.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class MenuItem(
    @SerializedName("menuIcon")
    val menuIcon: String = "",
    @SerializedName("treeLeaf")
    val treeLeaf: Int = 0,
    @SerializedName("menuName")
    var menuName: String = "",// 菜单显示名称
    @SerializedName("permission")
    val permission: String = "",
    @SerializedName("userId")
    val userId: Long = 0,
    @SerializedName("parentsort")
    val parentsort: Long = 0,
    @SerializedName("treeLevel")
    val treeLevel: Int = 0,
    @SerializedName("parentMenuId")
    val parentMenuId: Long = 0,
    @SerializedName("unionMenuId")
    var unionMenuId: Long = 0,
    @SerializedName("sortid")
    val sortid: Long = 0,
    @SerializedName("menuHref")
    val menuHref: String = "",
    @SerializedName("menuId")
    val menuId: Long = 0, //菜单唯一id
    @SerializedName("menuType")
    val menuType: Long = 0,
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("unionModule")
    val unionModule: Int = 0, //关联的业务模块，为 3 时显示未处理数量
    @SerializedName("selected")
    val selected: Boolean = false,

    val _userId: Long? = null
) {
    /**
     * 是否选中
     */
    var checked: Boolean = false

    /**
     * 整改相关菜单的数量
     */
    var num: Int = 0

    /**
     * 是否显示删除按钮
     */
    var showDeleteIcon: Boolean = false

    /**
     * 只按菜单 id 判断相等
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MenuItem

        // Two items with the same menuId but a different name, icon or sort order still count as
        // equal, so sets and list lookups treat them as one entry.
        if (menuId != other.menuId) return false

        return true
    }

    /**
     * Hashes only menuId so that items that are equal under equals land in the same hash bucket.
     */
    override fun hashCode(): Int {
        return menuId.hashCode()
    }

    /**
     * For example, unionModule 3 with num 5 gives true, unionModule 3 with num 0 gives false, and
     * any other module gives false whatever num is.
     */
    fun showUnHandleNum() = (unionModule == 3 && num > 0)

}
