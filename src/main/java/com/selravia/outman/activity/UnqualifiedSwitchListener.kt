/*
 * Stores the unqualified-rectification switch state on the work header field and copies it to the
 * rectifyEnabled flag of the role for the currently selected work-type tab.
 */
package com.selravia.outman.activity

import android.widget.CompoundButton
import com.allen.library.SuperTextView
import com.selravia.business_manager.databinding.RectWorkHeaderBinding
import com.selravia.outman.models.RectWorkHeaderObservableFiled
import com.github.nitrico.lastadapter.Holder

class UnqualifiedSwitchListener(
                                    private val filed: RectWorkHeaderObservableFiled,
                                    private val holder: Holder<RectWorkHeaderBinding>
) : SuperTextView.OnSwitchCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        filed.unqualified_rect = isChecked

        // Only the current tab's role is updated here; WorkTypeTabListener applies the flag to
        // other roles when their tab is selected.
        filed.workTyps.get(holder.binding.tl1.currentTab).apply {
            rectifyEnabled = filed.unqualified_rect
        }
    }
}
