/*
 * Holds one kind of an ability sub-form with its questions; setYes and setNo mark it done and set
 * the pass flag, and the Parcelable methods pass it between screens as its Gson JSON string.
 */
package com.selravia.business_manager.ui.table_ability

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A kind (page) of an ability sub-form: its questions and whether it is done and passed; an
 * inspector may set passed or failed by hand (changeByHumanBeing).
 */
@Keep
data class SubFormKindModel(
    @SerializedName("kindID")
    var kindID: Long = 0,
    @SerializedName("kindName")
    var kindName: String = "",
    @SerializedName("isDone")
    var isDone: Boolean = false,
    @SerializedName("isPass")
    var isPass: Boolean = false,
    @SerializedName("changeByHumanBeing")
    var changeByHumanBeing: Boolean = false,
    @SerializedName("problemArray")
    var problemArray: ArrayList<ProblemModel> = ArrayList()
) : Parcelable, Serializable {

    fun setYes() {
        isDone = true
        isPass = true
    }

    fun setNo() {
        isDone = true
        isPass = false
    }

    override fun describeContents(): Int = 0

    /**
     * The whole kind, problemArray included, goes as one JSON string that createFromParcel reads
     * back with Gson; each ProblemModel's lastState is transient and Gson skips it, so a pending
     * undo is lost across the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(GSON.toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<SubFormKindModel> {
        private val GSON = Gson()

        override fun createFromParcel(parcel: Parcel): SubFormKindModel =
            GSON.fromJson(parcel.readString(), SubFormKindModel::class.java)

        override fun newArray(size: Int): Array<SubFormKindModel?> = arrayOfNulls(size)
    }
}
