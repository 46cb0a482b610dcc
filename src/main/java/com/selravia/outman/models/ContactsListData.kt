/*
 * Nullable list wrapper that Gson fills from either a data or areaList key.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName

data class ContactsListData(
    @SerializedName(value = "data", alternate = ["areaList"])
    val data: List<ContactsDataItem>?
)
