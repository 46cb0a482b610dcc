/*
 * Groups the CC and news type objects that Gson fills from one JSON object.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class LookTypeListModel(
    @SerializedName("appTypeCCOut")
    val appTypeCCOut: AppTypeCCOut,
    @SerializedName("appTypeNewsOut")
    val appTypeNewsOut: AppTypeNewsOut
)
