/*
 * Holds the state of one select item: the chosen value is observable, and the date format and
 * popup list data go with it.
 */
package com.selravia.outman.models.acci_rep

import androidx.databinding.ObservableField
import com.selravia.outman.models.report_form_list.ReportFormDetailItem

class AcciRepSelect(
    var componentType: Int
) : ReportContentItem() {
    //日期时间数组
    var boolArray = booleanArrayOf(true, true, false, false, false, false)
    //日期格式
    var dataFormatStr = "yyyy-MM-dd"
    var defaultValue: ObservableField<String> = ObservableField()

    //弹框列表数据
    var t: ArrayList<ReportFormDetailItem> = ArrayList()
    var selected: Boolean = false
}
