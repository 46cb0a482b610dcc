/*
 * Gson model of one form summary, with a default for every constructor field, so keys missing from
 * the JSON leave false, zero or empty values. It is Java-Serializable and adds a mutable isChecked
 * flag outside the constructor. Equality and hashing use only dptId and id, so one form id under
 * two departments gives two distinct items, and other differing fields are ignored.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The name property is read from either the name or the formName JSON key.
 */
data class FormSummaryItem(
    // 是否可以发起问题清单
    @SerializedName("canAddOppt")
    val canAddOppt: Boolean = false,
    // 是否可以发起检查
    @SerializedName("isUse")
    val isUse: Boolean = false,
    @SerializedName("createUserId")
    val createUserId: Long = 0,
    @SerializedName("formType")
    val formType: Int = 0,
    @SerializedName("description")
    val description: String = "",
    // 检查表格系列编号
    @SerializedName("formSeriesId")
    val formSeriesId: String = "",
    // 表格总分
    @SerializedName("totalScore")
    val totalScore: Int = 0,
    // 版本号
    @SerializedName("version")
    val version: Float = 0F,
    @SerializedName("orgId")
    val orgId: Int = 0,
    @SerializedName("isUpdateVersion")
    val isUpdateVersion: Boolean = false,
    @SerializedName("createTime")
    val createTime: String = "",
    @SerializedName(value = "name", alternate = ["formName"])
    val name: String = "",
    @SerializedName("dptName")
    val dptName: String = "",
    @SerializedName("dptId")
    val dptId: Long = 0L,
    @SerializedName("id")
    val id: Long = 0L,
    // 检查表格系列编号
    @SerializedName("formSerialId")
    val formSerialId: String = "",
    // 是否可以提报
    @SerializedName("summaryFormCanUse")
    val summaryFormCanUse: Boolean = false,
    @SerializedName("isDel")
    val isDel: Boolean = false
) : Serializable {
    /**
     * Declared in the body, so copy() does not carry it and a copy starts as false.
     */
    var isChecked: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormSummaryItem) {
            return false
        }

        // Must stay consistent with hashCode, which mixes the same two fields.
        return this.dptId == other.dptId && id == other.id
    }

    /**
     * With dptId 2 and id 5 this gives 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int {
        return dptId.hashCode() * 31 + id.hashCode()
    }
}
