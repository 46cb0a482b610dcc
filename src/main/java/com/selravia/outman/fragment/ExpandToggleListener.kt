/*
 * Shows or hides a problem card's issue details when tapped, and flips the expand icon's selected
 * state the opposite way.
 */
package com.selravia.outman.fragment

import android.view.View
import com.selravia.business_manager.databinding.ProblemListItemBinding
import com.github.nitrico.lastadapter.Holder

internal class ExpandToggleListener(private val holder: Holder<ProblemListItemBinding>) : View.OnClickListener {
    override fun onClick(v: View?) {
        val ibToggle = holder.binding.ivExp
        // A selected icon means the details are collapsed, so a tap while selected expands them.
        if (ibToggle.isSelected) {
            ibToggle.isSelected = false
            holder.binding.llIssue.visibility = View.VISIBLE
        } else {
            ibToggle.isSelected = true
            holder.binding.llIssue.visibility = View.GONE
        }
    }
}
