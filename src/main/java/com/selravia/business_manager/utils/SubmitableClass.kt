/*
 * Generic request wrapper pairing a payload with paging fields; Gson sends pageNum under the key
 * pageNumber.
 */
package com.selravia.business_manager.utils

import com.google.gson.annotations.SerializedName

class SubmitableClass<T>{
    @SerializedName("pageNumber")
    var pageNum = 1
    var pageSize = 30
    var sign = "fake sign"
    var data : T? = null
    override fun toString(): String {
        return "SubmitableClass(pageNum=$pageNum, pageSize=$pageSize, sign='$sign', data=${data?.toString()})"
    }

}
