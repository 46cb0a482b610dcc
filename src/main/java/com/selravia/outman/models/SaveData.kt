/*
 * Form save payload in which Gson writes formData as "data", unionId as "sourceId" and unionType
 * as "sourceType".
 */
package com.selravia.outman.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SaveData(@SerializedName("data") var formData: Any? = null,
                    var formId:String?=null,
                    var parentFormId:String?=null,
                    @SerializedName("sourceId") var unionId:String?=null,
                    @SerializedName("sourceType") var unionType:Int?=null
)
