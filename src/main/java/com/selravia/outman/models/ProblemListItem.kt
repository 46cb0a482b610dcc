/*
 * Holds one problem record parsed by Gson and derives display values from it. The fields come
 * straight from JSON, and the methods read them to build strings from App resources, picker image
 * entries or a ProblemSchema. No method changes the item, so they can be called in any order.
 */
package com.selravia.outman.models

import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.task_changgui.UploadStatus
import com.selravia.business_manager.utils.getColoredText
import com.selravia.outman.enmu.WorkStatusEnum
import com.google.gson.annotations.SerializedName
import com.lzy.imagepicker.bean.ImageItem
import java.io.Serializable

data class ProblemListItem(
    @SerializedName("handleType")
    val handleType: Int = 0,
    @SerializedName("chanceArray")
    val chanceArray: List<ChanceArrayItem>?,
    @SerializedName("subProblemArray")
    val subProblemArray: List<SubProblemItem>?,
    @SerializedName("problemDescription")
    val problemDescription: String = "", // 描述信息
    @SerializedName("problemOption")
    val problemOption: String?,
    @SerializedName("kindName")
    val kindName: String = "", // 一级事项名称
    @SerializedName("problemName")
    val problemName: String = "", // 二级事项名称
    @SerializedName("problemScore")
    val problemScore: Int?,
    @SerializedName("optionType")
    val optionType: Int?,
    @SerializedName("formType")
    val formType: Int?,
    @SerializedName("rectifyType")
    val rectifyType: Int?, // 1当场立即整改 2.安排现场整改工序
    @SerializedName("problemID")
    val problemID: Long = 0,
    @SerializedName("kindID")
    val kindID: Long = 0,
    @SerializedName("descImgArr")
    val descImgArr: List<DescImgArrItem>?,
    @SerializedName("rectifyWorkArray")
    val rectifyWorkArray: List<RectifyWorkItem>?
) : Serializable {
    /**
     * Each descImgArr entry becomes an ImageItem already marked as uploaded, so the picker treats
     * it as done; a null list gives an empty result.
     */
    fun asImageItemList(): List<ImageItem> {
        val images: ArrayList<ImageItem> = arrayListOf()
        this.descImgArr?.forEach {
            images.add(ImageItem().apply {
                path = it.imgUrl
                uploadStatus = UploadStatus.SUCCESS.status
            })
        }
        return images
    }

    fun asOnSceneProblem() = ProblemSchema(problemID, kindName, problemName)

    /**
     * Joins every chanceName with commas and drops the trailing comma, so names A and B give
     * "A,B", which then fills the Problems_f resource; a null or empty list returns "" without
     * formatting.
     */
    fun getChancePointStr(): String {
        if (this.chanceArray.isNullOrEmpty()) return ""
        val sb = StringBuilder()
        this.chanceArray.forEach {
            sb.append("${it.chanceName},")
        }
        return App.getInstance()
            .getString(R.string.Problems_f, sb.replace(sb.lastIndex, sb.length, ""))
    }

    fun getRectifyStr(): CharSequence =
        when (this.rectifyType) {
            1 -> {
                "当场立即整改".getColoredText(0xFF0AA70B.toInt())
            }
            // Shows finished works over all works, so three works with one still undone gives
            // "2/3".
            2 -> {
                "${countFinishWork()}/${rectifyWorkArray?.size}"
            }
            else -> ""
        }

    /**
     * Counts works whose status is neither undo nor sub-timeout, and returns null when the work
     * list is absent.
     */
    private fun countFinishWork(): Int? {
        rectifyWorkArray ?: return null
        return rectifyWorkArray.count {
            it.workStatus != WorkStatusEnum.WorkStatusUndo.value && it.workStatus != WorkStatusEnum.WorkStatusSubTimeout.value
        }
    }

    /**
     * A score takes precedence over the option text, which is shown only when there is no score;
     * with neither, the no string is returned.
     */
    fun getProblemScoreStr() =
        if (problemScore == null && problemOption != null) {
            problemOption
        } else if (problemScore != null) {
            App.getInstance().getString(R.string.point_format, problemScore.toString())
        } else {
            App.getInstance().getString(R.string.no)
        }

}
