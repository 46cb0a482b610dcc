package com.selravia.outman.activity

import android.text.Editable
import android.text.TextWatcher
import com.selravia.business_manager.databinding.HandleOptionBinding
import com.selravia.business_manager.utils.LogUtils
import com.github.nitrico.lastadapter.Holder

class OpinionTextWatcher(
    private val parent: ItemActionListener,
    private val holder: Holder<*>
) :
    TextWatcher {
    /**
     * Copies typed text into the opinion chosen by currentItem[0], using the same 1/2/3 mapping as
     * SubmitClickListener.
     */
    override fun afterTextChanged(s: Editable?) {
        val editString: String = s.toString()
        // Unfocused changes and blank text are skipped, so clearing the field keeps the last
        // stored opinion.
        if ((holder.binding as HandleOptionBinding).etDocument.hasFocus() && editString.isNotBlank()) {
            LogUtils.log("ddd", editString)
            LogUtils.log("ddd", "------" + parent.currentItem[0])
            // Flags the activity as editing once real input arrives.
            DisposeReportActivity.setEditing(parent.activity,true)
            when (parent.currentItem[0] as Int?) {
                1 -> {
                    //审核
                    DisposeReportActivity.getHandleStatusSubmit(
                        parent.activity
                    )?.reviewOpinion?.apply {
                        this.reviewOpinion = editString
                    }
                }
                2 -> {
                    //处理
                    DisposeReportActivity.getHandleStatusSubmit(
                        parent.activity
                    )?.handlingOpinion?.apply {
                        this.handlingOpinion = editString
                    }
                }
                3 -> {
                    //处理结果
                    DisposeReportActivity.getHandleStatusSubmit(
                        parent.activity
                    )?.handleResultOpinion?.apply {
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
