/*
 * Holds a sub-question of an ability question with the same yes, no and N/A answers as
 * ProblemModel and a one-step undo. asProblemModel wraps it as a ProblemModel so the form list can
 * show it like any question.
 */
package com.selravia.business_manager.ui.table_ability

import androidx.annotation.Keep
import com.selravia.business_manager.ui.table_rvr_dre.ChanceModel
import com.selravia.business_manager.ui.task_changgui.ExecuteImg
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A sub-question of an ability question, answered like a question of its own.
 */
@Keep
data class SubProblemModel(
    @SerializedName("subProblemID")
    var subProblemID: Long = 0,
    @SerializedName("subProblemName")
    var subProblemName: String = "",
    @SerializedName("isPass")
    var isPass: Boolean = false,
    @SerializedName("isNa")
    var isNa: Boolean = false,
    @SerializedName("isDone")
    var isDone: Boolean = false,
    @SerializedName("checkMode")
    var checkMode: String = "",
    @SerializedName("subProblemChanceArray")
    var subProblemChanceArray: MutableList<ChanceModel> = mutableListOf(),
    @SerializedName("subProblemOtherChanceArray")
    var subProblemOtherChanceArray: MutableList<ChanceModel> = mutableListOf(),
    @SerializedName("isSubList")
    var isSubList: Boolean = false,
    @SerializedName("subListObject")
    var subListObject: SubListObject? = null,
    @SerializedName("descImgArr")
    var executeImgArr: ArrayList<ExecuteImg> = ArrayList(),
    @SerializedName("problemDescription")
    var description: String = "",
    var resultCode: Int? = null
) : Serializable {

    /**
     * Transient, so neither Gson nor Java serialization writes it, and the undo does not survive a
     * save or a hand-off between screens.
     */
    @Transient
    private var lastState: Triple<Boolean, Boolean, Boolean>? = null

    fun setYes() = answer(pass = true, na = false)

    fun setNo() = answer(pass = false, na = false)

    fun setNA() = answer(pass = false, na = true)

    /**
     * Undoes one step only: lastState is cleared, so a second call changes nothing until another
     * answer is given.
     */
    fun reviseLastState() {
        lastState?.let {
            isDone = it.first
            isPass = it.second
            isNa = it.third
        }
        lastState = null
    }

    /**
     * The old triple is saved before the fields are overwritten; after a setNo on a fresh
     * sub-question, reviseLastState puts back done=false, pass=false, na=false.
     */
    private fun answer(pass: Boolean, na: Boolean) {
        lastState = Triple(isDone, isPass, isNa)
        isDone = true
        isPass = pass
        isNa = na
    }

    /**
     * The sub-question as a row of the form list; the row shares this sub-question's chance lists,
     * so picks made through it land here.
     */
    fun asProblemModel(): ProblemModel = ProblemModel(
        subProblemID, subProblemName, isPass, isNa, isDone, checkMode,
        subProblemChanceArray, subProblemOtherChanceArray, isSubList, subListObject,
        false, mutableListOf(), executeImgArr, description, resultCode
    )
}
