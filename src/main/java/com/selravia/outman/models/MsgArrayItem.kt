/*
 * Each field is read from the JSON key named in its SerializedName. isRead is the only var, so a
 * list can mark a message read in place. The other fields stay fixed once decoded. msgContent may
 * be null, so the text views need a fallback.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

/**
 * One message of a module list. unionId and unionType name the object the message is about;
 * extra carries what statistics and report messages open with.
 */
data class MsgArrayItem(
    @SerializedName("unionId")
    val unionId: Long = 0,
    @SerializedName("unionType")
    val unionType: Int = 0,
    @SerializedName("moduleDetailType")
    val moduleDetailType: Int = 0,
    @SerializedName("msgTitle")
    val msgTitle: String = "",
    @SerializedName("msgContent")
    val msgContent: String? = null,
    @SerializedName("msgEventTime")
    val msgEventTime: Long = 0,
    @SerializedName("sendTime")
    val sendTime: Long = 0,
    @SerializedName("exeDptName")
    val exeDptName: String = "",
    @SerializedName("isRead")
    var isRead: Boolean = false,
    @SerializedName("extra")
    val extra: Extra = Extra()
) {
    /**
     * Every field is nullable, so each message kind fills only what it uses. dptId, beginTime and
     * endTime have the same names and types as TaskCallRequest's constructor fields.
     */
    data class Extra(
        @SerializedName("dptId")
        val dptId: Long? = null,
        @SerializedName("dptName")
        val dptName: String? = null,
        @SerializedName("beginTime")
        val beginTime: String? = null,
        @SerializedName("endTime")
        val endTime: String? = null,
        @SerializedName("unionMenuId")
        val unionMenuId: Long? = null,
        @SerializedName("menuName")
        val menuName: String? = null,
        @SerializedName("formType")
        val formType: String? = null,
        @SerializedName("reportId")
        val reportId: Long? = null
    )
}
