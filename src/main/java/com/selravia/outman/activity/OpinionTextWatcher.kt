/*
 * Copies text typed into a row's etDocument field into the activity's handleStatusSubmit. The
 * opinion object it writes to is chosen by parent.currentItem[0]. It also flags the activity as
 * editing. Only afterTextChanged does any work.
 */
package com.selravia.outman.activity

import android.text.Editable
import android.text.TextWatcher
import com.selravia.business_manager.databinding.HandleOptionBinding
import com.selravia.business_manager.utils.LogUtils
import com.github.nitrico.lastadapter.Holder

class OpinionTextWatcher(
    private val parent: HandleItemBinder,
    private val holder: Holder<*>
) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        val editString: String = s.toString()
        // Only focused, non-blank edits count. Changes made while the field lacks focus are
        // ignored, and emptying the field keeps the last stored opinion.
        if ((holder.binding as HandleOptionBinding).etDocument.hasFocus() && editString.isNotBlank()) {
            LogUtils.log("ddd", editString)
            LogUtils.log("ddd", "------" + parent.currentItem[0])
            parent.activity.editing = true
            // Values other than 1, 2 or 3 write nothing, although editing has already been set. A
            // null handleStatusSubmit or a null opinion makes the ?. chain skip the write.
            when (parent.currentItem[0]) {
                1 -> {
                    //审核
                    parent.activity.handleStatusSubmit?.reviewOpinion?.apply {
                        this.reviewOpinion = editString
                    }
                }
                2 -> {
                    //处理
                    parent.activity.handleStatusSubmit?.handlingOpinion?.apply {
                        this.handlingOpinion = editString
                    }
                }
                3 -> {
                    //处理结果
                    parent.activity.handleStatusSubmit?.handleResultOpinion?.apply {
                        this.handleResultOpinion = editString
                    }
                }
            }
        }
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
