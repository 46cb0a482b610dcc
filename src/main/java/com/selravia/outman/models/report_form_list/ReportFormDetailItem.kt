/*
 * Holds one form component, or one option of a component, as read from JSON and passed around as
 * Serializable, and converts it to ReportFormDetailItemBox. A top-level item converts through
 * asReportFormDetailItemBox, which also converts its files and, through asOptionItemBox, its
 * options; in both paths mId becomes the box's id.
 */
package com.selravia.outman.models.report_form_list

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReportFormDetailItem(
    @SerializedName("isValidate")
    var isValidate: Boolean? = false,
    @SerializedName("formMainId")
    var formMainId: Long? = 0,
    @SerializedName("componentType")
    var componentType: Int? = 0,
    @SerializedName("componentValue")
    var componentValue: String? = "",
    @SerializedName("optionTitle")
    var optionTitle: String? = "",
    @SerializedName("isDefault")
    var isDefault: Boolean? = null,
    @SerializedName("selected")
    var selected: Boolean? = null,
    @SerializedName("componentId")
    var componentId: Long? = 0,
    @SerializedName("formName")
    var formName: String? = "",
    @SerializedName("defaultValue")
    var defaultValue: String? = "",
    @SerializedName("tfiles")
    var tfiles: ArrayList<TfilesItem>? = null,
    @SerializedName("options")
    var options: ArrayList<ReportFormDetailItem>? = null,
    @SerializedName("optionId")
    var optionId: Long? = 0,
    @SerializedName("title")
    var title: String? = "",
    val imgUseAlbumEnable: Boolean = false,
    @SerializedName("prompt")
    var prompt: String? = "",
    val isNa: Boolean = false,
    var isNaValue: Boolean = false,
    var isRed: Boolean = false,
    val isValidationStatistics: Boolean = false,
    val textType: Int = 0,
    val validationExpression: String? = ""

) : Serializable {
    /**
     * Declared in the body, so mId is left out of equals, hashCode, copy and toString.
     */
    var mId: Long = 0
    /**
     * Passes only the shared fields: isNa, isNaValue, isRed, isValidationStatistics, textType,
     * validationExpression, tfiles and options are not given, so the box keeps its own defaults
     * for them.
     */
    fun asOptionItemBox(): ReportFormDetailItemBox {
        val t = ReportFormDetailItemBox(
            isValidate = isValidate,
            formMainId = formMainId,
            componentType = componentType,
            componentValue = componentValue,
            optionTitle = optionTitle,
            isDefault = isDefault,
            selected = selected,
            componentId = componentId,
            formName = formName,
            defaultValue = defaultValue,
            optionId = optionId,
            title = title,
            imgUseAlbumEnable = imgUseAlbumEnable,
            prompt = prompt
        )
        t.id = mId
        return t
    }

    /**
     * Full conversion, including the flags and values that asOptionItemBox skips.
     */
    fun asReportFormDetailItemBox(): ReportFormDetailItemBox {
        // A null validationExpression is passed to the box as an empty string.
        val t = ReportFormDetailItemBox(
            isValidate = isValidate,
            formMainId = formMainId,
            componentType = componentType,
            componentValue = componentValue,
            optionTitle = optionTitle,
            isDefault = isDefault,
            selected = selected,
            componentId = componentId,
            formName = formName,
            defaultValue = defaultValue,
            optionId = optionId,
            title = title,
            imgUseAlbumEnable = imgUseAlbumEnable,
            prompt = prompt,
            isNa = isNa,
            isNaValue = isNaValue,
            isRed = isRed,
            isValidationStatistics = isValidationStatistics,
            textType = textType,
            validationExpression = validationExpression ?: ""
        )
        // With safe calls on both sides, a null tfiles adds nothing, and a null tfilesBox on the
        // box makes every add a no-op.
        tfiles?.forEach {
            t.tfilesBox?.add(it.asTfilesBox())
        }
        // Options go through asOptionItemBox, so only one level is kept: an option's own tfiles
        // and options are not carried over.
        options?.forEach {
            t.optionsBox?.add(it.asOptionItemBox())
        }

        // The id is assigned after construction, the same as in asOptionItemBox.
        t.id = mId

        return t
    }

}
