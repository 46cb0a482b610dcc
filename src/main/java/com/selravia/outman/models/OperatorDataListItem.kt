/*
 * Holds one operation item of a form, filled from JSON through the Gson key names on each
 * constructor field. Raw fields are read through computed properties. numberType picks a string
 * resource for the number input hint. _operateName is shown as clickable HTML only when it holds
 * an attachment tag. A null _operateSourceType falls back to "1". stableId hands the item's id to
 * the list adapter. Two observable fields carry the name and value for data binding.
 */
package com.selravia.outman.models

import android.text.Html
import androidx.databinding.ObservableField
import com.selravia.business_manager.food_safty.R
import com.selravia.outman.utils.HtmlUtils
import com.github.nitrico.lastadapter.StableId
import com.google.gson.annotations.SerializedName
import com.lzy.imagepicker.bean.ImageItem

/**
 * Only the constructor parameters take part in the generated equals, hashCode, toString and copy.
 * The body properties below (images, mId, the observable fields, stepStr) are ignored by them, and
 * copy() gives them fresh defaults.
 */
data class OperatorDataListItem(

        @SerializedName("formId")
        val formId: Long = 0,

        @SerializedName("imgUseAlbumEnable")
        val imgUseAlbumEnable: Boolean = false,

        @SerializedName("createUserId")
        val createUserId: Long = 0,

        @SerializedName("templetId")
        val templetId: Long = 0,

        @SerializedName("numberType")
        val numberType: String = "",

        @SerializedName("exeImgIds")
        val exeImgIds: String = "",

        @SerializedName("reportId")
        var reportId: Long = 0,

        @SerializedName("operateSourceType")
        var _operateSourceType: String? = "1",

        @SerializedName("modifyUserId")
        val modifyUserId: Long = 0,

        @SerializedName("orgId")
        val orgId: Long = 0,

        @SerializedName("imgUrl")
        var imgUrl: String = "",

        @SerializedName("isRequired")
        var isRequired: Boolean = false,

        var isMultipleSelect: Boolean = false,

        var hasItem: Boolean? = false,

        @SerializedName("workInstanceId")
        val workInstanceId: Long = 0,

        @SerializedName("modifyTime")
        val modifyTime: String = "",

        @SerializedName("operateItemId")
        val operateItemId: Long = 0,

        @SerializedName("createTime")
        val createTime: String = "",

        @SerializedName("exampleImgIds")
        val exampleImgIds: String = "",

        @SerializedName("operateItemValue")
        var operateItemValue: String = "",

        @SerializedName("formName")
        val formName: String = "",

        @SerializedName("exampleImgUrl")
        val exampleImgUrl: String = "",

        @SerializedName("id")
        val id: Long = 0,

        @SerializedName("operateName")
        var _operateName: String = "",

        @SerializedName("callbackType")
        var callbackType: String = "",

        @SerializedName("statisticsPromptTemplate")
        var statisticsPromptTemplate: String = "",

        var dataOptionInList: List<DataOptionInItem>? = null
) : StableId {

    var imagsDB: ArrayList<ImageItem>? = null

    var mId: Long = 0

    // Starts with a null value, and nothing in this class sets it, so a binding shows nothing
    // until the caller fills it.
    val operateNameOBFiled: ObservableField<String> = ObservableField()

    val operateItemValueOBFiled: ObservableField<String> = ObservableField()

    // Defaults to "1" per instance and is not one of the Gson-annotated constructor fields.
    var stepStr = "1"


    //1:整数; 2:浮点数; 3:百分比; 4:金额
    fun getNumberInputType(): Int {
        // Returns a string resource ID, not an input type constant. For example, numberType "3"
        // gives the percentage hint, while any unlisted value, including the default empty string,
        // reaches the generic number hint.
        return when (numberType) {
            "1" -> R.string.process_input_int
            "2" -> R.string.process_input_flaot
            "3" -> R.string.process_input_percentage
            "4" -> R.string.process_input_amount
            else -> {
                R.string.process_input_num
            }
        }
    }

    // Items left with the default id 0 all share stable ID 0.
    override val stableId: Long
        get() = id

    //含附件标签时按 HTML 链接解析
    val operateName: CharSequence
        get() =
            if (_operateName.contains("<selravia-attach")) {
                // Only text holding an "<selravia-attach" tag is parsed as HTML: the tag is renamed
                // to a link so it becomes clickable, and newlines become "<br />" because HTML
                // parsing would otherwise collapse them. Text without the tag is returned
                // unchanged, newlines included.
                HtmlUtils.buildClickableHtml(
                        Html.fromHtml(
                                _operateName.replace("selravia-attach", "a").replace("\n", "<br />")
                        )
                )
            } else {
                _operateName
            }

    // Maps null to "1", matching the constructor default, so callers never see null.
    val operateSourceType: String get() = _operateSourceType ?: "1"

}
