/*
 * Turns one ReportFormDetailItem into the matching ReportContentItem subclass, chosen by its
 * componentType. Input, select and image items take their value from componentValue, or from
 * defaultValue when componentValue is null or empty. Option and dropdown branches also write
 * values back into the source item. Every result then gets the source's formMainId, componentId
 * and optionId.
 */
package com.selravia.outman.activity

import android.text.TextUtils
import android.util.SparseArray
import com.selravia.App
import com.selravia.business_manager.food_safty.R
import com.selravia.business_manager.ui.task_changgui.UploadStatus
import com.selravia.outman.models.acci_rep.AcciRepImage
import com.selravia.outman.models.acci_rep.AcciRepInput
import com.selravia.outman.models.acci_rep.AcciRepOption
import com.selravia.outman.models.acci_rep.AcciRepSelect
import com.selravia.outman.models.acci_rep.AcciRepTitle
import com.selravia.outman.models.acci_rep.ReportContentItem
import com.selravia.outman.models.report_form_list.ReportFormDetailItem
import com.lzy.imagepicker.bean.ImageItem

/**
 * describe : 对报备列表item做处理
 */
class ReportContentItemFactory {
    /**
     * The keys are the select component types 9, 10 and 11; type 5 has no entry and never reads
     * this table.
     */
    private val dataFormats = SparseArray<String>().apply {//日期格式
        put(9, "yyyy-MM-dd HH:mm")
        put(10, "yyyy-MM-dd")
        put(11, "HH:mm")
    }
    /**
     * These are keyed by the same three component types as dataFormats, and each array has six
     * flags.
     */
    private val boolArrays = SparseArray<BooleanArray>().apply {//各个状态时，显示哪些控件
        put(
            9,
            booleanArrayOf(true, true, true, true, true, false)
        )
        put(
            10,
            booleanArrayOf(true, true, true, false, false, false)
        )
        put(
            11,
            booleanArrayOf(false, false, false, true, true, false)
        )
    }

    /**
     * A null componentType matches no branch, so it falls to the default AcciRepInput(1), as any
     * unlisted type does.
     */
    fun createContentItem(t: ReportFormDetailItem): ReportContentItem {
        val item = when (t.componentType) {
            1,
            2,
            6,
            12, 13 -> {//输入框
                AcciRepInput(t.componentType!!).apply {
                    this.defaultValue.set(
                        if (t.componentValue.isNullOrEmpty()) {
                            t.defaultValue
                        } else {
                            t.componentValue
                        }
                    )
                    isRed = t.isRed
                    isValidationStatistics = t.isValidationStatistics
                    textType = t.textType
                    validationExpression = t.validationExpression ?: ""
                    isNa = t.isNa
                    isNaValue = t.isNaValue
                }
            }
            3, 4 -> {//单管或多选
                AcciRepOption(t.title, t.optionTitle, t.componentType!!).apply {
                    // A selected value wins, then isDefault, then false. For example, selected
                    // null and isDefault true gives checked true.
                    this.isChecked.set(t.selected ?: t.isDefault ?: false)
                    // The resolved state is written back so that the source item also holds a
                    // non-null selected.
                    t.selected = this.isChecked.get()
                }
            }
            10, 11, 9, 5 -> {//选择日期，选择时间，下拉选择
                AcciRepSelect(t.componentType!!).apply {
                    // Types 9, 10 and 11 take their format and flags from the tables above, and
                    // type 5 is built from its option list instead.
                    if (t.componentType != 5) {
                        this.dataFormatStr = dataFormats.get(t.componentType!!)
                        this.boolArray = boolArrays.get(t.componentType!!)
                        this.defaultValue.set(
                            if (t.componentValue.isNullOrEmpty()) {
                                t.defaultValue
                            } else {
                                t.componentValue
                            }
                        )
                    } else {
                        // For each option, defaultValue and componentValue are overwritten, so the
                        // last matching option wins. With options A (isDefault true, selected
                        // null) and B (selected true), defaultValue becomes A and componentValue
                        // becomes B.
                        t.options?.forEach {
                            if (it.isDefault == true) {
                                t.defaultValue = it.optionTitle
                            }
                            // An option with no selected value falls back to isDefault, then to
                            // false, and this result is stored on the option.
                            it.selected = (it.selected ?: it.isDefault) ?: false
                            if (it.selected == true) {
                                t.componentValue = it.optionTitle
                            }
                        }
                        // The value is read only after the loop, so it reflects the componentValue
                        // that the options just set.
                        this.defaultValue.set(
                            if (t.componentValue.isNullOrEmpty()) {
                                t.defaultValue
                            } else {
                                t.componentValue
                            }
                        )
                    }
                }
            }
            8 -> {
                // The title must be non-null here, or the !! throws. The last argument is a
                // formatted question string only when prompt is non-empty, and null otherwise.
                AcciRepTitle(
                    t.title!!, 2, t.isValidate ?: false,
                    if (!TextUtils.isEmpty(t.prompt)) {
                        App.instance.getString(R.string.question, t.title!!, t.prompt)
                    } else {
                        null
                    }
                )
            }
            7 -> {//选择照片
                AcciRepImage().apply {
                    // Like the other branches, componentValue wins and an empty one falls back to
                    // defaultValue.
                    this.contentValue = if (t.componentValue.isNullOrEmpty()) {
                        t.defaultValue
                    } else {
                        t.componentValue
                    }
                    this.imgUseAlbumEnable = t.imgUseAlbumEnable
                    // A comma-separated value becomes one ImageItem per piece. For example, "a,b"
                    // gives two items.
                    if (!TextUtils.isEmpty(contentValue)) {
                        contentValue?.split(",")?.forEach {
                            val imageItem = ImageItem()
                            imageItem.run {
                                path = it
                                url = it
                                // Each restored image is marked as already uploaded and uses the
                                // same string for both path and url.
                                uploadStatus = UploadStatus.SUCCESS.status
                            }
                            image.add(imageItem)
                        }
                    }
                }
            }
            else -> AcciRepInput(1)
        }

        // This runs for every branch, including the default one, so each item carries the source's
        // ids.
        item.run {
            formMainId = t.formMainId
            componentId = t.componentId
            optionId = t.optionId
        }
        return item
    }
}
