package com.selravia.outman.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming fields whose names become JSON keys.
 */
@Keep
data class SaveData(@SerializedName("data") var dataStr: Any? = null,
                    var formId:String?=null,
                    var parentFormId:String?=null,
                    var sourceId:String?=null,
                    var sourceType:Int?=null
)
