/*
 * Holds one comment image address, filled in by Gson; other code can only read it.
 */
package com.selravia.business_manager.ui.comment

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
class ImgUrl:Serializable{
    @SerializedName("imgUrl")
    var imgUrl: String? = null
        private set
}
