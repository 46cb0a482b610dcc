package com.selravia.outman.models.report_form_list

import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

/**
 * ObjectBox entity. The relation fields are bound to their RelationInfo at construction, and both
 * conversions skip a null relation instead of failing.
 */
@Entity
class ReportFormDetailItemBox(
        var isValidate: Boolean ?= false,  //控制必填*是否显示
        var formMainId: Long ?= 0L,  //表单ID
        var componentType: Int ?= 0,  //组件类型
        var componentValue: String ?= "",
        var optionTitle: String ?= "", //组件选项叠加显示(只做显示用)
        var isDefault: Boolean ?= false,  //是否是默认选项
        var selected: Boolean ?= false,  //是否选中
        var componentId: Long ?= 0L,  //选项组件ID
        var formName: String ?= "",  //单表名
        var defaultValue: String ?= "",  //默认选项
        var optionId: Long ?= 0L,
        var title: String ?= "",  //组件名称
        val imgUseAlbumEnable: Boolean = false,  //是否从相册选择
        var prompt: String ?= "",  //占位内容

        val isNa: Boolean = false, //是否可选NA，默认否
        val isNaValue: Boolean = false, //NA是否为选中状态，默认否
        val isRed: Boolean = false, //数值是否为红色
        val isValidationStatistics: Boolean = false, //对于NA是否统计
        val textType: Int = 0, //文本类型
        val validationExpression: String = "" //验证

) {
    /**
     * An id of 0 marks an object not yet stored. ObjectBox assigns the real id on put.
     */
    @Id
    var id: Long = 0

    //一對多，表單對選項
    var optionsBox: ToMany<ReportFormDetailItemBox>? = ToMany(this, ReportFormDetailItemBox_.optionsBox)

    //一對多，選項對圖片
    var tfilesBox: ToMany<TfilesItemBox>? = ToMany(this, ReportFormDetailItemBox_.tfilesBox)

    //一對一，選項對選項
    var optionsItem: ToOne<ReportFormDetailItemBox>? = ToOne(this, ReportFormDetailItemBox_.optionsItem)

    //一對一，選項對formData
    var formData: ToOne<CommonFormDataBox>? = ToOne(this, ReportFormDetailItemBox_.formData)

    /**
     * The store this row belongs to, set by ObjectBox on put and read; relations resolve through it.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null

    /**
     * Builds a flat option. Its nested lists start empty and the NA, red, text-type and validation
     * fields are not passed, so an option never carries its own options or files.
     */
    fun asOptionItem() = ReportFormDetailItem(
            isValidate,
            formMainId,
            componentType,
            componentValue,
            optionTitle,
            isDefault,
            selected,
            componentId,
            formName,
            defaultValue,
            arrayListOf(),
            arrayListOf(),
            optionId,
            title,
            imgUseAlbumEnable,
            prompt
    ).apply {
        this.mId = id
    }

    fun asReportFormDetailItem() = ReportFormDetailItem(
            isValidate,
            formMainId,
            componentType,
            componentValue,
            optionTitle,
            isDefault,
            selected,
            componentId,
            formName,
            defaultValue,
            arrayListOf(),
            arrayListOf(),
            optionId,
            title,
            imgUseAlbumEnable,
            prompt,
            isNa,
            isNaValue,
            isRed,
            isValidationStatistics,
            textType,
            validationExpression
    ).apply {
        this.mId = id

        // If either the relation or the target list is null, no files are copied.
        tfilesBox?.forEach {
            this.tfiles?.add(it.asTfiles())
        }

        // Options go through asOptionItem, so nesting stops at one level.
        optionsBox?.forEach {
            this.options?.add(it.asOptionItem())
        }
    }
}
