/*
 * Toggles a problem item's issue section. Each click flips ivExp's selected state: llIssue is
 * shown when ivExp ends unselected and hidden when selected.
 */
package com.selravia.outman.activity

import android.view.View
import com.selravia.business_manager.databinding.ProblemListItemBinding
import com.github.nitrico.lastadapter.Holder

class ExpandIssueClickListener(holder: Holder<ProblemListItemBinding>) : View.OnClickListener {
    private var holder: Holder<ProblemListItemBinding> = holder

    override fun onClick(v: View?) {
        var ivExp = holder.binding.ivExp

        // Selected means collapsed, so clearing it expands the section.
        if (ivExp.isSelected) {
            ivExp.isSelected = false
            var llIssue = holder.binding.llIssue
            llIssue.visibility = View.VISIBLE
        } else {
            ivExp.isSelected = true
            var llIssue = holder.binding.llIssue
            llIssue.visibility = View.GONE
        }

    }
}
