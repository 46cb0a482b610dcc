/*
 * Opens an option picker over the given label texts. When a label is chosen, it shows the text in
 * the row and records that label's name and id on the handle-result opinion of the activity's
 * pending submission. It then marks the activity as edited.
 */
package com.selravia.outman.activity

import android.view.View
import com.selravia.business_manager.databinding.HandleOptionBinding
import com.selravia.outman.models.report_form_list.HandleOption
import com.selravia.outman.utils.DatePickerUtils
import com.github.nitrico.lastadapter.Holder

internal class HandleItemHandleResultLabelClick(
        private val outer: HandleItemBinder,
        private val labels: ArrayList<String>, private val holder: Holder<HandleOptionBinding>, private val option: HandleOption) : View.OnClickListener {
    override fun onClick(v: View?) {
        DatePickerUtils.helper.showOptionPicker(outer.activity, labels) { text, position ->
            holder.binding.tvDisposeName.setResult(text)
            // The picked position indexes handledLableList, so the texts in labels must follow
            // that list's order and length.
            option.handledLableList!!.run {
                // Nothing is recorded if the submission or its handle-result opinion is null.
                outer.activity.handleStatusSubmit?.handleResultOpinion?.lableName = this[position].labelName
                outer.activity.handleStatusSubmit?.handleResultOpinion?.lableId = this[position].lableId
            }
            outer.activity.editing = true
        }.show()
    }
}
