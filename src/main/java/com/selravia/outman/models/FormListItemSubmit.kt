/*
 * A serializable payload naming a form by formMainId, an optional front plan, and a deletion flag.
 */
package com.selravia.outman.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FormListItemSubmit(
    @SerializedName("formMainId")
    var formMainId: Long = 0,
    @SerializedName("frontPlanId")
    var frontPlanId: Long? = null,
    @SerializedName("isDel")
    var isDel: Boolean = false
) : Serializable
