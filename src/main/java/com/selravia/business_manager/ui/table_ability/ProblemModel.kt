package com.selravia.business_manager.ui.table_ability

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.selravia.business_manager.ui.table_rvr_dre.ChanceModel
import com.selravia.business_manager.ui.task_changgui.ExecuteImg
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A question of an ability form: passed, failed (with chances) or N/A. It may hold sub-problems,
 * or a sub-list (a whole sub-form answered on its own page). resultCode tells the chance picker
 * results of the questions of one page apart.
 */
@Keep
data class ProblemModel(
    @SerializedName("problemID")
    var problemID: Long = 0,
    @SerializedName("problemName")
    var problemName: String = "",
    @SerializedName("isPass")
    var isPass: Boolean = false,
    @SerializedName("isNa")
    var isNa: Boolean = false,
    @SerializedName("isDone")
    var isDone: Boolean = false,
    @SerializedName("checkMode")
    var checkMode: String = "",
    @SerializedName("chanceArray")
    var chanceArray: MutableList<ChanceModel> = mutableListOf(),
    @SerializedName("otherChanceArray")
    var otherChanceArray: MutableList<ChanceModel> = mutableListOf(),
    @SerializedName("isSubList")
    var isSubList: Boolean = false,
    @SerializedName("subListObject")
    var subListObject: SubListObject? = null,
    @SerializedName("isSubProblem")
    var isSubProblem: Boolean = false,
    @SerializedName("subProblemArray")
    var subProblemArray: MutableList<SubProblemModel> = mutableListOf(),
    @SerializedName("descImgArr")
    var executeImgArr: ArrayList<ExecuteImg> = ArrayList(),
    @SerializedName("problemDescription")
    var description: String = "",
    var resultCode: Int? = null
) : Parcelable, Serializable {

    /** The answer before the last setYes / setNo / setNA, for reviseLastState. */
    @Transient
    private var lastState: Triple<Boolean, Boolean, Boolean>? = null

    fun done(): Boolean = isDone

    fun pass(): Boolean = isPass

    fun setYes() = answer(pass = true, na = false)

    fun setNo() = answer(pass = false, na = false)

    fun setNA() = answer(pass = false, na = true)

    /** Undoes the last answer, e.g. a "no" whose chance picker came back empty. */
    fun reviseLastState() {
        lastState?.let {
            isDone = it.first
            isPass = it.second
            isNa = it.third
        }
        lastState = null
    }

    private fun answer(pass: Boolean, na: Boolean) {
        lastState = Triple(isDone, isPass, isNa)
        isDone = true
        isPass = pass
        isNa = na
    }

    override fun describeContents(): Int = 0

    /** Written as its JSON, the form it is stored and sent in. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(GSON.toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<ProblemModel> {
        private val GSON = Gson()

        override fun createFromParcel(parcel: Parcel): ProblemModel =
            GSON.fromJson(parcel.readString(), ProblemModel::class.java)

        override fun newArray(size: Int): Array<ProblemModel?> = arrayOfNulls(size)
    }
}
