package com.selravia.outman.models.acci_rep

import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import com.selravia.outman.models.report_form_list.ReportFormDetailItem
import com.selravia.outman.utils.HtmlUtils

/**
 * Generated equals and hashCode ignore options.
 */
data class AcciRepTitle(
    val title: String,
    val type: Int,
    val isValidate: Boolean = false,
    val _ruleStr: String? = null
) : ReportContentItem() {
    var options: List<ReportFormDetailItem>? = null

    /**
     * Computed on each read: plain rule text is returned as it is, and null becomes empty.
     */
    val ruleStr: CharSequence
        get() {
            return if (this._ruleStr != null && this._ruleStr.contains("<selravia-attach")) {
                // The custom tag is renamed to a, so Html.fromHtml parses it as a link, and
                // newlines become line breaks.
                val coo = Html.fromHtml(
                    this._ruleStr.replace("selravia-attach", "a").replace("\n", "<br />")
                )
                HtmlUtils.buildClickableHtml(coo)
            } else {
                this._ruleStr ?: ""
            }
        }

    fun getMethodMove(): MovementMethod = LinkMovementMethod.getInstance()
}
