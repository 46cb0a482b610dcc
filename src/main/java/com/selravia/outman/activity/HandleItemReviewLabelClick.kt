/*
 * Opens an option picker over the given label texts. When a label is chosen, it writes the text
 * into the row and stores that label's name and id on the review opinion of the activity's pending
 * submission. It then sets the activity's edited flag.
 */
package com.selravia.outman.activity

import android.view.View
import com.selravia.business_manager.databinding.HandleOptionBinding
import com.selravia.outman.models.report_form_list.HandleOption
import com.selravia.outman.utils.DatePickerUtils
import com.github.nitrico.lastadapter.Holder

internal class HandleItemReviewLabelClick(
        private val outer: HandleItemBinder,
        private val labels: ArrayList<String>, private val holder: Holder<HandleOptionBinding>, private val option: HandleOption) : View.OnClickListener {
    override fun onClick(v: View?) {
        DatePickerUtils.helper.showOptionPicker(outer.activity, labels) { text, position ->
            holder.binding.tvDisposeName.setResult(text)
            // The position is applied to reviewLableList, so labels must list its entries in the
            // same order.
            option.reviewLableList!!.run {
                // A null submission or review opinion leaves these fields unset.
                outer.activity.handleStatusSubmit?.reviewOpinion?.lableName = this[position].labelName
                outer.activity.handleStatusSubmit?.reviewOpinion?.lableId = this[position].lableId
            }
            outer.activity.editing = true
        }.show()
    }
}
